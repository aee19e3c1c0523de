/*
 * Fixed description arrays for the cashier channels, each read by index: 0 is the channel flag, 1
 * the displayed title and 2 the icon's asset path. PayChannelBean copies these three entries in
 * that order.
 */
package com.mibenia.paysdk.config;

/**
 * Cashier channels: {channel flag, title, icon asset path}.
 */
public class PayChannels {

    public static final String[] ALIPAY_CHANNEL = {"ali_pay_app", "支付宝支付", "mibenia/alipay.png"};
    public static final String[] WECHAT_CHANNEL = {"wx_pay_app", "微信支付", "mibenia/wechat.png"};
    public static final String[] BAIDU_CHANNEL = {"bd_pay_api", "百度钱包", "mibenia/baidu.png"};
    public static final String[] YINLIAN_CHANNEL = {"yl_pay_api", "银联支付", "mibenia/unionpay.png"};
    public static final String[] JD_CHANNEL = {"jd_pay_api", "京东支付", "mibenia/jd.png"};
    /**
     * The deprecated Yeepay channel.
     */
    public static final String[] YEEPAY_CHANNEL = {"yb_pay_api", "易宝支付", "mibenia/yeepay.png"};
    /**
     * Shares its icon asset with the Baidu app channel above.
     */
    public static final String[] BAIDU_WAP_CHANNEL = {"bd_pay_wap", "百度钱包网页支付", "mibenia/baidu.png"};
    public static final String[] FQ_WAP_CHANNEL = {"fq_pay_wap", "分期支付", "mibenia/fq.png"};

    /**
     * Badges for channel flags 1 and 2.
     */
    public static final String[] NEW_TAG_ICONS = {"mibenia/tag_new.png", "mibenia/tag_recommend.png"};
}
