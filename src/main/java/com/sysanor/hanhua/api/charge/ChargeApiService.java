/*
 * Retrofit interface for three charge endpoints, resolved against the base URL of whatever
 * Retrofit instance creates it. It lists products with a GET, saves an order as a form-encoded
 * POST, and reads order status with a GET that carries `orderId` as a query parameter.
 */
package com.sysanor.hanhua.api.charge;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.ChargeProduct;
import com.sysanor.hanhua.bean.OrderForPay;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ChargeApiService {

    @GET("getProductList")
    Observable<BaseResponseData<List<ChargeProduct>>> getProductList();

    @FormUrlEncoded
    @POST("saveOrderInfo")
    Observable<BaseResponseData<OrderForPay>> getOrderForPay(@Field("userId") String userId, @Field("productId") String productId,
                                                             @Field("amount") String amount, @Field("chargeType") String chargeType, @Field("coinValue") int coinValue);

    @GET("getOrderStatus")
    Observable<BaseResponseData<OrderForPay>> getOrderStatus(@Query("orderId") String orderId);
}
