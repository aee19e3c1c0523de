package com.mibenia.paysdk.channel;

import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;

/**
 * A payment channel: starts one provider's payment flow and maps that provider's result codes to a
 * MibeNiaResult.
 */
public interface PayChannel {

    /**
     * @return 是否启动某种支付通道成功
     * @Descr 支付
     */
    boolean pay(ChargeExtraBean extra);

    /**
     * @return 解析支付结果
     * @Descr 解析支付结果
     */
    MibeNiaResult parseResult(String code, String memo);

}
