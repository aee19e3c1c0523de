/*
 * Client for the charge endpoints. The constructor builds a Retrofit service against `DOMAIN_URL`
 * + "charge/" using helpers inherited from `BaseApiService`. Each public method calls the matching
 * `ChargeApiService` endpoint and applies `schedulersTransformer()` and then `transformer()`,
 * returning an rx `Observable` that does nothing until subscribed.
 */
package com.sysanor.hanhua.api.charge;

import com.sysanor.hanhua.api.BaseApiService;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.ChargeProduct;
import com.sysanor.hanhua.bean.OrderForPay;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

public class ChargeApi extends BaseApiService{

    /**
     * This static field is public and not final; it is read only in the constructor, so changing
     * it affects only instances created afterwards.
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL + "charge/";

    private ChargeApiService mChargeApiService;

    public ChargeApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(requestHelper, okHttpClient);

        // The Retrofit instance is built once per `ChargeApi`, and all three calls share the
        // resulting service.
        Retrofit retrofit = createRetrofit(baseUrl);
        mChargeApiService = retrofit.create(ChargeApiService.class);
    }

    /**
     * 获取商品列表
     */
    public Observable<BaseResponseData<List<ChargeProduct>>> getProductList() {
        return mChargeApiService.getProductList()
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /**
     * This maps to the "saveOrderInfo" POST; `coinValue` is sent as an int while the other values
     * are strings.
     */
    public Observable<BaseResponseData<OrderForPay>> getOrderInfoForPay(String userId,String productId,String amount,String chargeType,int coinValue) {
        return mChargeApiService.getOrderForPay(userId,productId,amount,chargeType,coinValue)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    public Observable<BaseResponseData<OrderForPay>> getOrderStatus(String orderId) {
        return mChargeApiService.getOrderStatus(orderId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }
}
