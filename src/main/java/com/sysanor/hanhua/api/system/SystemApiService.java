/*
 * Declares the system/ endpoints: a form POST for feedback and a GET with no parameters for
 * version info.
 */
package com.sysanor.hanhua.api.system;

import com.sysanor.hanhua.bean.AppVersion;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface SystemApiService {
    @FormUrlEncoded
    @POST("saveFeedbackInfo")
    Observable<BaseResponseData<EmptyObject>> saveFeedbackInfo(@Field("userId") String userId, @Field("feedbackContent") String feedbackContent);

    /**
     * 检查新版本
     */
    @GET("getAppVerInfo")
    Observable<BaseResponseData<AppVersion>> getAppVersion();
}
