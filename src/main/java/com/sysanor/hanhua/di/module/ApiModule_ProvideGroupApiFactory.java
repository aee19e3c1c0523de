/*
 * Supplies GroupApi to the dependency graph by calling ApiModule.provideGroupApi with values
 * pulled from a RequestHelper provider and an OkHttpClient provider. Nothing is cached, so every
 * get repeats the provider lookups and the module call. A null result is turned into an exception
 * instead of being handed out.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.components.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGroupApiFactory implements Factory<GroupApi> {
  private final ApiModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The null checks are plain asserts, active only with assertions enabled. Otherwise a null slips
   * through and surfaces as a NullPointerException on the first get.
   */
  public ApiModule_ProvideGroupApiFactory(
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
   * The RequestHelper provider is queried before the OkHttpClient provider. checkNotNull throws a
   * NullPointerException carrying the message below if provideGroupApi returns null.
   */
  @Override
  public GroupApi get() {
    return Preconditions.checkNotNull(
        module.provideGroupApi(requestHelperProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as Factory for callers that hold the interface.
   */
  public static Factory<GroupApi> create(
      ApiModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideGroupApiFactory(
        module, requestHelperProvider, okHttpClientProvider);
  }
}
