/*
 * Restarts payment for an existing merchant order. The `Builder` collects the activity, optional
 * RSA and MD5 keys, a model and the order id. `build()` adds the app key from the app's metadata
 * and the package name into a `PaySDKSettingBean`. Each instance method returns early, or returns
 * null, when the activity is null or finishing. Otherwise it checks its argument and then either
 * calls `PaySupportManager.queryOrder` on the shared manager or builds an unsigned order with
 * `UnSign`.
 */
package com.mibenia.paysupportsdk;

import android.app.Activity;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.common.Preconditions;
import com.mibenia.paysdk.encryption.UnSign;
import com.mibenia.paysdk.paysupportmanage.PaySupportManager;
import com.mibenia.paysdk.utils.AppInfoUtils;

public final class MibeNiaSupport {
    private final Activity activity;
    private final String orderID;
    private final PaySDKSettingBean setting;

    private MibeNiaSupport(final Activity activity, final PaySDKSettingBean setting, final String orderID) {
        this.activity = activity;
        this.orderID = orderID;
        this.setting = setting;
    }

    /**
     * @param channelID 支付渠道，仅支持 "fq_pay_wap"
     */
    public void repay(final String channelID) {
        // A null or finishing activity makes the call a silent no-op, with no exception.
        if (activity != null && !activity.isFinishing()) {
            // Any channel other than exactly "fq_pay_wap", including null or empty, throws.
            if (Preconditions.isCharEmpty(channelID)
                    || !"fq_pay_wap".equals(channelID)) {
                throw new IllegalStateException("********** MibeNia: startPay method is error **********");
            }

            PaySupportManager manage = PaySupportManager.getInstance();
            // The activity is set on the shared manager immediately before each query, so the
            // query runs with this caller's activity.
            manage.setActivity(activity);
            // This path passes the order id and channel with no signed data; `repayBySigned`
            // passes only signed data with null order id and channel.
            manage.queryOrder(orderID, channelID, setting, null);
        }
    }

    /**
     * @param signedData 已签名的订单数据
     */
    public void repayBySigned(final String signedData) {
        if (activity != null && !activity.isFinishing()) {
            if (Preconditions.isCharEmpty(signedData)) {
                throw new IllegalStateException("********** MibeNia: startPay method is error **********");
            }

            PaySupportManager manage = PaySupportManager.getInstance();
            manage.setActivity(activity);
            manage.queryOrder(null, null, setting, signedData);
        }
    }

    /**
     * @param channelID 支付渠道，仅支持 "fq_pay_wap"
     * @return 未签名的订单，Activity 不可用时为 null
     */
    public String getUnSignedOrder(final String channelID) {
        if (activity != null && !activity.isFinishing()) {
            if (Preconditions.isCharEmpty(channelID)
                    || !"fq_pay_wap".equals(channelID)) {
                throw new IllegalStateException("********** MibeNia: method is error **********");
            }

            // The order is built from the channel, the stored order id and the settings, then
            // returned as its `toString()` form.
            return new UnSign().getUnSignOrder(channelID, orderID, setting).toString();
        } else {
            // Callers must handle null here, because an unusable activity returns null instead of
            // throwing.
            return null;
        }
    }

    public static final class Builder {
        private Activity activity;
        private String orderId;
        private String rsaPrivateKey;
        private String md5Key;
        /**
         * Stays at the int default 0 unless `model()` is called.
         */
        private int model;

        public Builder(final Activity activity) {
            this.activity = Preconditions.checkNotNull(activity,
                    "********** MibeNia: activity is null **********");
        }

        public Builder rsaPrivatePKCS8(final String rsaPrivatePKCS8) {
            this.rsaPrivateKey = Preconditions.checkNotNull(rsaPrivatePKCS8,
                    "********** MibeNia: rsaprivatekeypkcs8 is null **********");
            return this;
        }

        public Builder md5PrivateKey(final String md5PrivateKey) {
            this.md5Key = Preconditions.checkNotNull(md5PrivateKey,
                    "********** MibeNia: md5privatekey is null **********");
            return this;
        }

        public Builder model(final int model) {
            // Only these two constants are accepted; any other value throws immediately rather
            // than at build time.
            if (model == MibeNia.MODEL_STANDARD || model == MibeNia.MODEL_SIGNED) {
                this.model = model;
            } else {
                throw new IllegalStateException("********** MibeNia: model method is error **********");
            }

            return this;
        }

        public Builder orderID(final String orderId) {
            // 商户订单号
            this.orderId = Preconditions.checkParamLength(orderId, 20, 8);
            return this;
        }

        public MibeNiaSupport build() {
            // This throws when `orderID` was never called, or when it stored a null or empty
            // value.
            if (Preconditions.isCharEmpty(orderId)) {
                throw new IllegalArgumentException("********** MibeNia: orderId is null **********");
            }

            PaySDKSettingBean setting = new PaySDKSettingBean();
            // The app key comes from the application's metadata; a null result throws with the
            // appkey message.
            setting.appKey = Preconditions.checkNotNull(AppInfoUtils.getAppMetaData(activity.getApplication()),
                    "********** MibeNia: appkey is null **********");
            setting.packageName = AppInfoUtils.getAppPackageName(activity.getApplication());
            setting.model = model;

            // Keys are copied only when non-empty, so otherwise the bean's key fields keep their
            // defaults.
            if (!Preconditions.isCharEmpty(rsaPrivateKey)) {
                setting.privateRSAKey = rsaPrivateKey;
            }

            if (!Preconditions.isCharEmpty(md5Key)) {
                setting.privateMD5Key = md5Key;
            }

            return new MibeNiaSupport(activity, setting, orderId);
        }
    }

}
