/*
 * Walks the charge screen through buying coins with the pay SDK's Alipay channel, using two local
 * servers: ApiServer for the app's orders and balance, and PayServer for the SDK's side.
 * buyWithAlipay taps a product's buy button, builds the SDK screen from the intent the charge
 * screen started for a result and picks Alipay in its channel sheet; returnResult then feeds that
 * screen's result back to the charge screen. Whether the cashier reports a payment is set through
 * PayTask.setUserPays, and whether the app server counts the order as paid depends on notifyPaid,
 * so the tests can combine the two independently.
 */
package com.sysanor.hanhua.ui.charge;

import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.mibenia.paysdk.app.MibeNiaActivity;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.components.storage.UserStorage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.PayServer;

/** Job 31: buy coins on the charge screen through the pay SDK's Alipay channel. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    private ApiServer server;
    private PayServer payServer;
    private ApiServer.User account;
    private ChargeActivity screen;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        payServer = new PayServer("YOUR_DEFAULT_MD5_KEY");
        // The SDK reads its server address from this system property; tearDown clears it along
        // with the user-pays flag, so later tests start from the defaults.
        System.setProperty("mibenia.pay.server", payServer.baseUrl());
        account = server.addUser("13800000031", "secret1");
        // 20 starting coins make the balance after a 300-coin purchase easy to check.
        account.moneyValue = 20;
        AppRobot.signIn(account);
        screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        root = screen.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        PayTask.setUserPays(false);
        System.clearProperty("mibenia.pay.server");
        payServer.stop();
        server.stop();
    }

    /** Taps 购买 on the product's row and 支付宝支付 in the pay SDK's channel sheet; returns the SDK screen. */
    private MibeNiaActivity buyWithAlipay(String product) {
        AppRobot.click((View) findByText(root, product).getParent(), "购买");
        // The charge screen starts the SDK screen for a result, so the test waits until that
        // request is recorded before building the SDK activity from its intent.
        assertTrue(idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null));
        MibeNiaActivity payScreen = Robolectric.buildActivity(MibeNiaActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        View row = findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付");
        // The matched text view is nested inside its row; climbing to the child whose parent is
        // the ListView gives the row view and position that performItemClick needs.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView channels = (ListView) row.getParent();
        channels.performItemClick(row, channels.getPositionForView(row), 0);
        return payScreen;
    }

    /** Hands the finished SDK screen's result back to the charge screen, as the system would. */
    private void returnResult(MibeNiaActivity payScreen) {
        assertTrue(idleUntil(payScreen::isFinishing));
        // The shadow only records the result the SDK screen set, so the test delivers it by hand,
        // with 4017 as the request code it arrives under.
        shadowOf(screen).callOnActivityResult(4017, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
    }

    /** The payment provider telling the API server that the order is paid. */
    private static void notifyPaid(String orderNo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3000/api/charge/notify").openConnection();
        c.setDoOutput(true);
        // The body carries a single orderNo form field, and a 200 reply means the server accepted
        // the notice.
        c.getOutputStream().write(("orderNo=" + orderNo).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static double storedCoins() {
        // Reads the balance the app keeps on the device, as opposed to the server's
        // account.moneyValue.
        return new UserStorage(RuntimeEnvironment.getApplication()).getUser().moneyValue;
    }

    @Test
    public void buyCoins() throws Exception {
        assertTrue(idleUntil(() -> findByText(root, "剩余金币:20") != null && findByText(root, "300金币") != null));
        assertTrue(findByText(root, "VIP0") != null && findByText(root, "(赠送30金币)") != null);

        // The user-pays flag is still off, so this first purchase ends in a cancel: the order
        // stays in WAIT and no coins move.
        returnResult(buyWithAlipay("300金币"));
        assertTrue(idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("WAIT", server.orders.values().iterator().next().chargeStatus);
        assertEquals(20, account.moneyValue, 0);

        PayTask.setUserPays(true);
        MibeNiaActivity payScreen = buyWithAlipay("300金币");
        // The cancelled order is the first key, so the second one belongs to this purchase.
        String orderNo = (String) server.orders.keySet().toArray()[1];
        assertTrue(idleUntil(() -> payServer.order(orderNo) != null));
        // The pay server records the amount as 3000 for this product, whose purchase later shows
        // as a cumulative charge of 30.00.
        assertEquals("3000", payServer.order(orderNo).getString("amount"));
        // The server is told the order is paid before the result comes back, so the charge
        // screen's check finds it paid.
        notifyPaid(orderNo);
        returnResult(payScreen);
        // 20 coins, plus the 300 bought, plus the 30 given with the product, make 350.
        assertTrue(idleUntil(() -> findByText(root, "剩余金币:350") != null));
        assertTrue(findByText(root, "VIP2") != null && findByText(root, "累计充值:30.00") != null);
        assertEquals(350, storedCoins(), 0);
    }

    @Test
    public void paidInTheCashierButNotOnTheServerShowsTheServersMessage() {
        assertTrue(idleUntil(() -> findByText(root, "60金币") != null));
        PayTask.setUserPays(true);
        // The cashier says paid but the server was never notified, so the server's message is
        // shown and neither balance changes.
        returnResult(buyWithAlipay("60金币"));
        assertTrue(idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(20, storedCoins(), 0);
        assertEquals(20, account.moneyValue, 0);
    }

    @Test
    public void anOrderThatCannotBeHadHidesTheProgressDialog() {
        assertTrue(idleUntil(() -> findByText(root, "60金币") != null));
        // Stopping the server before the tap makes the order request fail.
        server.stop();
        AppRobot.click((View) findByText(root, "60金币").getParent(), "购买");
        assertTrue(idleUntil(() -> "网络连接失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // The progress dialog opened for the order must be dismissed on failure rather than left
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.orders.isEmpty());
    }
}
