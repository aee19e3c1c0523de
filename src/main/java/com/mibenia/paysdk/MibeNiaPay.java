/*
 * Configures a single payment. The fluent Builder validates order fields, reads the app key and
 * package name from the Application, and in standard mode collects the enabled channels; build()
 * then packs these into order, setting and channel objects. A startPay variant records the mode in
 * the shared setting, and pay() puts the order, setting and one mode-specific extra into an Intent
 * that starts MibeNiaActivity for a result under MibeNia.REQUESTCODE. getUnSignedOrder instead
 * returns an unsigned charge string for a single named channel.
 */
package com.mibenia.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PayChannelBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.common.Preconditions;
import com.mibenia.paysdk.config.PayChannels;
import com.mibenia.paysdk.encryption.UnSign;
import com.mibenia.paysdk.utils.AppInfoUtils;
import com.mibenia.paysdk.utils.NumberUtils;

import java.util.ArrayList;

/**
 * @Description: 支付入口
 */
public final class MibeNiaPay {

    private final Activity activity;
    private final OrderBean order;
    /**
     * Null unless the Builder's model was MODEL_STANDARD, since build() fills it only in that
     * mode.
     */
    private final ArrayList channels;
    /**
     * 支付Setting
     */
    private final PaySDKSettingBean setting;

    /**
     * Private, so every instance comes from Builder.build() and has passed its checks.
     */
    private MibeNiaPay(Activity activity,
                        PaySDKSettingBean setting,
                        ArrayList channels,
                        OrderBean order) {

        this.activity = activity;
        this.order = order;
        this.channels = channels;
        this.setting = setting;
    }

    /**
     * 获取未签名的的订单
     *
     * @param type 渠道标识
     */
    public String getUnSignedOrder(String type) {
        // An unknown or null type makes checkChannel throw IllegalStateException before any charge
        // is built.
        if (checkChannel(type)) {
            return new UnSign().getUnSignCharge(type, order, setting).toString();
        }
        return null;
    }

    /**
     * 收银台方法，普通模式不带参数,无需渠道
     */
    public void startPay() {
        // A null or finishing activity turns the call into a silent no-op, with nothing launched
        // and no exception.
        if (activity != null && !activity.isFinishing()) {
            // Replaces whatever mode the Builder set, because the setting is what pay() sends.
            setting.model = MibeNia.MODEL_STANDARD;//普通
            pay(setting.model, null, null);
        }
    }

    /**
     * 收银台方法,预渠道需要传入渠道
     *
     * @param channel
     */
    public void startPay(String channel) {
        if (activity != null && !activity.isFinishing()) {
            setting.model = MibeNia.MODEL_PRE_CHANNEL;//预渠道
            // The channel must be one of the eight identifiers in MibeNia; anything else throws
            // instead of launching.
            if (checkChannel(channel)) {
                pay(setting.model, channel, null);
            }
        }
    }

    /**
     * 收银台方法,非预渠道需要传入签名订单
     *
     * @param signedOrder 已签名的订单
     */
    public void startPayBySigned(String signedOrder) {
        if (activity != null && !activity.isFinishing()) {
            // signedOrder is forwarded as given, with no null or format check here.
            setting.model = MibeNia.MODEL_SIGNED;
            pay(setting.model, null, signedOrder);
        }
    }

    /**
     * @param model       收银台类型
     * @param channelFlag 若未选择预渠道，null
     * @param signedOrder 已签名的订单
     */
    private void pay(int model, String channelFlag, String signedOrder) {
        // Stamped on every call, so launching the same instance twice records the latest time; it
        // is set before the order goes into the intent.
        order.launchTime = System.currentTimeMillis();
        // Every extra key string below must stay in step with whatever reads this intent.
        Intent intent = new Intent(activity, MibeNiaActivity.class);
        intent.putExtra("activity_proxy", "transparent");
        intent.putExtra("order", order);
        intent.putExtra("model_type", model);
        intent.putExtra("setting", setting);
        // Only one mode-specific extra is added: the channel list for standard, the flag for
        // pre-channel, or the signed order for signed mode, and none for any other value.
        if (model == MibeNia.MODEL_STANDARD) {
            intent.putExtra("channels", channels);
        } else if (model == MibeNia.MODEL_PRE_CHANNEL) {
            intent.putExtra("channel_flag", channelFlag);
        } else if (model == MibeNia.MODEL_SIGNED) {
            intent.putExtra("signedOrder", signedOrder);
        }

        // The result comes back to the calling activity under MibeNia.REQUESTCODE.
        activity.startActivityForResult(intent, MibeNia.REQUESTCODE);
    }

    /**
     * 校验渠道标识，非法时抛出异常
     */
    private boolean checkChannel(String channel) {
        // Calling equals on the constant makes a null channel fall through to the throw instead of
        // raising NullPointerException; for example "ali_pay_app" passes while "alipay" throws.
        if (MibeNia.UP.equals(channel) || MibeNia.ALI.equals(channel)
                || MibeNia.WX.equals(channel) || MibeNia.BD.equals(channel)
                || MibeNia.JD.equals(channel) || MibeNia.YEE.equals(channel)
                || MibeNia.BDWAP.equals(channel) || MibeNia.FQ.equals(channel)) {
            return true;
        } else {
            // Never returns false, so callers' if checks only ever see true or an exception.
            throw new IllegalStateException("********** MibeNia: startPay method is error **********");
        }
    }

