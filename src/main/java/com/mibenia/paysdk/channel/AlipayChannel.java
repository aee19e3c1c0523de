/*
 * Starts an Alipay payment from a server-prepared charge: pay checks the charge fields,
 * launchAlipay joins them into one request with the URL-encoded signature appended, and a new
 * thread hands that request to the Alipay PayTask. PayTask returns the outcome as a string, which
 * PayResult splits into status and memo. parseResult passes both on unchanged, and the manager's
 * sendResult delivers them. A false return from pay leaves reporting to PaymentManager; after a
 * true return the result arrives later from AlipayTask.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import com.alipay.sdk.app.PayTask;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.channel.alipay.PayResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayChannel extends BaseChannel implements PayChannel {

    @Override
    public boolean pay(ChargeExtraBean extra) {
        // Each of the eleven strings written into the request must be non-empty; a false return
        // makes PaymentManager report code 5000 instead of launching.
        if (extra == null || isCharEmpty(extra.outTradeNo) || isCharEmpty(extra.subject)
                || isCharEmpty(extra.body) || isCharEmpty(extra.totalFee) || isCharEmpty(extra.partner)
                || isCharEmpty(extra.sellerId) || isCharEmpty(extra.sign) || isCharEmpty(extra.notifyUrl)
                || isCharEmpty(extra.inputCharset) || isCharEmpty(extra.service) || isCharEmpty(extra.paymentType)) {
            return false;
        }
        launchAlipay(extra);
        return true;
    }

    private void launchAlipay(ChargeExtraBean extra) {
        String orderString = buildOrderString(extra);
        String encodeSign = null;
        try {
            // Only the signature is URL-encoded; buildOrderString joins the other values as they
            // are.
            encodeSign = URLEncoder.encode(extra.sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder(orderString);
        // The signature parts follow the ten order fields, e.g.
        // partner=P&seller_id=S&...&_input_charset=C&sign=ENC&sign_type=RSA, with the sign type
        // fixed to RSA.
        builder.append("&sign=").append(encodeSign).append("&sign_type=RSA");
        // alipay.pay returns only once it has the result, so running it on its own thread keeps
        // that wait off the calling thread.
        new Thread(new AlipayTask(this, builder.toString())).start();
    }

    /**
     * Joins the fields in a fixed order, partner first and _input_charset last, as name=value
     * pairs separated by '&', without encoding.
     */
    private String buildOrderString(ChargeExtraBean extra) {
        StringBuilder builder = new StringBuilder();
        builder
                // partner
                .append("partner=").append(extra.partner)
                        // seller_id
                .append("&").append("seller_id=").append(extra.sellerId)
                        // out_trade_no
                .append("&").append("out_trade_no=").append(extra.outTradeNo)
                        // subject
                .append("&").append("subject=").append(extra.subject)
                        // body
                .append("&").append("body=").append(extra.body)
                        // total_fee
                .append("&").append("total_fee=").append(extra.totalFee)
                        // notify_url
                .append("&").append("notify_url=").append(extra.notifyUrl)
                        // service
                .append("&").append("service=").append(extra.service)
                        // payment_type
                .append("&").append("payment_type=").append(extra.paymentType)
                        // _input_charset
                .append("&").append("_input_charset=").append(extra.inputCharset)
        ;
        return builder.toString();
    }

    @Override
    public MibeNiaResult parseResult(String code, String memo) {
        return new MibeNiaResult(code, memo);
    }


    /**
     * Holds the channel until the payment is done, since nothing else keeps it alive and its
     * result must be sent.
     */
    private static class AlipayTask implements Runnable {

        private final AlipayChannel channel;

        private final String orderString;

        private AlipayTask(AlipayChannel channel, String orderString) {
            this.channel = channel;
            this.orderString = orderString;
        }

        @Override
        public void run() {
            if (channel != null) {
                PayTask alipay = new PayTask(channel.manager.getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderString);
                // The status parsed from the string returned by pay becomes the result code, and
                // the memo becomes its message.
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getMemo();
                String resultStatus = payResult.getResultStatus();
                // 将订单结果通知Android应用
                MibeNiaResult mibeNiaResult = channel.parseResult(resultStatus, resultInfo);
                // sendResult may be called from this background thread because the manager posts
                // the result to a handler on the main looper.
                channel.manager.sendResult(mibeNiaResult);
            }
        }
    }
}
