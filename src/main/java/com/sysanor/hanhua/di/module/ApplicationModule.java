/*
 * Dagger module that supplies application-wide singletons, all built from one Context. UserStorage
 * feeds both the request helper and the cookie interceptor. The "api" OkHttpClient adds that
 * interceptor, and the unnamed client is derived from the api client. OkHttpHelper wraps the
 * unnamed client, so its calls go through the same interceptor.
 */
package com.sysanor.hanhua.di.module;

import android.content.Context;

import com.sysanor.hanhua.components.okhttp.CookieInterceptor;
import com.sysanor.hanhua.components.okhttp.OkHttpHelper;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.components.storage.UserStorage;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * Module Application: the application context, the user storage and the HTTP clients.
 */
@dagger.Module
public class ApplicationModule {
    private final Context mContext;

    public ApplicationModule(Context context) {
        // Every binding below that needs a Context receives exactly this object.
        this.mContext = context;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return mContext;
    }

    @Provides
    @Singleton
    public UserStorage provideUserStorage(Context context) {
        // With @Singleton, one UserStorage instance is shared by the request helper and the cookie
        // interceptor.
        return new UserStorage(context);
    }

    @Provides
    @Singleton
    public RequestHelper provideRequestHelper(Context context, UserStorage userStorage) {
        return new RequestHelper(context, userStorage);
    }

    @Provides
    @Singleton
    public CookieInterceptor provideCookieInterceptor(UserStorage userStorage) {
        return new CookieInterceptor(userStorage);
    }

    @Provides
    @Singleton
    @Named("api")
    public OkHttpClient provideApiOkHttpClient(CookieInterceptor cookieInterceptor) {
        // Every request sent through this client passes through the cookie interceptor.
        return new OkHttpClient.Builder().addInterceptor(cookieInterceptor).build();
    }

    /**
     * Shares the API client's connection pool and settings.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(@Named("api") OkHttpClient apiClient) {
        // newBuilder copies the interceptor list, so this client also sends its requests through
        // the cookie interceptor.
        return apiClient.newBuilder().build();
    }

    @Provides
    @Singleton
    public OkHttpHelper provideOkHttpHelper(OkHttpClient okHttpClient) {
        return new OkHttpHelper(okHttpClient);
    }
}
