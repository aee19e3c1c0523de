package com.mibenia.paysdk.ui.baiduwap;

import android.content.Intent;

import com.mibenia.paysdk.ui.fqpay.FqPayActivity;

/**
 * 百度WAP支付页面代理: shows the cashier page of the "html" extra and returns "bdwappay_result".
 */
public class BaiduWapActivity extends FqPayActivity {

    @Override
    protected void load(Intent intent) {
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against.
        webView.loadDataWithBaseURL(null, intent.getStringExtra("html"), "text/html", "utf-8", null);
    }

    @Override
    protected String resultKey() {
        return "bdwappay_result";
    }

    @Override
    protected String channel() {
        return "bd_pay_wap";
    }
}
