/*
 * Implements ApplicationComponent as Dagger's generated container. The Builder collects the two
 * modules, the constructor wires one provider per binding, and each getter simply calls get() on
 * its provider. Every provider is wrapped in DoubleCheck, so the first get() builds the object,
 * pulling its dependencies through the other providers. Every later call returns that same
 * instance, giving one of each per component. Objects appear lazily on first request rather than
 * during construction. MyApplication receives UserStorage and the OkHttpClient through a members
 * injector.
 */
package com.sysanor.hanhua.di.component;

import android.app.Service;
import android.content.Context;

import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.MyApplication_MembersInjector;
import com.sysanor.hanhua.api.charge.ChargeApi;
import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.api.worldchannel.WorldChannelApi;
import com.sysanor.hanhua.components.okhttp.CookieInterceptor;
import com.sysanor.hanhua.components.okhttp.OkHttpHelper;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.module.ApiModule;
import com.sysanor.hanhua.di.module.ApiModule_ProvideChargeApiFactory;
import com.sysanor.hanhua.di.module.ApiModule_ProvideGroupApiFactory;
import com.sysanor.hanhua.di.module.ApiModule_ProvideMessageApiFactory;
import com.sysanor.hanhua.di.module.ApiModule_ProvidePresentApiFactory;
import com.sysanor.hanhua.di.module.ApiModule_ProvideSystemApiFactory;
import com.sysanor.hanhua.di.module.ApiModule_ProvideUserApiFactory;
import com.sysanor.hanhua.di.module.ApiModule_ProvideWorldChannelApiFactory;
import com.sysanor.hanhua.di.module.ApplicationModule;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideApiOkHttpClientFactory;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideCookieInterceptorFactory;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideOkHttpHelperFactory;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideRequestHelperFactory;
import com.sysanor.hanhua.di.module.ApplicationModule_ProvideUserStorageFactory;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;
  
  private Provider<UserStorage> provideUserStorageProvider;
  
  private Provider<RequestHelper> provideRequestHelperProvider;
  
  private Provider<CookieInterceptor> provideCookieInterceptorProvider;
  
  /**
   * This client is built with the cookie interceptor. Every API provider and the second
   * OkHttpClient binding take their client from this one.
   */
  private Provider<OkHttpClient> provideApiOkHttpClientProvider;
  
  private Provider<UserApi> provideUserApiProvider;
  
  private Provider<MessageApi> provideMessageApiProvider;
  
  private Provider<SystemApi> provideSystemApiProvider;
  
  private Provider<GroupApi> provideGroupApiProvider;
  
  private Provider<ChargeApi> provideChargeApiProvider;
  
  private Provider<WorldChannelApi> provideWorldChannelApiProvider;
  
  private Provider<PresentApi> providePresentApiProvider;
  
  /**
   * Derived from the API client, not from the interceptor directly; this is the client
   * MyApplication and OkHttpHelper receive.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  
  private Provider<OkHttpHelper> provideOkHttpHelperProvider;
  
  /**
   * Fills MyApplication's injectable members from the UserStorage provider and the plain
   * OkHttpClient provider.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;
  
  private DaggerApplicationComponent(Builder builder) {  
    // Only checked when JVM assertions are enabled. build() is the sole caller and always passes
    // its own Builder.
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Entry point: call applicationModule(...) before build(), which otherwise throws.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Order matters here: each factory is handed provider fields already assigned above it, so
   * moving a line above its dependency would pass a still-null field. The chain runs context,
   * UserStorage, RequestHelper and CookieInterceptor, then the API client, then the seven APIs,
   * then the derived client and OkHttpHelper.
   */
  private void initialize(final Builder builder) {  
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideUserStorageProvider = DoubleCheck.provider(ApplicationModule_ProvideUserStorageFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.provideRequestHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideRequestHelperFactory.create(builder.applicationModule, provideApplicationContextProvider, provideUserStorageProvider));
    this.provideCookieInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideCookieInterceptorFactory.create(builder.applicationModule, provideUserStorageProvider));
    this.provideApiOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideApiOkHttpClientFactory.create(builder.applicationModule, provideCookieInterceptorProvider));
    // All seven API providers share one RequestHelper and one API client, since both come from
    // DoubleCheck providers.
    this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.provideMessageApiProvider = DoubleCheck.provider(ApiModule_ProvideMessageApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.provideSystemApiProvider = DoubleCheck.provider(ApiModule_ProvideSystemApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.provideGroupApiProvider = DoubleCheck.provider(ApiModule_ProvideGroupApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.provideChargeApiProvider = DoubleCheck.provider(ApiModule_ProvideChargeApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.provideWorldChannelApiProvider = DoubleCheck.provider(ApiModule_ProvideWorldChannelApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.providePresentApiProvider = DoubleCheck.provider(ApiModule_ProvidePresentApiFactory.create(builder.apiModule, provideRequestHelperProvider, provideApiOkHttpClientProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule, provideApiOkHttpClientProvider));
    this.provideOkHttpHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpHelperFactory.create(builder.applicationModule, provideOkHttpClientProvider));
    // Takes providers, not instances, so injection itself triggers creation of UserStorage and the
    // client if nothing has asked for them yet.
    this.myApplicationMembersInjector = MyApplication_MembersInjector.create(provideUserStorageProvider, provideOkHttpClientProvider);
  }
  
  @Override
  public Context getContext() {  
    return provideApplicationContextProvider.get();
  }
  
  @Override
  public UserApi getUserApi() {  
    // On the first call, this builds in turn the context, UserStorage, RequestHelper,
    // CookieInterceptor and API client, then UserApi. A second call returns the cached UserApi
    // without touching any of them.
    return provideUserApiProvider.get();
  }
  
  @Override
  public MessageApi getMessageApi() {  
    return provideMessageApiProvider.get();
  }
  
  @Override
  public SystemApi getSystemApi() {  
    return provideSystemApiProvider.get();
  }
  
  @Override
  public GroupApi getGroupApi() {  
    return provideGroupApiProvider.get();
  }
  
  @Override
  public ChargeApi getChargeApi() {  
    return provideChargeApiProvider.get();
  }
  
  @Override
  public WorldChannelApi getWorldChannelApi() {  
    return provideWorldChannelApiProvider.get();
  }
  
  @Override
  public UserStorage getUserStorage() {  
    return provideUserStorageProvider.get();
  }
  
  @Override
  public PresentApi getPresentApi() {  
    return providePresentApiProvider.get();
  }
  
  @Override
  public OkHttpHelper getOkHttpHelper() {  
    // On the first call, this builds the context, UserStorage, CookieInterceptor, the API client
    // and the derived client, then the helper. Later calls reuse all of them.
    return provideOkHttpHelperProvider.get();
  }
  
  @Override
  public void inject(MyApplication mApplication) {  
    myApplicationMembersInjector.injectMembers(mApplication);
  }
  
  @Override
  public void inject(BaseActivity activity) {  
    MembersInjectors.<BaseActivity>noOp().injectMembers(activity);
  }
  
  @Override
  public void inject(Service service) {  
    MembersInjectors.<Service>noOp().injectMembers(service);
  }
  
  /**
   * Collects the modules before the component exists. Each setter rejects null via checkNotNull,
   * throwing NullPointerException, and returns the builder for chaining.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    
    private ApiModule apiModule;
    
    private Builder() {  
    }
    
    public ApplicationComponent build() {  
      // There is no fallback for ApplicationModule, so build() without applicationModule(...)
      // throws IllegalStateException naming the class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule is optional: when unset, a fresh default instance is created, and a module
      // passed in earlier is kept.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The Builder is handed over whole. initialize reads both module fields once, so setter
      // calls made after build() do not affect this component.
      return new DaggerApplicationComponent(this);
    }
    
    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
    
    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
