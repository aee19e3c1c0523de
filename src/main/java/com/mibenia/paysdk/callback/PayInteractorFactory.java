/*
 * Provides one shared PayCallback whose startPay passes all four arguments unchanged to the
 * PaymentManager singleton.
 */
package com.mibenia.paysdk.callback;

import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.channel.PaymentManager;

/**
 * Gives the channel presenter its interactor, which hands the payment to PaymentManager.
 */
public class PayInteractorFactory {

    /**
     * Holds no state, so one instance serves every caller.
     */
    private static final PayCallback INSTANCE = new PayCallback() {
        @Override
        public void startPay(OrderBean order, String channel, PaySDKSettingBean setting, String signedOrder) {
            PaymentManager.getInstance().startPay(order, channel, setting, signedOrder);
        }
    };

    public static PayCallback getInstance() {
        return INSTANCE;
    }
}
