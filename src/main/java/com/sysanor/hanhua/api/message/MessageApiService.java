/*
 * Declares the board/ endpoints that Retrofit turns into the proxy used by MessageApi. Posts are
 * form-encoded through @Field, and reads pass their values as @Query parameters. Retrofit leaves a
 * null argument of either kind out of the request. Because the proxy is built from these
 * annotations, renaming a field or query key changes what the server receives, not just the Java
 * code.
 */
package com.sysanor.hanhua.api.message;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.MessageBoard;
import com.sysanor.hanhua.bean.PushMessage;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getPushMessageList sends its userId under the toUserId query name, and its path resolves to
 * board/push/getPushMessageList against MessageApi's base URL. hateOrLikeBoard posts its two ints
 * as the hate and like form fields.
 */
public interface MessageApiService {

    /**
     * 发送留言板消息
     *
     * @param groupId    群ID
     * @param contentText 留言内容
     * @param userId    用户ID
     */
    @FormUrlEncoded
    @POST("saveBoardInfo")
    Observable<BaseResponseData<EmptyObject>> saveMessageBoardInfo(@Field("groupId") String groupId,
                                                                   @Field("contentText") String contentText,
                                                                   @Field("userId") String userId,
                                                                   @Field("imgs") String[] imgs);

    /**
     * 获取留言板列表
     *
     * @param groupId  群ID
     * @param page     页码
     * @param pageSize 每页大小
     */
    @GET("getBoardByGroupIdPage")
    Observable<BaseResponseData<List<MessageBoard>>> getBoardList(@Query("groupId") String groupId,
                                                                  @Query("userId") String userId,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取用户的推送消息
     */
    @GET("push/getPushMessageList")
    Observable<BaseResponseData<List<PushMessage>>> getPushMessageList(@Query("toUserId") String userId);

    /**
     * 我的喜欢，不喜欢操作
     *
     * @param id             留言板ID
     * @param userId         用户ID
     * @param hateNumber     不喜欢
     * @param likeNumber     喜欢
     */
    @FormUrlEncoded
    @POST("hateOrLikeBoard")
    Observable<BaseResponseData<EmptyObject>> hateOrLikeBoard(@Field("id") String id, @Field("userId") String userId, @Field("hate") int hateNumber, @Field("like") int likeNumber);
}
