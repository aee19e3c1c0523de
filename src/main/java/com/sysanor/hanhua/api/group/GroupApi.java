/*
 * Exposes the group endpoints as Observables. The constructor builds a Retrofit instance on
 * baseUrl and creates the GroupApiService proxy. Each public method passes its arguments unchanged
 * to the matching proxy method, then applies the base class's schedulersTransformer() and after it
 * transformer(). Retrofit Observables are cold, so no request is sent until something subscribes.
 */
package com.sysanor.hanhua.api.group;

import com.sysanor.hanhua.api.BaseApiService;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

public class GroupApi extends BaseApiService {

    /**
     * Only the constructor reads this static field, so reassigning it affects only instances built
     * afterward. The trailing slash matters to Retrofit: a relative path such as getGroupList
     * resolves to DOMAIN_URL + "group/getGroupList".
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL + "group/";

    private GroupApiService mGroupApiService;

    public GroupApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(requestHelper, okHttpClient);
        Retrofit retrofit = createRetrofit(baseUrl);
        mGroupApiService = retrofit.create(GroupApiService.class);
    }


    public Observable<BaseResponseData<List<GroupInfo>>> getGroupList(int page, int size) {
        // page and size go out as the page and pageSize query parameters.
        return mGroupApiService.getGroupList(page, size).compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<GroupInfo>> getGroupInfo(String id) {
        return mGroupApiService.getGroupInfo(id).compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<GroupInfo>> getGroupInfoByAddress(String province, String city, String country) {
        // Retrofit drops a query parameter whose value is null, so any of the three address parts
        // may go unsent.
        return mGroupApiService.getGroupInfoByAddress(province, city, country).compose(schedulersTransformer()).compose(transformer());
    }

    /**
     * 修改群名称
     */
    public Observable<BaseResponseData<EmptyObject>> updateGroupName(String id, String name) {
        // Uses the same updateGroupInfo endpoint as updateGroupBulletin and sends only the id and
        // name form fields.
        return mGroupApiService.updateGroupName(id, name).compose(schedulersTransformer()).compose(transformer());
    }

    /**
     * 修改群公告
     */
    public Observable<BaseResponseData<EmptyObject>> updateGroupBulletin(String id, String bulletin) {
        return mGroupApiService.updateGroupBulletin(id, bulletin).compose(schedulersTransformer()).compose(transformer());
    }

    /**
     * 禁言单个用户
     */
    public Observable<BaseResponseData<String>> addGagUser(String userId, String groupId, int minute) {
        // minute is posted as given with no range check, so zero or negative values reach the
        // server unchanged.
        return mGroupApiService.addGagUser(userId, groupId, minute).compose(schedulersTransformer()).compose(transformer());
    }

    /**
     * 取消禁言单个用户
     */
    public Observable<BaseResponseData<EmptyObject>> delGagUser(String userId, String groupId) {
        return mGroupApiService.delGagUser(userId, groupId).compose(schedulersTransformer()).compose(transformer());
    }

    /**
     * 屏蔽用户
     */
    public Observable<BaseResponseData<String>> addBlockUser(String userId, String groupId, int minute) {
        return mGroupApiService.addBlockUser(userId, groupId, minute).compose(schedulersTransformer()).compose(transformer());
    }

    /**
     * 取消屏蔽用户
     */
    public Observable<BaseResponseData<EmptyObject>> delBlockUser(String userId, String groupId) {
        return mGroupApiService.delBlockUser(userId, groupId).compose(schedulersTransformer()).compose(transformer());
    }


}
