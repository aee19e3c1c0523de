/*
 * Lets each API class build its Retrofit on the one shared OkHttpClient with a Gson converter and
 * RxJava call adapter. Every call is composed with two transformers. schedulersTransformer moves
 * the work to io threads and the delivery to the main thread. transformer turns a reply with a
 * non-zero code, and any other error, into an ExceptionHandle.ResponseThrowable.
 */
package com.sysanor.hanhua.api;

import com.google.gson.Gson;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.retrofit.RequestHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Base of the API classes: builds their Retrofit on the shared client and gives the two
 * transformers every call is composed with.
 */
public class BaseApiService {
    /**
     * One Gson serves both the converter and the serialising of failed replies into originalData.
     */
    private static final Gson GSON = new Gson();

    protected RequestHelper requestHelper;
    protected OkHttpClient okHttpClient;

    public BaseApiService(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        this.requestHelper = requestHelper;
        this.okHttpClient = okHttpClient;
    }

    /**
     * Retrofit rejects a baseUrl that does not end in "/". Interceptors on the shared client apply
     * to every API built here.
     */
    protected Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Runs the request on an io thread and delivers the result on the main thread.
     */
    protected Observable.Transformer schedulersTransformer() {
        // A raw Transformer, so it can be composed onto an Observable of any type at the cost of
        // unchecked casts.
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                // unsubscribeOn(io) runs the cancelling of the request off the main thread.
                return ((Observable) observable).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Passes a successful reply (code 0) on whole, data may be null; a failed reply and any other
     * error become an ExceptionHandle.ResponseThrowable.
     */
    protected <T> Observable.Transformer<BaseResponseData<T>, BaseResponseData<T>> transformer() {
        return new Observable.Transformer<BaseResponseData<T>, BaseResponseData<T>>() {
            @Override
            public Observable<BaseResponseData<T>> call(Observable<BaseResponseData<T>> observable) {
                return observable.flatMap(new Func1<BaseResponseData<T>, Observable<BaseResponseData<T>>>() {
                    @Override
                    public Observable<BaseResponseData<T>> call(BaseResponseData<T> response) {
                        // Any non-zero code becomes an error carrying the server's code and msg,
                        // with the whole reply as JSON in originalData.
                        if (response.code != 0) {
                            return Observable.error(new ExceptionHandle.ResponseThrowable(null, response.code,
                                    response.msg, GSON.toJson(response)));
                        }
                        return Observable.just(response);
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<BaseResponseData<T>>>() {
                    @Override
                    public Observable<BaseResponseData<T>> call(Throwable throwable) {
                        // This comes after flatMap, so it also sees the error made above.
                        // handleException returns a ResponseThrowable unchanged, so the server's
                        // code survives. An IOException becomes NETWORK_ERROR (1002).
                        return Observable.error(ExceptionHandle.handleException(throwable));
                    }
                });
            }
        };
    }
}
