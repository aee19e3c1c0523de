package com.mibenia.paysdk.channel;

import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;

/**
 * Channel that never starts a payment, so pay always returns false and the manager reports code
 * 5000.
 */
public class NoOpChannel extends BaseChannel implements PayChannel {

	@Override
	public boolean pay(ChargeExtraBean extra) {
		return false;
	}

	@Override
	public MibeNiaResult parseResult(String code, String memo) {
		return null;
	}

}
