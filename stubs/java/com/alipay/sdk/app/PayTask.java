// Stand-in for the Alipay SDK's PayTask (old one-argument pay). The served Alipay SDK has no
// pay(String) and needs the Alipay app or its web cashier, which can't be had here. The user of
// this stand-in always leaves the cashier without paying, unless a test calls setUserPays(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean userPays;

    /**
     * The activity is ignored here; the Alipay SDK shows its cashier over it.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: whether the user pays in the cashier of later pay calls. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    /**
     * Blocks like the real cashier and answers "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo) {
        if (orderInfo == null || !orderInfo.contains("out_trade_no=")
                || !orderInfo.contains("&sign=")) {
            return "resultStatus={4000};memo={订单信息错误};result={}";
        }
        if (!userPays) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
    }
}
