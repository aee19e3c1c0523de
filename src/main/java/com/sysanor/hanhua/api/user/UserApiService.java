/*
 * Declares the Retrofit contract for the user endpoints, which UserApi turns into a working client
 * and wraps one method at a time. Each method returns an RxJava Observable of BaseResponseData
 * around the expected body type. Paths are relative and resolve against the base URL given to
 * Retrofit. GET methods put their arguments into @Query parameters, while @FormUrlEncoded POST
 * methods send @Field form fields, and saveUserConfig sends its whole map through @FieldMap. The
 * names sent to the server come from the annotations, not from the Java parameter names, and
 * several of them differ.
 */
package com.sysanor.hanhua.api.user;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.ContactEntity;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.SendCodeResponse;
import com.sysanor.hanhua.bean.ThirdLoginResponse;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.bean.UserConfig;
import com.sysanor.hanhua.bean.UserLevelInfo;
import com.sysanor.hanhua.bean.UserLocation;
import com.sysanor.hanhua.bean.UserNotifyMessage;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApiService {

    /*
        用户登录
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponseData<User>> login(@Field("phone") String phoneNum,
                                             @Field("password") String password);

    /*
        获取注册验证码
     */
    @FormUrlEncoded
    @POST("sendRegCode")
    Observable<BaseResponseData<SendCodeResponse>> sendRegCode(@Field("phone") String phoneNum);

    /*
        注册
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseResponseData<User>> register(@Field("phone") String phoneNum,
                                                @Field("password") String password,
                                                @Field("vcode") String vcode);

    /*
        通过电话号码获取用户ID
     */
    @GET("fetchUserId")
    Observable<BaseResponseData<List<String>>> fetchUserId(@Query("phone") String phoneNum);

    /*
        保存用户信息
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<BaseResponseData<User>> saveUserInfo(@Field("id") String id,
                                                    @Field("userId") String userId,
                                                    @Field("userNickname") String userNickname,
                                                    @Field("sex") String sex,
                                                    @Field("imageUrl") String imageUrl);

    /*
        修改登录密码
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<BaseResponseData<User>> modifyPassword(@Field("id") String id, @Field("password") String newPwd);

    /*
        获取用户信息
     */
    @GET("userInfo")
    Observable<BaseResponseData<User>> getUserInfo(@Query("id") String id, @Query("ownId") String ownId);

    /*
        上传当前定位
     */
    @FormUrlEncoded
    @POST("updateUserLocation")
    Observable<BaseResponseData<GroupInfo>> updateLocation(@Field("userId") String id,
                                                           @Field("province") String province,
                                                           @Field("city") String city,
                                                           @Field("country") String country,
                                                           @Field("street") String street,
                                                           @Field("longitude") double longitude,
                                                           @Field("latitude") double latitude,
                                                           @Field("isChangeCircle") int type);

    /*
        获取用户Token
     */
    @FormUrlEncoded
    @POST("fetchToken")
    Observable<BaseResponseData<String>> fetchToken(@Field("id") String userId);


    /*
        获取好友/通讯录
     */
    @GET("getUserContactList")
    Observable<BaseResponseData<List<ContactEntity>>> getUserContactList(@Query("userId") String userId);

    /*
        获取用户当前所在的区域
     */
    @GET("getUserCurrentGroup")
    Observable<BaseResponseData<GroupInfo>> getUserCurrentGroup(@Query("userId") String selfId);

    /*
        获取用户所有的区域
     */
    @GET("getUserGroup")
    Observable<BaseResponseData<List<GroupInfo>>> getUserGroup(@Query("userId") String selfId);

    /*
        获取区域的人
     */
    @GET("getUserLocationByGroupId")
    Observable<BaseResponseData<List<User>>> getUserLocationByGroupId(@Query("groupId") String groupId, @Query("page") int page, @Query("pageSize") int pageSize);

    /*
        添加好友/通讯录
     */
    @FormUrlEncoded
    @POST("addUserContact")
    Observable<BaseResponseData<EmptyObject>> addUserContact(@Field("userId") String userId, @Field("contactId") String contactId);

    /*
        设置区域管理员
     */
    @FormUrlEncoded
    @POST("setGroupManager")
    Observable<BaseResponseData<EmptyObject>> setGroupManager(@Field("userId") String id, @Field("groupId") String groupId, @Field("groupCost") double groupCost);

    /*
        用户切换当前区域
     */
    @FormUrlEncoded
    @POST("swithchUserGroup")
    Observable<BaseResponseData<GroupInfo>> swithchUserGroup(@Field("userId") String userId, @Field("groupId") String groupId);

    /*
        找回密码
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<BaseResponseData<User>> findPassword(@Field("id") String userId, @Field("phoneNum") String phoneNum,
                                                    @Field("password") String newPwd,
                                                    @Field("vodeCode") String vcode);

    /*
        修改用户头像
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<BaseResponseData<User>> modifyUserPortrait(@Field("id") String userId, @Field("imageUrl") String imageUrl);

    /*
        获取消息列表
     */
    @GET("getUserMsgList")
    Observable<BaseResponseData<List<UserNotifyMessage>>> getUserMsgList(@Query("userId") String userId,
                                                                         @Query("page") int page);

    /*
        获取用户设置信息
     */
    @GET("getUserConfig")
    Observable<BaseResponseData<List<UserConfig>>> getUserConfig(@Query("userId") String userId);

    /*
        保存用户设置信息
     */
    @FormUrlEncoded
    @POST("saveUserConfig")
    Observable<BaseResponseData<EmptyObject>> saveUserConfig(@FieldMap Map<String, String> param);

    /*
        获取账户等级信息
     */
    @GET("getUserChargeInfo")
    Observable<BaseResponseData<UserLevelInfo>> getUserChargeInfo(@Query("userId") String userId);

    /*
        getAllUserLocation
     */
    @GET("getAllLocation")
    Observable<BaseResponseData<List<UserLocation>>> getAllUserLocation();

    /*
        thirdLogin
     */
    @FormUrlEncoded
    @POST("thirdLogin")
    Observable<BaseResponseData<ThirdLoginResponse>> thirdLogin(@Field("outId") String outId,
                                                                @Field("nickname") String nickName,
                                                                @Field("accountType") String platType,
                                                                @Field("headIcon") String headImg,
                                                                @Field("sex") String sex);

    /*
        修改登录密码
     */
    @FormUrlEncoded
    @POST("updatePassword")
    Observable<BaseResponseData<EmptyObject>> updatePassword(@Field("id") String id, @Field("oldPassword") String oldPassword,
                                                             @Field("newPassword") String newPassword);

    /*
        addBlacklist
     */
    @FormUrlEncoded
    @POST("addBlacklist")
    Observable<BaseResponseData<String>> addBlacklist(@Field("userId") String userId, @Field("blackUserId") String blackUserId);

    /*
        removeBlacklist
     */
    @FormUrlEncoded
    @POST("removeBlacklist")
    Observable<BaseResponseData<String>> removeBlacklist(@Field("userId") String userId, @Field("blackUserId") String blackUserId);
}
