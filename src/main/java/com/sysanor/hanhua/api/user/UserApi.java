/*
 * Gives the app one entry point for the user server endpoints. The constructor builds a Retrofit
 * client against baseUrl and generates the UserApiService implementation. Each public method then
 * passes its arguments to the matching interface method. Every returned Observable goes through
 * the inherited schedulersTransformer and then transformer, in that order, so all endpoints share
 * one pipeline. Some methods rename or fix arguments on the way, so the names sent to the server
 * come from the interface annotations, not from the parameter names here.
 */
package com.sysanor.hanhua.api.user;

import com.sysanor.hanhua.api.BaseApiService;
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
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Extends BaseApiService to reuse its createRetrofit builder and its two Observable transformers.
 */
public class UserApi extends BaseApiService {

    /**
     * Read once, in the constructor. Assigning a new value only affects UserApi instances created
     * afterwards; existing instances keep the URL they were built with.
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL;

    /**
     * Set only in the constructor and used by every request method below.
     */
    private UserApiService mUserService;


    /**
     * Builds the service eagerly, so a constructed UserApi is ready for requests with no further
     * setup.
     */
    public UserApi(RequestHelper requestHelper, OkHttpClient client) {
        super(requestHelper, client);

        // The relative paths in UserApiService resolve against this base URL.
        Retrofit retrofit = createRetrofit(baseUrl);
        // Retrofit generates the implementation from the annotations on UserApiService.
        mUserService = retrofit.create(UserApiService.class);
    }

