package com.mibenia.paysdk.ui.fqpay;

import android.content.Intent;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.BaseBean;

/**
 * 分期还款页面代理: shows the repay page of the "url" extra and returns "repay_result"; without a
 * url (the order query failed) it returns the failure at once.
 */
public class RepayActivity extends FqPayActivity {

    /**
     * Only a request that carries a url shows a page; any other request finishes here without
     * showing one.
     */
    @Override
    protected void load(Intent intent) {
        if (intent.hasExtra("url")) {
            super.load(intent);
        } else {
            BaseBean result = intent.getParcelableExtra("result");
            // The server's retInfo is shown when the result extra has one; otherwise a fixed text
            // is used.
            finishWithResult("4000", result != null && result.retInfo != null ? result.retInfo : "订单查询失败");
        }
    }

    @Override
    protected String resultKey() {
        // The caller reads the outcome under this key.
        return MibeNia.REPAYRESULT_KEY;
    }
}
