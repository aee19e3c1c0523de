/*
 * Drives the SDK end to end. startServer runs a PayServer holding one MD5 key, points the SDK at
 * it and starts a PayCaller. Each test then starts a payment or repayment through the public
 * builders and plays the next screen by hand: channel sheet, channel reply, plugin result, WebView
 * link or back key. It checks the pay code the caller receives and, in several tests, the order
 * the server recorded. tearDown stops the server and resets the static switches the tests set.
 */
package com.mibenia.paysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.ui.HeaderBar;
import com.mibenia.paysdk.wxapi.PaymentActivity;
import com.mibenia.paysupportsdk.MibeNiaSupport;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PayServer;

/** The pay SDK's jobs, through its public calls, against the pay server and billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaySdkTest {

    /**
     * Tests that sign orders give this key to both the server and the builder, so the server can
     * check the signatures made here.
     */
    private static final String MERCHANT_KEY = "merchant-test-key";

    private PayServer server;
    private PayCaller caller;

    private void startServer(String md5Key) throws Exception {
        server = new PayServer(md5Key);
        // The property is set before PayCaller.start initialises the SDK.
        System.setProperty("mibenia.pay.server", server.baseUrl());
        caller = PayCaller.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Every test calls startServer, so server is set here; the switches are static and would
        // otherwise carry into the next test.
        PayTask.setUserPays(false);
        WXAPIFactory.setInstalled(false);
        WXAPIFactory.setUserPays(false);
    }

    @Test
    public void cashierPaysByAlipayAndUserCancels() throws Exception {
        startServer("YOUR_DEFAULT_MD5_KEY");
        // No channel is given, so the SDK shows a sheet listing only the two enabled channels.
        PayCaller.order(caller, "2024050100000001").alipay(true).wxpay(true).build().startPay();
        MibeNiaActivity payScreen = caller.openPayScreen();

        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView channels = PayCaller.find(sheet.getWindow().getDecorView(), ListView.class);
        assertEquals(2, channels.getAdapter().getCount());
        HeaderBar alipay = (HeaderBar) channels.getAdapter().getView(0, null, channels);
        assertEquals("支付宝支付", alipay.getTitleView().getText().toString());
        // The PayTask user-pays switch is left off, so this payment ends as a cancel, 6001.
        channels.performItemClick(alipay, 0, 0);

        assertEquals("6001", caller.resultOf(payScreen, "pay_result").payCode);
        JSONObject order = server.order("2024050100000001");
        assertEquals("ali_pay_app", order.getString("channel"));
        // The order amount 1.5 is recorded as "150", that is, multiplied by 100, and the order
        // stays UNPAID after the cancel.
        assertEquals("150", order.getString("amount"));
        assertEquals("UNPAID", order.getString("status"));
    }

    @Test
    public void givenChannelWeChatPaysWhenUserPays() throws Exception {
        startServer("YOUR_DEFAULT_MD5_KEY");
        WXAPIFactory.setInstalled(true);
        WXAPIFactory.setUserPays(true);
        PayCaller.order(caller, "2024050100000002").model(MibeNia.MODEL_PRE_CHANNEL).build().startPay(MibeNia.WX);
        MibeNiaActivity payScreen = caller.openPayScreen();

        // With the WX switches set to installed and paying, the pay screen starts the app's
        // WXPayEntryActivity. Building the SDK's PaymentActivity with that intent plays the reply,
        // after which 9000 comes back.
        PayCaller.idle(() -> shadowOf(payScreen).peekNextStartedActivity() != null);
        Intent wechatReply = shadowOf(payScreen).getNextStartedActivity();
        assertEquals("com.sysanor.hanhua.wxapi.WXPayEntryActivity", wechatReply.getComponent().getClassName());
        Robolectric.buildActivity(PaymentActivity.class, wechatReply).setup();

        assertEquals("9000", caller.resultOf(payScreen, "pay_result").payCode);
        assertEquals("wx_pay_app", server.order("2024050100000002").getString("channel"));
    }

    @Test
    public void givenChannelUnionPayOpensThePluginAndUserCancels() throws Exception {
        startServer("YOUR_DEFAULT_MD5_KEY");
        PayCaller.order(caller, "2024050100000006").model(MibeNia.MODEL_PRE_CHANNEL).build().startPay(MibeNia.UP);
        MibeNiaActivity payScreen = caller.openPayScreen();

        // The UP plugin is started for a result. The test runs it and passes its result code and
        // intent back to the pay screen by hand, and the pay screen then reports a cancel.
        PayCaller.idle(() -> shadowOf(payScreen).peekNextStartedActivityForResult() != null);
        Intent cashier = shadowOf(payScreen).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, cashier).setup().get();
        shadowOf(payScreen).receiveResult(cashier, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());

        assertEquals("6001", caller.resultOf(payScreen, "pay_result").payCode);
        assertEquals("yl_pay_api", server.order("2024050100000006").getString("channel"));
    }

    @Test
    public void signedOrderPaysByBaiduWalletAndUserCancels() throws Exception {
        startServer(MERCHANT_KEY);
        MibeNiaPay pay = PayCaller.order(caller, "2024050100000003").baidupay(true).md5PrivateKey(MERCHANT_KEY).build();
        // The unsigned BD order is signed with the merchant key, as a merchant server would sign
        // it, and handed back through startPayBySigned.
        String unsigned = pay.getUnSignedOrder(MibeNia.BD);
        pay.startPayBySigned(PayCaller.merchantSign(unsigned, MERCHANT_KEY));
        MibeNiaActivity payScreen = caller.openPayScreen();

        assertEquals("6001", caller.resultOf(payScreen, "pay_result").payCode);
        assertEquals("bd_pay_api", server.order("2024050100000003").getString("channel"));
    }

    @Test
    public void orderWithBothMd5AndRsaKeysIsSignedAndDeclaredMd5() throws Exception {
        startServer(MERCHANT_KEY);
        // Both an MD5 key and an RSA key are set. The server holds only the MD5 key, and the test
        // expects the order to reach it and be recorded as ali_pay_app.
        PayCaller.order(caller, "2024050100000008").md5PrivateKey(MERCHANT_KEY).rsaPrivatePKCS8("MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAL")
                .model(MibeNia.MODEL_PRE_CHANNEL).build().startPay(MibeNia.ALI);
        MibeNiaActivity payScreen = caller.openPayScreen();

        assertEquals("6001", caller.resultOf(payScreen, "pay_result").payCode);
        assertEquals("ali_pay_app", server.order("2024050100000008").getString("channel"));
    }

    @Test
    public void jdPayPageLoadsNoPlainHttpContentAndHandsAppLinksToTheApp() throws Exception {
        startServer("YOUR_DEFAULT_MD5_KEY");
        PayCaller.order(caller, "2024050100000007").model(MibeNia.MODEL_PRE_CHANNEL).build().startPay(MibeNia.JD);
        MibeNiaActivity payScreen = caller.openPayScreen();
        // The JD channel starts a second MibeNiaActivity for a result that hosts a WebView; the
        // test builds that screen from the started intent.
        PayCaller.idle(() -> shadowOf(payScreen).peekNextStartedActivityForResult() != null);
        MibeNiaActivity jdScreen = Robolectric.buildActivity(MibeNiaActivity.class,
                shadowOf(payScreen).getNextStartedActivityForResult().intent).setup().get();
        WebView page = PayCaller.find(jdScreen.getWindow().getDecorView(), WebView.class);
        // The page must refuse http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // A link with an app scheme must reach the system as an activity start carrying the same
        // URI, instead of loading in the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openapp.jdmobile://virtual?params=pay");
        assertEquals("openapp.jdmobile://virtual?params=pay", shadowOf(jdScreen).getNextStartedActivity().getDataString());
    }

    @Test
    public void repayPageHandsAppLinksToTheApp() throws Exception {
        startServer("YOUR_DEFAULT_MD5_KEY");
        // repay works on an order the server already holds, so the order is created first.
        server.createOrder(new JSONObject().put("order_no", "2024050100000009").put("channel", MibeNia.FQ)
                .put("amount", "30000").put("subject", "分期商品"));
        new MibeNiaSupport.Builder(caller).orderID("2024050100000009").build().repay(MibeNia.FQ);
        MibeNiaActivity payScreen = caller.openPayScreen();

        WebView page = PayCaller.find(payScreen.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startapp?appId=20000067");
        assertEquals("alipays://platformapi/startapp?appId=20000067", shadowOf(payScreen).getNextStartedActivity().getDataString());
    }

    @Test
    public void repayShowsTheRepayPageAndUserGoesBack() throws Exception {
        startServer("YOUR_DEFAULT_MD5_KEY");
        server.createOrder(new JSONObject().put("order_no", "2024050100000004").put("channel", MibeNia.FQ)
                .put("amount", "30000").put("subject", "分期商品"));
        new MibeNiaSupport.Builder(caller).orderID("2024050100000004").build().repay(MibeNia.FQ);
        MibeNiaActivity payScreen = caller.openPayScreen();

        WebView page = PayCaller.find(payScreen.getWindow().getDecorView(), WebView.class);
        // The repay page is the server's cashier path followed by the order number.
        assertEquals(server.baseUrl() + "cashier/2024050100000004", shadowOf(page).getLastLoadedUrl());
        // Only ACTION_DOWN is sent; that back press must end the repay with 6001 under
        // REPAYRESULT_KEY.
        payScreen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals("6001", caller.resultOf(payScreen, MibeNia.REPAYRESULT_KEY).payCode);
    }

    @Test
    public void signedRepayShowsTheRepayPageAndUserAbandonsIt() throws Exception {
        startServer(MERCHANT_KEY);
        server.createOrder(new JSONObject().put("order_no", "2024050100000005").put("channel", MibeNia.FQ)
                .put("amount", "30000").put("subject", "分期商品"));
        MibeNiaSupport support = new MibeNiaSupport.Builder(caller).orderID("2024050100000005").md5PrivateKey(MERCHANT_KEY).build();
        // The unsigned FQ order is signed with the merchant key, which the server also holds.
        support.repayBySigned(PayCaller.merchantSign(support.getUnSignedOrder(MibeNia.FQ), MERCHANT_KEY));
        MibeNiaActivity payScreen = caller.openPayScreen();

        // find returns the first Button in the tree. The first click opens a confirm dialog, and
        // that dialog's first Button abandons the repay.
        PayCaller.find(payScreen.getWindow().getDecorView(), Button.class).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        PayCaller.find(confirm.getWindow().getDecorView(), Button.class).performClick();

        assertEquals("6001", caller.resultOf(payScreen, MibeNia.REPAYRESULT_KEY).payCode);
    }
}
