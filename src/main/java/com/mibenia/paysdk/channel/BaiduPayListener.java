/*
 * Pay callback for BaiduChannel: onPayResult turns the integer status into a string, lets the
 * channel map it to a result code and sends that result through the manager; isHideLoadingDialog
 * answers true to the wallet.
 */
package com.mibenia.paysdk.channel;

import com.baidu.android.pay.PayCallBack;
import com.mibenia.paysdk.bean.MibeNiaResult;

class BaiduPayListener implements PayCallBack {
	
	final BaiduChannel channel;

    BaiduPayListener(BaiduChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onPayResult(int statusCode, String resultInfo) {
		String resultCode = String.valueOf(statusCode);
		MibeNiaResult result = channel.parseResult(resultCode, resultInfo);
		channel.manager.sendResult(result);
	}

	@Override
	public boolean isHideLoadingDialog() {
		return true;
	}

}