    /**
     * Builder Builder外部只需要调用以下方法
     * A.build = new MibeNiaPay.Builder(activity).xxxxxx().xxxxxx().build()
     * B.build.startPay()
     * 根据情况配置各种属性 调用startPay(String)方法
     */
    public static final class Builder {

        private Activity activity;
        /**
         * Each channel has an enable switch and an int flag; the one-argument setters pass flag 0,
         * and the flag goes into that channel's PayChannelBean.
         */
        private boolean isAlipay;
        private int aliFlag;
        private boolean isWXpay;
        private int wxFlag;
        private boolean isBaidupay;
        private int bdFlag;
        private boolean isBaiduWappay;
        private int bdwapFlag;
        private boolean isUnionpay;
        private int upFlag;
        private boolean isJdpay;
        private int jdFlag;
        private boolean isYeepay;
        private int yeeFlag;
        private boolean isFqpay;
        private int fqFlag;
        private String orderId;
        private String subject;
        private String notifyUrl;
        private String phone;
        /**
         * Kept as entered and converted by NumberUtils.toCents only inside build().
         */
        private double amout;
        /**
         * Defaults to 0, which is MODEL_STANDARD, when model() is never called, so build() then
         * demands at least one enabled channel.
         */
        private int model;
        private String body;
        private String rsaPrivateKey;
        private String md5Key;

        /**
         * The activity is required because build() reads its Application for the app key and
         * package name.
         */
        public Builder(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity, "********** MibeNia: activity is null **********");
        }

        public Builder phone(String phone) {
            this.phone = Preconditions.checkNotNull(phone, "********** MibeNia: phone is null **********");
            return this;
        }

        public Builder rsaPrivatePKCS8(String rsaPrivatePKCS8) {
            this.rsaPrivateKey = Preconditions.checkNotNull(rsaPrivatePKCS8, "********** MibeNia: rsaprivatekeypkcs8 is null **********");
            return this;
        }

        public Builder md5PrivateKey(String md5PrivateKey) {
            this.md5Key = Preconditions.checkNotNull(md5PrivateKey, "********** MibeNia: md5privatekey is null **********");
            return this;
        }

        public Builder orderID(String orderId) {
            this.orderId = Preconditions.checkParamLength(orderId, 20, 8);
            return this;
        }

        public Builder subject(String subject) {
            this.subject = Preconditions.checkParamLength(subject, 32);
            return this;
        }

        public Builder body(String body) {
            this.body = Preconditions.checkParamLength(body, 128);
            return this;
        }

        public Builder notifyUrl(String notifyUrl) {
            this.notifyUrl = Preconditions.checkParamLength(notifyUrl, 254);
            return this;
        }

        /**
         * The setter validates early, but build() checks again because a Builder that never called
         * amount() still holds 0.0.
         */
        public Builder amount(double amout) {
            this.amout = Preconditions.checkAmount(amout, "********** MibeNia: amount is less than 0.01 **********");
            return this;
        }

        public Builder model(int model) {
            // Only the three MODEL constants are accepted; for example model(3) throws
            // IllegalStateException and keeps the previous value.
            if (model == MibeNia.MODEL_STANDARD
                    || model == MibeNia.MODEL_PRE_CHANNEL
                    || model == MibeNia.MODEL_SIGNED) {
                this.model = model;
            } else {
                throw new IllegalStateException("********** MibeNia: model method is error **********");
            }
            return this;
        }

        public Builder alipay(boolean alipay) {
            // Flag 0 falls into the default branch of PayChannelAdapter's badge switch.
            return alipay(alipay, 0);
        }

        public Builder alipay(boolean alipay, int alipayFlag) {
            this.isAlipay = alipay;
            this.aliFlag = alipayFlag;
            return this;
        }

        public Builder wxpay(boolean wxpay) {
            return wxpay(wxpay, 0);
        }

        public Builder wxpay(boolean wxpay, int wxpayFlag) {
            this.isWXpay = wxpay;
            this.wxFlag = wxpayFlag;
            return this;
        }

        public Builder baidupay(boolean baidupay) {
            return baidupay(baidupay, 0);
        }

        public Builder baidupay(boolean baidupay, int baidupayFlag) {
            this.isBaidupay = baidupay;
            this.bdFlag = baidupayFlag;
            return this;
        }

        public Builder baiduwappay(boolean isBaiduwappay) {
            return baiduwappay(isBaiduwappay, 0);
        }

        public Builder baiduwappay(boolean isBaiduwappay, int baiduwappayFlag) {
            this.isBaiduWappay = isBaiduwappay;
            this.bdwapFlag = baiduwappayFlag;
            return this;
        }

