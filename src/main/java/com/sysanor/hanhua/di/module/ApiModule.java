/*
 * Dagger module that builds each remote API object the app uses. Every provider takes the shared
 * RequestHelper and the OkHttpClient bound under the qualifier "api", and passes both to the API
 * class's constructor. Each binding is marked Singleton, so within a component of that scope each
 * API is created at most once and then reused.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.api.charge.ChargeApi;
import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.api.worldchannel.WorldChannelApi;
import com.sysanor.hanhua.components.retrofit.RequestHelper;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Module APIs
 */

@dagger.Module
public class ApiModule {

    /**
     * The Named("api") qualifier is part of the key, so only an OkHttpClient binding with that
     * exact name satisfies it; an unqualified client would not.
     */
    @Provides
    @Singleton
    public UserApi provideUserApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new UserApi(requestHelper, okHttpClient);
    }

    @Provides
    @Singleton
    public MessageApi provideMessageApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new MessageApi(requestHelper, okHttpClient);
    }

    @Provides
    @Singleton
    public SystemApi provideSystemApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new SystemApi(requestHelper, okHttpClient);
    }

    @Provides
    @Singleton
    public PresentApi providePresentApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new PresentApi(requestHelper, okHttpClient);
    }

    @Provides
    @Singleton
    public GroupApi provideGroupApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new GroupApi(requestHelper, okHttpClient);
    }

    @Provides
    @Singleton
    public ChargeApi provideChargeApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new ChargeApi(requestHelper, okHttpClient);
    }

    /**
     * Follows the same pattern as the other providers: RequestHelper plus the "api" client in, a
     * new API object out, cached by the Singleton scope.
     */
    @Provides
    @Singleton
    public WorldChannelApi provideWorldChannelApi(RequestHelper requestHelper, @Named("api") OkHttpClient okHttpClient) {
        return new WorldChannelApi(requestHelper, okHttpClient);
    }
}
