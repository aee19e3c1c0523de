/*
 * Builds the JSON request bodies for unsigned payments. getUnSignOrder holds app, device and order
 * fields for an order request. getUnSignCharge wraps a charge object with order details,
 * channel-specific extras, a timestamp and the client IP. Both choose the signature type by the
 * same rule from the settings.
 */
package com.mibenia.paysdk.encryption;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.common.Preconditions;
import com.mibenia.paysdk.utils.DateUtils;
import com.mibenia.paysdk.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建非签名支付请求参数
 * [设备信息、渠道参数、订单参数]
 */
public class UnSign {

    /**
     * 非签名 的签名数据结构
     *
     * @param channelName
     * @param mOrderNo
     * @param setting
     * @return
     */
    public JSONObject getUnSignOrder(String channelName, String mOrderNo, PaySDKSettingBean setting) {
        JSONObject commonParams = new JSONObject();
        // Any exception, including one from a null setting, is only printed, and the partly filled
        // object is returned.
        try {
            commonParams.put("app_id", setting.appKey);
            commonParams.put("charset", "UTF-8");
            commonParams.put("device", "android");
            commonParams.put("version", "V2.1.1");

            String sign_type = "RSA";
            // MD5 is chosen when an MD5 key is present, or when the model is not the signed one
            // and no RSA key is present. Otherwise the type is RSA; for example, a signed-model
            // setting with neither key still gets RSA.
            if (!Preconditions.isCharEmpty(setting.privateMD5Key) || (setting.model != MibeNia.MODEL_SIGNED && Preconditions.isCharEmpty(setting.privateRSAKey))) {
                sign_type = "MD5";
            }
            commonParams.put("sign_type", sign_type);
            commonParams.put("order_no", mOrderNo);
            commonParams.put("channel", channelName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonParams;
    }

    /**
     * 获取非签名 支付参数
     *
     * @param channelName
     * @param orderBean
     * @param setting
     * @return
     */
    public JSONObject getUnSignCharge(String channelName, OrderBean orderBean, PaySDKSettingBean setting) {
        JSONObject result = new JSONObject();

        // Only JSONException is caught here, so a null channel name, order or setting throws to
        // the caller.
        try {
            JSONObject charge = new JSONObject();
            charge.put("channel", channelName);
            charge.put("order_no", orderBean.orderNo);
            charge.put("amount", orderBean.amount);
            charge.put("notify_url", orderBean.notifyUrl);
            charge.put("subject", orderBean.subject);
            charge.put("body", orderBean.body);
            charge.put("currency", "cny");
            // Only these three channel names get an extra object. All three share the return
            // address, and each of the last two adds one field of its own.
            if (channelName.equals("jd_pay_api") ||
                    channelName.equals("bd_pay_wap") ||
                    channelName.equals("fq_pay_wap")) {
                JSONObject extra = new JSONObject();
                //京东支付 结果返回路径
                extra.put("return_url", "http://m.payreturn.example/");
                //百度支付
                if (channelName.equals("bd_pay_wap"))
                    extra.put("wap_isRedirect", false);
                //量化派
                if (channelName.equals("fq_pay_wap"))
                    extra.put("phone", orderBean.phone);
                charge.put("extra", extra);
            }
            result.put("app_id", setting.appKey);
            result.put("charset", "UTF-8");
            result.put("device", "android");
            result.put("version", "V2.1.1");
            // The package name is joined directly to a fixed suffix, with no separator.
            result.put("sdk_mark", setting.packageName + "2.6.0");
            result.put("live_mode", true);
            //下单时间 YYYYMMDDHHMMSS
            result.put("timestamp", DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss"));
            //客户端IP
            result.put("client_ip", NetworkUtils.getLocalIpAddress());

            String sign_type = "RSA";
            // Repeats the rule from getUnSignOrder; changing only one copy would make order and
            // charge requests report different signature types.
            if (!Preconditions.isCharEmpty(setting.privateMD5Key) || (setting.model != MibeNia.MODEL_SIGNED && Preconditions.isCharEmpty(setting.privateRSAKey))) {
                sign_type = "MD5";
            }
            result.put("sign_type", sign_type);
            result.put("charge", charge);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
