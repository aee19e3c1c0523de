/*
 * Shows a payment web page in a WebView, loaded from HTML passed in the intent, and turns its
 * outcome into a MibeNiaResult for the launching activity. Page loads are watched for a return
 * address, and whether it contains 0000 decides success or failure. The back key and back button
 * step back through web history; at the first page they cancel, the key directly and the button
 * after a confirm dialog. Every outcome goes through finishWithResult, which stores the result
 * under jdpay_result, the key ChannelActivity.onActivityResult reads.
 */
package com.mibenia.paysdk.webpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.BaseProxy;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.dialog.ConfirmDialog;
import com.mibenia.paysdk.dialog.DialogClickListener;
import com.mibenia.paysdk.ui.WalletPageView;
import com.mibenia.paysdk.utils.Logger;

/**
 * 京东WAP支付页面代理
 */
public class WebPayActivity extends BaseProxy implements View.OnClickListener, DialogClickListener {

    private WebView webView;
    private Button backButton;
    private ConfirmDialog confirmDialog;

    public WebPayActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WalletPageView view = new WalletPageView(activity);
        showView(view);
        webView = view.getWebView();
        backButton = view.getBackButton();
        backButton.setOnClickListener(this);

        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check. It blocks
            // plain-HTTP content inside a secure page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new PayWebViewClient());
        webView.setWebChromeClient(new PayChromeClient());

        if (activity.getIntent().hasExtra("html")) {
            String html = activity.getIntent().getStringExtra("html");
            // Loading with a base URL makes relative links and scripts in the HTML resolve against
            // that origin. Without the html extra the WebView stays empty.
            webView.loadDataWithBaseURL("https://h5pay.jd.com/jdpay/saveOrder", html, "text/html", "utf-8", "");
        }
    }

    private class PayWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //非网页地址(如调起支付App)交给系统打开
            loadOrOpen(view, url);
            // Returning true tells the WebView not to load the URL itself, so every navigation
            // goes through loadOrOpen.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //支付完成跳转, 地址含0000表示支付成功
            if (url.contains("m.payreturn.example")) {
                view.stopLoading();
                MibeNiaResult result;
                if (url.contains("0000")) {
                    result = new MibeNiaResult("9000", "订单支付成功", "jd_pay_api");
                } else {
                    result = new MibeNiaResult("4000", "订单支付失败", "jd_pay_api");
                }
                finishWithResult(result);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成时触发的事件
            super.onPageFinished(view, url);
        }

    }

    private class PayChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Logger.info(getClass(), "onConsoleMessage = " + consoleMessage.toString());
            return super.onConsoleMessage(consoleMessage);
        }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventHandled = false;
        // Only the back key on key down is consumed; other keys return false and reach the host.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // At the first page the back key cancels at once with code 6001, whereas the
                    // on-screen button asks first.
                    MibeNiaResult result = new MibeNiaResult("6001", "用户中途取消", "jd_pay_api");
                    finishWithResult(result);
                }
                eventHandled = true;
            }
        }
        return eventHandled;
    }

    @Override
    public void onResult(Object o) {

    }

    @Override
    public void onClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Created lazily and reused; the isShowing check keeps repeated taps from showing it
            // twice.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(activity, this);
            }
            if (!confirmDialog.isShowing())
                confirmDialog.show();
        }
    }

    @Override
    public void onNegativeClick() {
        // confirmDialog is non-null here because this listener reaches the dialog only when
        // onClick creates it.
        if (confirmDialog.isShowing())
            confirmDialog.dismiss();

        MibeNiaResult result = new MibeNiaResult("6001", "用户中途取消", "jd_pay_api");
        finishWithResult(result);
    }

    @Override
    public void onPositiveClick() {
        // The positive choice only closes the dialog and keeps the user on the payment page.
        if (confirmDialog.isShowing())
            confirmDialog.dismiss();
    }

    private void finishWithResult(MibeNiaResult result) {
        Intent data = new Intent();
        data.putExtra("jdpay_result", result);
        activity.setResult(MibeNia.RESULTCODE, data);
        activity.finish();
    }

}
