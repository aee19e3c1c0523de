/*
 * Hosts a web pay page inside a BaseProxy activity and reports one MibeNiaResult to the caller.
 * onCreate builds a WalletPageView and installs the WebViewClient, and only then calls load, so
 * the first page also passes through that client. Subclasses change only load, resultKey and
 * channel. Every result path goes through finishWithResult, which stores the result under
 * resultKey and finishes with MibeNia.RESULTCODE. Codes used here are 9000 for success, 4000 for
 * failure and 6001 for cancel.
 */
package com.mibenia.paysdk.ui.fqpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.BaseProxy;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.dialog.ConfirmDialog;
import com.mibenia.paysdk.dialog.DialogClickListener;
import com.mibenia.paysdk.ui.WalletPageView;

/**
 * 分期WAP支付页面代理: shows the pay page of the "url" extra and returns "fqpay_result".
 */
public class FqPayActivity extends BaseProxy implements View.OnClickListener, DialogClickListener {

    /**
     * Protected so that the load overrides in subclasses can fill it.
     */
    protected WebView webView;
    private ConfirmDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WalletPageView view = new WalletPageView(activity);
        showView(view);
        webView = view.getWebView();
        view.getBackButton().setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非网页地址(如调起支付App)交给系统打开
                loadOrOpen(view, url);
                // Returning true stops the WebView from loading the URL itself, which leaves
                // loadOrOpen as the only handler.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 支付完成跳转到return_url, 地址含0000表示支付成功
                if (url.contains("m.payreturn.example")) {
                    view.stopLoading();
                    finishWithResult(url.contains("0000") ? "9000" : "4000",
                            url.contains("0000") ? "订单支付成功" : "订单支付失败");
                }
            }
        });
        load(activity.getIntent());
    }

    protected void load(Intent intent) {
        webView.loadUrl(intent.getStringExtra("url"));
    }

    protected String resultKey() {
        return "fqpay_result";
    }

    protected String channel() {
        return "fq_pay_wap";
    }

    /**
     * The caller reads the MibeNiaResult under the subclass's resultKey, tagged with the
     * subclass's channel.
     */
    protected void finishWithResult(String code, String message) {
        Intent data = new Intent();
        data.putExtra(resultKey(), new MibeNiaResult(code, message, channel()));
        activity.setResult(MibeNia.RESULTCODE, data);
        activity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN handles each press once. While there is WebView history the key
        // goes back a page; on the first page it cancels at once with 6001, without the confirm
        // dialog the on-screen button shows.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finishWithResult("6001", "用户中途取消");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Created on the first press at the start of history and reused after that, with this
            // class receiving both buttons.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(activity, this);
            }
            confirmDialog.show();
        }
    }

    @Override
    public void onNegativeClick() {
        // Only reached after onClick has created and shown the dialog, so confirmDialog is not
        // null here.
        confirmDialog.dismiss();
        finishWithResult("6001", "用户中途取消");
    }

    @Override
    public void onPositiveClick() {
        // Dismissing alone keeps the user on the pay page.
        confirmDialog.dismiss();
    }

    @Override
    public void resume() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onResult(Object result) {
    }
}
