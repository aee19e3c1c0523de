/*
 * Creates payment charges and queries installment repayment orders. Both flows build an unsigned
 * JSON request with UnSign, sign it with the signer that SignerFactory picks for the settings, log
 * it, post it through the ApiClient singleton and log the reply. Charge creation returns the raw
 * reply text, while the order query hands the reply to ResponseParser.parseBase.
 */
package com.mibenia.paysdk.net;

import com.mibenia.paysdk.app.BaseBean;
import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.encryption.SignerFactory;
import com.mibenia.paysdk.encryption.UnSign;
import com.mibenia.paysdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentService {

    /**
     * 创建Charge
     *
     * @param json Charge参数的JSON
     * @return 从服务器端获取订单的JSON数据
     */
    public String createCharge(String json) {
        // The reply from post is logged and returned unchanged, with no parsing or check of its
        // code.
        String result = ApiClient.getInstance().post("charge/create_pay", json);
        Logger.info(getClass(), "Charge JSON = " + result);
        return result;
    }

    /**
     * 创建已签名的Charge参数
     *
     * @param channel 渠道标识
     * @param order 其它参数
     * @return 从服务器端获取已签名订单的JSON数据
     */
    public String createSignedCharge(String channel, OrderBean order, PaySDKSettingBean setting) {
        JSONObject unSignJson = new UnSign().getUnSignCharge(channel, order, setting);
        // Signing takes the JSONObject built just before, so it must come after it; only the
        // signed text is posted.
        String signedJson = SignerFactory.create(setting).sign(unSignJson);
        Logger.info(getClass(), "已签名数据 = " + signedJson);
        return createCharge(signedJson);
    }

    /**
     * 分期还款查询
     *
     * @param userId  UserId
     * @param trialId TrialId
     * @return 解析后的查询结果
     */
    public BaseBean querySignedOrder(String userId, String trialId, PaySDKSettingBean setting) throws JSONException {
        JSONObject unSignJson = new UnSign().getUnSignOrder(userId, trialId, setting);
        // Same build-then-sign order as createSignedCharge, but with UnSign's order payload for
        // this user and trial.
        String signedJson = SignerFactory.create(setting).sign(unSignJson);

        Logger.info(getClass(), "已签名数据 = " + signedJson);
        return querySingleOrder(signedJson);
    }

    /**
     * 查询分期还款状态
     */
    public BaseBean querySingleOrder(String json) throws JSONException {
        String result = ApiClient.getInstance().post("order/singleQuery", json);
        Logger.info(getClass(), "分期还款JSON = " + result);
        // parseBase returns null for an empty reply, as judged by Preconditions.isCharEmpty.
        // Otherwise it returns a BaseBean even when the reply is not valid JSON, because it
        // catches its own parse errors.
        return new ResponseParser().parseBase(result);
    }
}
