/*
 * Dagger factory for the unnamed OkHttpClient. On each get it pulls the "api" client from its
 * provider, hands it to ApplicationModule.provideOkHttpClient and null-checks the result. Since
 * that method calls newBuilder().build(), each get makes a new client. Any sharing depends on how
 * this factory is wrapped.
 */
package com.sysanor.hanhua.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the plain OkHttpClient from the "api" client.
 */
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> apiClientProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(
      ApplicationModule module, Provider<OkHttpClient> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The api client is resolved first and then passed in. Each call builds a fresh client from
    // it.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(apiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module, Provider<OkHttpClient> apiClientProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, apiClientProvider);
  }

  /** Proxies {@link ApplicationModule#provideOkHttpClient(OkHttpClient)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      ApplicationModule instance, OkHttpClient apiClient) {
    // Takes the api client directly instead of through a provider, and skips the null check.
    return instance.provideOkHttpClient(apiClient);
  }
}
