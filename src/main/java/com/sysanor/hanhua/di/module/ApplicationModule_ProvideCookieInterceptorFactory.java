/*
 * Creates CookieInterceptor values for the graph from a UserStorage, by calling
 * ApplicationModule.provideCookieInterceptor. This interceptor is the input that
 * ApplicationModule_ProvideApiOkHttpClientFactory needs. The get path asks the UserStorage
 * provider every time and refuses a null result. The static proxy calls the module directly with a
 * caller-supplied storage.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.components.okhttp.CookieInterceptor;
import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCookieInterceptorFactory
    implements Factory<CookieInterceptor> {
  private final ApplicationModule module;

  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * The asserts run only when JVM assertions are on. Without them, a null module or provider fails
   * later inside get.
   */
  public ApplicationModule_ProvideCookieInterceptorFactory(
      ApplicationModule module, Provider<UserStorage> mUserStorageProvider) {
    assert module != null;
    this.module = module;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  /**
   * Rejects a null interceptor by throwing a NullPointerException with the message below.
   */
  @Override
  public CookieInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideCookieInterceptor(mUserStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieInterceptor> create(
      ApplicationModule module, Provider<UserStorage> mUserStorageProvider) {
    return new ApplicationModule_ProvideCookieInterceptorFactory(
        module, mUserStorageProvider);
  }

  /** Proxies {@link ApplicationModule#provideCookieInterceptor(UserStorage)}. */
  public static CookieInterceptor proxyProvideCookieInterceptor(
      ApplicationModule instance, UserStorage mUserStorage) {
    return instance.provideCookieInterceptor(mUserStorage);
  }
}
