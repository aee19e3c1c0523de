/*
 * Starts a UnionPay payment from the transaction number in the charge extras, passing the
 * manager's activity and the mode fixed to "00" in the constructor to UPPayAssistEx.startPay.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;
import com.unionpay.UPPayAssistEx;

public class UnionPayChannel extends BaseChannel implements PayChannel {

    private final String payMode;

    public UnionPayChannel() {
        payMode = "00";
    }

    @Override
    public boolean pay(ChargeExtraBean extra) {
        // A missing tn makes pay return false, which PaymentManager reports as 5000.
        if (extra == null || isCharEmpty(extra.tn)) {
            return false;
        }
        startUnionPay(extra.tn, payMode);
        return true;
    }

    @Override
    public MibeNiaResult parseResult(String code, String memo) {
        return null;
    }

    private void startUnionPay(String tn, String payMode) {
        UPPayAssistEx.startPay(manager.getActivity(), null, null, tn, payMode);
    }

}