    /*
       User login
     */
    public Observable<BaseResponseData<User>> login(String phoneNum, String password) {
        // Sends the form fields phone and password.
        return mUserService.login(phoneNum, password)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
       获取注册验证码
     */
    public Observable<BaseResponseData<SendCodeResponse>> sendRegCode(String phoneNum) {
        // register takes the code requested here as its vcode argument.
        return mUserService.sendRegCode(phoneNum)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        注册
     */
    public Observable<BaseResponseData<User>> register(String phoneNum, String password, String vcode) {
        // Sends the form fields phone, password and vcode.
        return mUserService.register(phoneNum, password, vcode)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
       通过电话号码获取用户ID
     */
    public Observable<BaseResponseData<List<String>>> fetchUserId(String phoneNum) {
        // Sends phoneNum as the phone query parameter, and the body is a list of strings rather
        // than a single id.
        return mUserService.fetchUserId(phoneNum)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        保存用户信息
     */
    public Observable<BaseResponseData<User>> saveUserInfo(String userId,
                                                      String userName,
                                                      String nickName,
                                                      String sex,
                                                      String headImage) {
        // Arguments map by position: userId is sent as id, userName as userId, nickName as
        // userNickname and headImage as imageUrl. Keep both signatures in the same order.
        return mUserService.saveUserInfo(userId, userName, nickName, sex, headImage)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        修改登录密码
     */
    public Observable<BaseResponseData<User>> modifyPassword(String userId, String newPwd) {
        // Posts to modifyUserInfo, the same path that saveUserInfo uses, and sends only id and
        // password.
        return mUserService.modifyPassword(userId, newPwd)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取用户信息
     */
    public Observable<BaseResponseData<User>> getUserInfo(String userId, String selfId) {
        // userId is sent as the id query and selfId as ownId, so the first argument is the user
        // being looked up.
        return mUserService.getUserInfo(userId, selfId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        上传当前定位
     */
    public Observable<BaseResponseData<GroupInfo>> updateLocation(String userId, String province, String city,
                                                               String district, String street,
                                                               double longitude, double latitude, int type) {
        // Parameters map by position onto the interface fields. district is sent as "country", and
        // type as "isChangeCircle". Keep both signatures in the same order.
        return mUserService.updateLocation(userId, province, city, district, street, longitude, latitude, type)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取用户Token
     */
    public Observable<BaseResponseData<String>> fetchToken(String userId) {
        // userId is sent in the form field named id.
        return mUserService.fetchToken(userId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取好友/通讯录
     */
    public Observable<BaseResponseData<List<ContactEntity>>> getUserContactList(String userId) {
        // userId goes out as a query parameter on a GET request.
        return mUserService.getUserContactList(userId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取用户当前所在的区域
     */
    public Observable<BaseResponseData<GroupInfo>> getUserCurrentGroup(String userId) {
        // Returns a single GroupInfo, whereas getUserGroup returns all of the user's groups as a
        // list.
        return mUserService.getUserCurrentGroup(userId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取用户所有的区域
     */
    public Observable<BaseResponseData<List<GroupInfo>>> getUserGroup(String userId) {
        return mUserService.getUserGroup(userId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取区域的人
     */
    public Observable<BaseResponseData<List<User>>> getUserLocationByGroupId(String groupId) {
        // Page and page size are fixed at 1 and 1000, so this asks only for the first page of up
        // to 1000 entries. Callers cannot page further through this method.
        return mUserService.getUserLocationByGroupId(groupId, 1, 1000)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        添加好友/通讯录
     */
    public Observable<BaseResponseData<EmptyObject>> addUserContact(String userId, String contactId) {
        // Posts userId and contactId as form fields.
        return mUserService.addUserContact(userId, contactId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        设置区域管理员
     */
    public Observable<BaseResponseData<EmptyObject>> setGroupManager(String userId, String groupId, double groupCost) {
        // groupCost is sent as a double form field.
        return mUserService.setGroupManager(userId, groupId, groupCost)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        用户切换当前区域
     */
    public Observable<BaseResponseData<GroupInfo>> switchUserGroup(String userId, String groupId) {
        // The interface method and its endpoint path are both spelled swithchUserGroup. Renaming
        // the path in UserApiService would change the request URL.
        return mUserService.swithchUserGroup(userId, groupId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        找回密码
     */
    public Observable<BaseResponseData<User>> findPassword(String userId, String phoneNum, String pwd, String vcode) {
        // Posts to modifyUserInfo with pwd as password and vcode in a field named vodeCode, which
        // differs from the vcode field that register uses.
        return mUserService.findPassword(userId, phoneNum, pwd, vcode)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        修改个人头像
     */
    public Observable<BaseResponseData<User>> modifyUserPortrait(String userId, String headImg) {
        // Changes only the avatar: userId is sent as id and headImg as imageUrl to modifyUserInfo.
        return mUserService.modifyUserPortrait(userId, headImg)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取用户消息列表
     */
    public Observable<BaseResponseData<List<UserNotifyMessage>>> getUserMsgList(String userId, int page) {
        // page is passed straight through as a query parameter, and no default page is applied
        // here.
        return mUserService.getUserMsgList(userId, page)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取用户设置信息
     */
    public Observable<BaseResponseData<List<UserConfig>>> getUserConfig(String userId) {
        return mUserService.getUserConfig(userId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        保存用户设置信息
     */
    public Observable<BaseResponseData<EmptyObject>> saveUserConfig(Map<String, String> param) {
        // Each key and value in param becomes one form field, so the caller chooses the field
        // names; no keys are added here.
        return mUserService.saveUserConfig(param)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        获取账户等级信息
     */
    public Observable<BaseResponseData<UserLevelInfo>> getUserChargeInfo(String userId) {
        // Calls the getUserChargeInfo path and reads the body as UserLevelInfo.
        return mUserService.getUserChargeInfo(userId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        getAllUserLocation
     */
    public Observable<BaseResponseData<List<UserLocation>>> getAllUserLocation() {
        // Takes no arguments and calls the getAllLocation path, whose name differs from this
        // method's.
        return mUserService.getAllUserLocation()
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        第三方登录
     */
    public Observable<BaseResponseData<ThirdLoginResponse>> thirdLogin(String outId, String nickName, String platType, String headImg, String sex) {
        // nickName is sent as nickname, platType as accountType and headImg as headIcon, while
        // outId and sex keep their names.
        return mUserService.thirdLogin(outId, nickName, platType, headImg, sex)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        修改登录密码
     */
    public Observable<BaseResponseData<EmptyObject>> updatePassword(String userId, String oldPwd, String newPwd) {
        // Posts both oldPassword and newPassword to the updatePassword path, unlike
        // modifyPassword, which sends only the new one to modifyUserInfo.
        return mUserService.updatePassword(userId, oldPwd, newPwd)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        addBlacklist
     */
    public Observable<BaseResponseData<String>> addBlacklist(String userId, String blackUserId) {
        // Posts userId and blackUserId, and the response body is a String.
        return mUserService.addBlacklist(userId, blackUserId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    /*
        removeBlacklist
     */
    public Observable<BaseResponseData<String>> removeBlacklist(String userId, String blackUserId) {
        // Sends the same fields as addBlacklist to the removeBlacklist path.
        return mUserService.removeBlacklist(userId, blackUserId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }
}
