/*
 * Exposes the gift list and gift history endpoints as Observables. It forwards to a
 * PresentApiService proxy built on baseUrl and composes schedulersTransformer() before
 * transformer().
 */
package com.sysanor.hanhua.api.present;

import com.sysanor.hanhua.api.BaseApiService;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.Gift;
import com.sysanor.hanhua.bean.PresentHistory;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

public class PresentApi extends BaseApiService {
    /**
     * Ends in a slash so that Retrofit resolves getPresentCodeList to DOMAIN_URL +
     * "present/getPresentCodeList".
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL + "present/";
    private PresentApiService presentApiService;

    public PresentApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(requestHelper, okHttpClient);
        Retrofit retrofit = createRetrofit(baseUrl);
        presentApiService = retrofit.create(PresentApiService.class);
    }

    public Observable<BaseResponseData<List<Gift>>> getPresentCodeList() {
        return presentApiService.getPresentCodeList().compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<PresentHistory>> savePresentHistoryInfo(Map<String, Object> map) {
        // The map becomes the form body as it is. Retrofit rejects a null key or value with
        // IllegalArgumentException, and sends every other value in its string form.
        return presentApiService.savePresentHistoryInfo(map).compose(schedulersTransformer()).compose(transformer());
    }
}