        public Builder unionpay(boolean unionpay) {
            return unionpay(unionpay, 0);
        }

        public Builder unionpay(boolean unionpay, int unionpayFlag) {
            this.isUnionpay = unionpay;
            this.upFlag = unionpayFlag;
            return this;
        }

        public Builder jdpay(boolean jdpay) {
            return jdpay(jdpay, 0);
        }

        public Builder jdpay(boolean jdpay, int jdpayFlag) {
            this.isJdpay = jdpay;
            this.jdFlag = jdpayFlag;
            return this;
        }

        public Builder fqpay(boolean fqpay) {
            return fqpay(fqpay, 0);
        }

        public Builder fqpay(boolean fqpay, int fqpayFlag) {
            this.isFqpay = fqpay;
            this.fqFlag = fqpayFlag;
            return this;
        }

        /**
         * @Description: 已废弃
         */
        @Deprecated
        public Builder yeepay(boolean yeepay) {
            return yeepay(yeepay, 0);
        }

        /**
         * @Description: 已废弃
         */
        @Deprecated
        public Builder yeepay(boolean yeepay, int yeepayFlag) {
            this.isYeepay = yeepay;
            this.yeeFlag = yeepayFlag;
            return this;
        }

        public MibeNiaPay build() {
            // Checks run in the order amount, orderId, subject, notifyUrl, and the first failure
            // throws, so only one missing field is reported per call; phone is not required here.
            if (!Preconditions.isUsableAmount(amout)) {
                throw new IllegalArgumentException("********** MibeNia: amount is less than 0.01 **********");
            }
            if (Preconditions.isCharEmpty(orderId)) {
                throw new IllegalArgumentException("********** MibeNia: orderId is null **********");
            }
            if (Preconditions.isCharEmpty(subject)) {
                throw new IllegalArgumentException("********** MibeNia: subject is null **********");
            }
            if (Preconditions.isCharEmpty(notifyUrl)) {
                throw new IllegalArgumentException("********** MibeNia: notifyUrl is null **********");
            }

            final String defaultBody = "交易详情:";
            // A missing body defaults to the prefix plus the already-checked subject, e.g. subject
            // "VIP" gives "交易详情:VIP".
            if (Preconditions.isCharEmpty(body)) {
                this.body = defaultBody + this.subject;
            }
            PaySDKSettingBean setting = new PaySDKSettingBean();
            // The app key comes from the Application's meta-data, and build() fails when none is
            // found.
            setting.appKey = Preconditions.checkNotNull(AppInfoUtils.getAppMetaData(activity.getApplication()), "********** MibeNia: appkey is null **********");
            setting.packageName = AppInfoUtils.getAppPackageName(activity.getApplication());
            setting.model = this.model;
            // Keys are copied only when non-empty; otherwise the setting keeps its own defaults.
            if (!Preconditions.isCharEmpty(rsaPrivateKey)) {
                setting.privateRSAKey = rsaPrivateKey;
            }
            if (!Preconditions.isCharEmpty(md5Key)) {
                setting.privateMD5Key = md5Key;
            }

            ArrayList channels = null;
            if (model == MibeNia.MODEL_STANDARD) {
                // Standard mode needs at least one enabled channel, or build() throws.
                if (!isAlipay && !isWXpay && !isBaidupay && !isUnionpay
                        && !isJdpay && !isYeepay && !isBaiduWappay && !isFqpay) {// 无可用支付方式
                    throw new IllegalStateException("********** MibeNia: payment channel are all closed **********");
                }
                channels = new ArrayList();
                // The order of these blocks fixes the order of the list, which is the row order
                // when an adapter shows it by position.
                if (isAlipay) {
                    channels.add(new PayChannelBean(PayChannels.ALIPAY_CHANNEL, aliFlag));
                }
                if (isWXpay) {
                    channels.add(new PayChannelBean(PayChannels.WECHAT_CHANNEL, wxFlag));
                }
                if (isBaidupay) {
                    channels.add(new PayChannelBean(PayChannels.BAIDU_CHANNEL, bdFlag));
                }
                if (isUnionpay) {
                    channels.add(new PayChannelBean(PayChannels.YINLIAN_CHANNEL, upFlag));
                }
                if (isJdpay) {
                    channels.add(new PayChannelBean(PayChannels.JD_CHANNEL, jdFlag));
                }
                if (isYeepay) {
                    channels.add(new PayChannelBean(PayChannels.YEEPAY_CHANNEL, yeeFlag));
                }
                if (isBaiduWappay) {
                    channels.add(new PayChannelBean(PayChannels.BAIDU_WAP_CHANNEL, bdwapFlag));
                }
                if (isFqpay) {
                    channels.add(new PayChannelBean(PayChannels.FQ_WAP_CHANNEL, fqFlag));
                }
            }
            // The amount passes through NumberUtils.toCents before entering the order.
            OrderBean order = new OrderBean(orderId, subject, body, NumberUtils.toCents(amout), notifyUrl, phone);
            return new MibeNiaPay(activity, setting, channels, order);
        }


    }
}
