/*
 * Dagger factory for OkHttpHelper. get pulls the unnamed OkHttpClient from its provider, passes it
 * to ApplicationModule.provideOkHttpHelper and throws if null comes back. The module method
 * constructs a new helper on every call, so each get yields a new instance unless the factory is
 * wrapped in a caching provider.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.components.okhttp.OkHttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpHelper around the plain OkHttpClient.
 */
public final class ApplicationModule_ProvideOkHttpHelperFactory implements Factory<OkHttpHelper> {
  private final ApplicationModule module;

  /**
   * The unnamed OkHttpClient, which is itself derived from the "api" client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideOkHttpHelperFactory(
      ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpHelper get() {
    // The client is resolved before the module call, so a failure while building it surfaces from
    // this get.
    return Preconditions.checkNotNull(
        module.provideOkHttpHelper(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpHelper> create(
      ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideOkHttpHelperFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApplicationModule#provideOkHttpHelper(OkHttpClient)}. */
  public static OkHttpHelper proxyProvideOkHttpHelper(
      ApplicationModule instance, OkHttpClient okHttpClient) {
    // Skips both the provider and the null check.
    return instance.provideOkHttpHelper(okHttpClient);
  }
}
