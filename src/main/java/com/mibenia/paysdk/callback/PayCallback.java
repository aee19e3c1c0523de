package com.mibenia.paysdk.callback;

import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;

/**
 * Starts a payment for the channel presenter.
 */
public interface PayCallback {

    /**
     * The factory's implementation forwards all four arguments unchanged.
     */
    void startPay(OrderBean order, String channel, PaySDKSettingBean setting, String signedOrder);
}
