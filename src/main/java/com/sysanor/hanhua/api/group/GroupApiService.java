package com.sysanor.hanhua.api.group;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.GroupInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Relative paths here resolve against GroupApi.baseUrl, so each is a segment under "group/".
 */
public interface GroupApiService {


    /**
     * 获取群
     *
     * @param pageNum  页码
     * @param pageSize 每页大小
     */
    @GET("getGroupList")
    Observable<BaseResponseData<List<GroupInfo>>> getGroupList(@Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 根据群ID获取信息
     *
     * @param groupId 群ID
     */
    @GET("getGroupById")
    Observable<BaseResponseData<GroupInfo>> getGroupInfo(@Query("groupId") String groupId);

    /**
     * 根据群地址获取群信息
     */
    @GET("getGroupByAddress")
    Observable<BaseResponseData<GroupInfo>> getGroupInfoByAddress(@Query("province") String province, @Query("city") String city, @Query("country") String country);

    /**
     * 修改群名称
     *
     * @param groupId 群ID
     * @param name  新名字
     */
    @FormUrlEncoded
    @POST("updateGroupInfo")
    Observable<BaseResponseData<EmptyObject>> updateGroupName(@Field("id") String groupId, @Field("name") String name);

    /**
     * 修改群公告
     *
     * @param groupId 群ID
     */
    @FormUrlEncoded
    @POST("updateGroupInfo")
    Observable<BaseResponseData<EmptyObject>> updateGroupBulletin(@Field("id") String groupId, @Field("bulletin") String bulletin);

    /**
     * 禁言某个用户
     *
     * @param userId  用户ID
     * @param groupId 群ID
     * @param minute  分钟
     */
    @FormUrlEncoded
    @POST("addGagUser")
    Observable<BaseResponseData<String>> addGagUser(@Field("userId") String userId, @Field("groupId") String groupId, @Field("minute") int minute);

    /**
     * 解除禁言某个用户
     *
     * @param userId  用户ID
     * @param groupId 群ID
     */
    @FormUrlEncoded
    @POST("delGagUser")
    Observable<BaseResponseData<EmptyObject>> delGagUser(@Field("userId") String userId, @Field("groupId") String groupId);

    /**
     * 屏蔽用户
     *
     * @param userId  用户ID
     * @param groupId 群ID
     * @param minute  分钟
     */
    @FormUrlEncoded
    @POST("addBlockUser")
    Observable<BaseResponseData<String>> addBlockUser(@Field("userId") String userId, @Field("groupId") String groupId, @Field("minute") int minute);


    /**
     * 解除屏蔽用户
     *
     * @param userId  用户ID
     * @param groupId 群ID
     */
    @FormUrlEncoded
    @POST("delBlockUser")
    Observable<BaseResponseData<String>> delBlockUser(@Field("userId") String userId, @Field("groupId") String groupId);
}
