/*
 * Retrofit declarations for the world channel endpoints, resolved against the base URL that
 * WorldChannelApi hands to Retrofit: a GET that pages messages through query parameters and a
 * form-encoded POST that sends one message.
 */
package com.sysanor.hanhua.api.worldchannel;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.SendWorldMessageResponseData;
import com.sysanor.hanhua.bean.WorldChannelMessage;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WorldChannelApiService {
    @GET("getWorldChannelInfo")
    Observable<BaseResponseData<List<WorldChannelMessage>>> getWorldChannelInfo(@Query("userId") String userId, @Query("page") int page, @Query("pageSize") int size);

    /**
     * Retrofit requires FormUrlEncoded on a method that uses Field parameters, and each Field is
     * sent as a form field under the given name.
     */
    @FormUrlEncoded
    @POST("saveWorldChannelInfo")
    Observable<BaseResponseData<SendWorldMessageResponseData>> saveWorldChannelInfo(@Field("userId") String userId,
                                                                                            @Field("channelContent") String channelContent,
                                                                                            @Field("groupId") String groupId);
}
