/*
 * Maps a pay type string to a new channel by comparing it, in turn, with the first element of each
 * PayChannels array.
 */
package com.mibenia.paysdk.channel;

import com.mibenia.paysdk.config.PayChannels;

public class ChannelFactory {

    /**
     * @return 支付通道
     * @Descr 获取支付通道
     */
    public static PayChannel create(String payType) {
        PayChannel channel = null;
        if (PayChannels.ALIPAY_CHANNEL[0].equals(payType)) {
            channel = new AlipayChannel();
        } else if (PayChannels.WECHAT_CHANNEL[0].equals(payType)) {// 微信
            channel = new WeChatChannel();
        } else if (PayChannels.BAIDU_CHANNEL[0].equals(payType)) {
            channel = new BaiduChannel();
        } else if (PayChannels.YINLIAN_CHANNEL[0].equals(payType)) {
            channel = new UnionPayChannel();
        } else if (PayChannels.JD_CHANNEL[0].equals(payType)) {
            channel = new JdChannel();
        } else if (PayChannels.YEEPAY_CHANNEL[0].equals(payType)) {
            // This type gets NoOpChannel, whose pay returns false, so it always ends in code 5000
            // from PaymentManager.
            channel = new NoOpChannel();
        } else if (PayChannels.BAIDU_WAP_CHANNEL[0].equals(payType)) {
            channel = new WapChannel();
        } else if (PayChannels.FQ_WAP_CHANNEL[0].equals(payType)) {
            channel = new WebChannel();
        } else {
            // Unknown types end here, and so does null, because equals on each constant returns
            // false for null.
            throw new RuntimeException("未适配此支付通道");
        }
        return channel;
    }

}
