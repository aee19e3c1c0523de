// Stand-in for the pay SDK's server (charge/create_pay, order/singleQuery), which can't be had.
// It checks the MD5 signature of each request with the key it shares with the app, creates the
// order and answers with the channel's order data, signed the same way. It never pays an order:
// every order stays UNPAID. The SDK finds it through the system property "mibenia.pay.server".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PayServer {

    private final String md5Key;
    private final HttpServer http;
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /**
     * @param md5Key the MD5 key shared with the app (the SDK's default key unless the app sets its own)
     */
    public PayServer(String md5Key) throws IOException {
        this.md5Key = md5Key;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/charge/create_pay", ex -> reply(ex, createPay(read(ex))));
        http.createContext("/order/singleQuery", ex -> reply(ex, singleQuery(read(ex))));
        http.createContext("/cashier/", ex -> reply(ex, cashierPage(ex.getRequestURI().getPath().substring(9))));
        http.start();
    }

    /** The base address to set as "mibenia.pay.server". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The order with this merchant order number, or null. */
    public JSONObject order(String orderNo) {
        return orders.get(orderNo);
    }

    /** Creates (or returns the existing) unpaid order for a charge {channel, order_no, amount in cents, ...}. */
    public JSONObject createOrder(JSONObject charge) throws JSONException {
        String orderNo = charge.getString("order_no");
        JSONObject order = new JSONObject(charge.toString());
        order.put("charge_id", "ch" + ids.incrementAndGet());
        order.put("create_time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        order.put("status", "UNPAID");
        JSONObject old = orders.putIfAbsent(orderNo, order);
        return old != null ? old : order;
    }

    private String createPay(String body) {
        try {
            JSONObject req = new JSONObject(body);
            if (!verify(req)) {
                return error("ret_info", "1002", "签名错误");
            }
            JSONObject order = createOrder(req.getJSONObject("charge"));
            String channel = order.getString("channel");
            JSONObject charge = new JSONObject();
            for (String key : new String[]{"charge_id", "order_no", "channel", "currency", "subject", "body", "create_time"}) {
                charge.put(key, order.optString(key));
            }
            charge.put("amount", yuan(order));
            JSONObject extra = new JSONObject();
            extra.put(channel, new JSONObject().put("parmMap", channelOrder(channel, order)));
            charge.put("extra", extra);
            JSONObject resp = new JSONObject();
            resp.put("app_id", req.optString("app_id"));
            resp.put("charset", "UTF-8");
            resp.put("version", req.optString("version"));
            resp.put("sign_type", "MD5");
            resp.put("charge", charge);
            resp.put("sign_info", md5(signString(resp)));
            return resp.toString();
        } catch (JSONException e) {
            return error("ret_info", "1001", "参数错误");
        }
    }

    /** What the channel's own SDK or page needs to pay the order (the pay checks of each channel). */
    private JSONObject channelOrder(String channel, JSONObject order) throws JSONException {
        String id = order.getString("charge_id");
        JSONObject p = new JSONObject();
        switch (channel) {
            case "ali_pay_app":
                put(p, "partner", "YOUR_ALIPAY_PARTNER", "seller_id", "YOUR_ALIPAY_SELLER_ID", "out_trade_no", id,
                        "subject", order.optString("subject"), "body", order.optString("body"), "total_fee", yuan(order),
                        "notify_url", order.optString("notify_url"), "service", "mobile.securitypay.pay",
                        "payment_type", "1", "_input_charset", "utf-8");
                break;
            case "wx_pay_app":
                // The prepay id is built locally as "wx" plus the charge id, while in WeChat Pay a
                // prepay id is issued by WeChat's unified-order API, so this value is unknown to
                // WeChat.
                put(p, "wxAppId", "YOUR_WX_APPID", "partner", "YOUR_WX_PARTNER_ID", "prepayId", "wx" + id,
                        "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay");
                break;
            case "bd_pay_api":
                put(p, "signedOrder", "sp_no=YOUR_BAIDU_SP_NO&order_no=" + id + "&total_amount=" + order.optString("amount")
                        + "&sign=" + md5(id + order.optString("amount")));
                break;
            case "yl_pay_api":
                // The tn is only the charge id's digits with four zeros appended, while a UnionPay
                // tn is issued by UnionPay's gateway for each order, so this value is unknown to
                // UnionPay.
                put(p, "tn", id.substring(2) + "0000");
                break;
            case "jd_pay_api":
                put(p, "version", "V2.0", "merchant", "YOUR_JD_MERCHANT", "device", "android", "tradeNum", id,
                        "tradeName", order.optString("subject"), "tradeDesc", order.optString("body"),
                        "tradeTime", order.optString("create_time"), "amount", order.optString("amount"),
                        "orderType", "1", "currency", "CNY", "notifyUrl", order.optString("notify_url"),
                        "callbackUrl", returnUrl(order));
                break;
            case "bd_pay_wap":
            case "fq_pay_wap":
                String url = baseUrl() + "cashier/" + order.getString("order_no");
                put(p, "cashRequest", channel.equals("fq_pay_wap") ? url
                        : "<html><body onload=\"location.href='" + url + "'\"></body></html>");
                break;
            default:
                return p;
        }
        p.put("sign", md5(signString(p)));
        return p;
    }

    /** The instalment order's repay page for a signed {order_no, channel} query. */
    private String singleQuery(String body) {
        try {
            JSONObject req = new JSONObject(body);
            if (!verify(req)) {
                return error("ret_desc", "1002", "签名错误");
            }
            JSONObject order = orders.get(req.optString("order_no"));
            if (order == null || !order.getString("channel").equals(req.optString("channel"))) {
                return error("ret_desc", "2001", "订单不存在");
            }
            return new JSONObject().put("ret_code", "0000").put("ret_desc", "查询成功")
                    .put("ret_data", new JSONObject().put("result", baseUrl() + "cashier/" + order.getString("order_no")))
                    .toString();
        } catch (JSONException e) {
            return error("ret_desc", "1001", "参数错误");
        }
    }

    private String cashierPage(String orderNo) {
        JSONObject order = orders.get(orderNo);
        if (order == null) {
            return "<html><body>订单不存在</body></html>";
        }
        return "<html><body><p>" + order.optString("subject") + " ￥" + yuan(order) + " " + order.optString("status")
                + "</p><a href=\"" + returnUrl(order) + "\">返回商户</a></body></html>";
    }

    private static String returnUrl(JSONObject order) {
        JSONObject extra = order.optJSONObject("extra");
        return extra == null ? "" : extra.optString("return_url");
    }

    private boolean verify(JSONObject req) {
        return "MD5".equals(req.optString("sign_type")) && md5(signString(req)).equalsIgnoreCase(req.optString("sign_info"));
    }

    /** Sorted key=value pairs joined by "&", nested objects in {}, empty values and the sign fields left out. */
    private static String signString(JSONObject json) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = json.opt(key);
            if (!"".equals(value) && value != JSONObject.NULL && !key.equalsIgnoreCase("sign_type")
                    && !key.equalsIgnoreCase("sign_info")) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder s = new StringBuilder();
        for (String key : keys) {
            Object value = json.opt(key);
            s.append(s.length() == 0 ? "" : "&").append(key).append('=')
                    .append(value instanceof JSONObject ? "{" + signString((JSONObject) value) + "}" : value);
        }
        return s.toString();
    }

    private String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((text + md5Key).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String yuan(JSONObject order) {
        return String.format(Locale.ROOT, "%.2f", Long.parseLong(order.optString("amount", "0")) / 100.0);
    }

    private static void put(JSONObject json, String... keyValues) throws JSONException {
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put(keyValues[i], keyValues[i + 1]);
        }
    }

    private static String error(String infoKey, String code, String info) {
        try {
            return new JSONObject().put("ret_code", code).put(infoKey, info).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
