/*
 * Checks how the SDK answers a pay server that replies badly. Each test starts either a local
 * HttpServer that gives one fixed reply on every path, or a PayServer, and points the SDK at it
 * through the "mibenia.pay.server" property. It then pays one order through a given channel and
 * compares the pay code the caller gets back. The last test signs with an RsaSigner from two
 * threads at once and expects every signature to match the one made alone.
 */
package com.mibenia.paysdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.encryption.RsaSigner;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import standin.PayServer;

/** What the SDK checks in the pay server's reply before it starts a channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayRulesTest {

    /**
     * Only serverReplies sets this; it stays null in tests that use a PayServer instead.
     */
    private HttpServer fixture;

    @After
    public void tearDown() {
        if (fixture != null) {
            fixture.stop(0);
        }
    }

    /** Pays order 2024050100009999 through the given channel and returns the caller's result code. */
    private String payCode(String channel) {
        PayCaller caller = PayCaller.start();
        PayCaller.order(caller, "2024050100009999").model(MibeNia.MODEL_PRE_CHANNEL).build().startPay(channel);
        return caller.resultOf(caller.openPayScreen(), "pay_result").payCode;
    }

    /** Points the SDK at a server that answers every call with this body. */
    private void serverReplies(String body) throws Exception {
        serverReplies(200, body);
    }

    private void serverReplies(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the property.
        fixture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixture.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // In this HttpServer a length of 0 means a chunked body of any length, while -1 means
            // no body, so an empty reply is sent with -1.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        fixture.start();
        System.setProperty("mibenia.pay.server", "http://127.0.0.1:" + fixture.getAddress().getPort() + "/");
    }

    @Test
    public void emptyReplyIsANetworkError() throws Exception {
        // An empty 200 reply must give the same 6002 as a 204 with no body.
        serverReplies("");
        assertEquals("6002", payCode(MibeNia.ALI));
    }

    @Test
    public void noContentReplyIsANetworkError() throws Exception {
        serverReplies(204, "");
        assertEquals("6002", payCode(MibeNia.ALI));
    }

    @Test
    public void replyThatIsNotJsonIsAParseError() throws Exception {
        serverReplies("<html>502 Bad Gateway</html>");
        // A body that is not JSON must give 6004, not the 6002 of an empty reply.
        assertEquals("6004", payCode(MibeNia.ALI));
    }

    @Test
    public void replyWithAWrongSignatureStartsNoChannel() throws Exception {
        // The reply is well formed and names ali_pay_app, but its sign_info fails the check, so
        // the SDK must return 6003 instead of launching that channel.
        serverReplies("{\"sign_type\":\"MD5\",\"sign_info\":\"00000000000000000000000000000000\",\"charge\":{\"channel\":\"ali_pay_app\","
                + "\"order_no\":\"2024050100009999\",\"extra\":{\"ali_pay_app\":{\"parmMap\":{\"partner\":\"p\",\"seller_id\":\"s\","
                + "\"out_trade_no\":\"t\",\"subject\":\"s\",\"body\":\"b\",\"total_fee\":\"1.50\",\"notify_url\":\"n\",\"service\":\"s\","
                + "\"payment_type\":\"1\",\"_input_charset\":\"utf-8\",\"sign\":\"x\"}}}}}");
        assertEquals("6003", payCode(MibeNia.ALI));
    }

    @Test
    public void channelThatCannotStartGives5000() throws Exception {
        // This test uses a PayServer, so fixture stays null and tearDown skips it; the finally
        // block stops the PayServer.
        PayServer server = new PayServer("YOUR_DEFAULT_MD5_KEY");
        System.setProperty("mibenia.pay.server", server.baseUrl());
        try {
            assertEquals("5000", payCode(MibeNia.YEE));
        } finally {
            server.stop();
        }
    }

    @Test
    public void twoOrdersSignedAtOnceWithAnRsaKeyKeepTheirOwnSignatures() throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        PaySDKSettingBean setting = new PaySDKSettingBean();
        setting.privateRSAKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        RsaSigner signer = new RsaSigner(setting);
        JSONObject[] orders = new JSONObject[2];
        String[] alone = new String[2];
        for (int i = 0; i < 2; i++) {
            // The long repeated body makes each signing slow enough for the two threads' calls to
            // overlap; the two orders differ only in the last digit of order_no.
            orders[i] = new JSONObject().put("order_no", "202405010000999" + i).put("body", "交易详情:150金币".repeat(400));
            alone[i] = signer.sign(orders[i]);
        }
        AtomicInteger wrong = new AtomicInteger();
        Thread[] threads = new Thread[2];
        for (int i = 0; i < 2; i++) {
            int order = i;
            threads[i] = new Thread(() -> {
                for (int n = 0; n < 200; n++) {
                    // The check relies on signing the same JSON twice giving the same string, so a
                    // mismatch points to the threads sharing state inside the signer.
                    if (!alone[order].equals(signer.sign(orders[order]))) {
                        wrong.incrementAndGet();
                    }
                }
            });
            threads[i].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, wrong.get());
    }
}
