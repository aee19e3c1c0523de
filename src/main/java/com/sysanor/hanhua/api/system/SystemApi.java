/*
 * Exposes the feedback and version check endpoints as Observables. It forwards to a
 * SystemApiService proxy built on baseUrl, with schedulersTransformer() composed before
 * transformer().
 */
package com.sysanor.hanhua.api.system;

import com.sysanor.hanhua.api.BaseApiService;
import com.sysanor.hanhua.bean.AppVersion;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

public class SystemApi extends BaseApiService {
    /**
     * Only the constructor reads this, so later changes reach only new instances.
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL + "system/";
    private SystemApiService mSystemApiService;

    public SystemApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(requestHelper, okHttpClient);
        Retrofit retrofit = createRetrofit(baseUrl);
        mSystemApiService = retrofit.create(SystemApiService.class);
    }

    public Observable<BaseResponseData<EmptyObject>> saveFeedback(String userId, String feedbackContent) {
        // saveFeedback maps to the service's saveFeedbackInfo, which posts both strings as form
        // fields.
        return mSystemApiService.saveFeedbackInfo(userId, feedbackContent).compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<AppVersion>> getAppVersion() {
        return mSystemApiService.getAppVersion().compose(schedulersTransformer()).compose(transformer());
    }

}
