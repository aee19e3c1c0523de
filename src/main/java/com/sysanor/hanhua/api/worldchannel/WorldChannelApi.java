/*
 * Exposes the world channel calls as RxJava Observables. The constructor builds a Retrofit
 * instance for baseUrl through BaseApiService and creates the service interface from it. Each
 * method forwards its arguments to that service and applies schedulersTransformer first and
 * transformer second.
 */
package com.sysanor.hanhua.api.worldchannel;

import com.sysanor.hanhua.api.BaseApiService;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.SendWorldMessageResponseData;
import com.sysanor.hanhua.bean.WorldChannelMessage;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

public class WorldChannelApi extends BaseApiService {
    /**
     * Read only in the constructor, so a change here affects only instances created afterwards.
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL + "worldChannel/";
    private WorldChannelApiService mWorldChannelApiService;

    public WorldChannelApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(requestHelper, okHttpClient);
        Retrofit retrofit = createRetrofit(baseUrl);
        mWorldChannelApiService = retrofit.create(WorldChannelApiService.class);
    }

    public Observable<BaseResponseData<SendWorldMessageResponseData>> saveWorldChannelInfo(String userId, String channelContent, String groupId) {
        return mWorldChannelApiService.saveWorldChannelInfo(userId, channelContent, groupId)
                .compose(schedulersTransformer())
                .compose(transformer());
    }

    public Observable<BaseResponseData<List<WorldChannelMessage>>> getWorldChannelInfo(String userId, int page) {
        // Page size is fixed at 20 per request, and page is passed through unchanged.
        return mWorldChannelApiService.getWorldChannelInfo(userId, page, 20)
                .compose(schedulersTransformer())
                .compose(transformer());
    }
}
