/*
 * Declares the two present/ endpoints: a GET with no parameters for the gift list, and a form POST
 * whose fields all come from one map.
 */
package com.sysanor.hanhua.api.present;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.Gift;
import com.sysanor.hanhua.bean.PresentHistory;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface PresentApiService {
    @GET("getPresentCodeList")
    Observable<BaseResponseData<List<Gift>>> getPresentCodeList();

    @FormUrlEncoded
    @POST("savePresentHistoryInfo")
    Observable<BaseResponseData<PresentHistory>> savePresentHistoryInfo(@FieldMap Map<String, Object> map);
}
