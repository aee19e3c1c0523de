/*
 * Starts a Baidu wallet payment from a signed order string. launchBaidu initialises the wallet
 * singleton with the manager's activity and an empty parameter map, then calls doPay.
 * BaiduPayListener feeds the outcome of doPay back through parseResult and the manager.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import com.baidu.wallet.api.BaiduWallet;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;

import java.util.HashMap;
import java.util.Map;

public class BaiduChannel extends BaseChannel implements PayChannel {

    @Override
    public boolean pay(ChargeExtraBean extra) {
        if (extra == null || isCharEmpty(extra.signedOrder)) {
            return false;
        }
        launchBaidu(extra.signedOrder);
        return true;
    }

    @Override
    public MibeNiaResult parseResult(String code, String memo) {
        // Status 0 maps to 9000, 1 maps to 8000, and any other value maps to 6001;
        // BaiduPayListener always passes String.valueOf of an int, so code is never null there.
        if (code.equals("0")) {// 支付成功
            code = "9000";
        } else if (code.equals("1")) {// 支付失败
            code = "8000";
        } else {// 支付取消
            code = "6001";
        }
        return new MibeNiaResult(code, memo);
    }


    //百度钱包
    private void launchBaidu(String signedOrder) {
        Map h5EnvParam = new HashMap();
        BaiduWallet.getInstance().init(manager.getActivity(), h5EnvParam, new BaiduInitListener(this));
        BaiduWallet.getInstance().doPay(manager.getActivity(), signedOrder, new BaiduPayListener(this));
    }

}
