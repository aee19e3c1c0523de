/*
 * Produces the OkHttpClient that ApplicationModule builds around a CookieInterceptor. Each get
 * pulls an interceptor from its provider and calls provideApiOkHttpClient, so the client is
 * rebuilt on every call unless something above this factory caches it. A null client is rejected
 * with an exception.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.components.okhttp.CookieInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideApiOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<CookieInterceptor> mCookieInterceptorProvider;

  /**
   * The asserts protect against null only when assertions are enabled. Otherwise a null provider
   * fails in get with a NullPointerException.
   */
  public ApplicationModule_ProvideApiOkHttpClientFactory(
      ApplicationModule module, Provider<CookieInterceptor> mCookieInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert mCookieInterceptorProvider != null;
    this.mCookieInterceptorProvider = mCookieInterceptorProvider;
  }

  /**
   * The interceptor is fetched first and then passed into the module method. A null client makes
   * checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideApiOkHttpClient(mCookieInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module, Provider<CookieInterceptor> mCookieInterceptorProvider) {
    return new ApplicationModule_ProvideApiOkHttpClientFactory(
        module, mCookieInterceptorProvider);
  }
}
