/*
 * Creates PresentApi values for the dependency graph. Each get pulls a RequestHelper and an
 * OkHttpClient from the stored providers and hands them to ApiModule.providePresentApi. The
 * factory caches nothing, so reuse depends entirely on whatever sits in front of it. Null results
 * are refused with an exception.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.components.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePresentApiFactory implements Factory<PresentApi> {
  private final ApiModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The null assertions take effect only when the JVM enables assertions. With them off, a null is
   * kept and later causes a NullPointerException inside get.
   */
  public ApiModule_ProvidePresentApiFactory(
      ApiModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Evaluates the RequestHelper provider, then the OkHttpClient provider, then providePresentApi.
   * If that method returns null, checkNotNull throws a NullPointerException with the message
   * below.
   */
  @Override
  public PresentApi get() {
    return Preconditions.checkNotNull(
        module.providePresentApi(requestHelperProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin static wrapper over the constructor that returns the Factory interface type.
   */
  public static Factory<PresentApi> create(
      ApiModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidePresentApiFactory(
        module, requestHelperProvider, okHttpClientProvider);
  }
}
