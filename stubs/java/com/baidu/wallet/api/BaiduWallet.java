// Stand-in for the Baidu wallet SDK (not served; paying needs Baidu's wallet service). The user of
// this wallet always cancels (status 2) unless a test calls setUserPays(true) (status 0).
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.InitCallBack;
import com.baidu.android.pay.PayCallBack;

import java.util.Map;

public class BaiduWallet {

    private static final BaiduWallet INSTANCE = new BaiduWallet();
    private static volatile boolean userPays;

    public static BaiduWallet getInstance() {
        return INSTANCE;
    }

    /** Test hook: whether the user pays in the wallet's cashier. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    public void initWallet(Context context) {
    }

    public void init(Context context, Map env, InitCallBack callBack) {
        callBack.onComplete(context != null);
    }

    public void doPay(Context context, String orderInfo, PayCallBack callBack) {
        if (orderInfo == null || orderInfo.length() == 0) {
            callBack.onPayResult(1, "订单信息错误");
        } else if (userPays) {
            callBack.onPayResult(0, "支付成功");
        } else {
            callBack.onPayResult(2, "用户取消");
        }
    }
}
