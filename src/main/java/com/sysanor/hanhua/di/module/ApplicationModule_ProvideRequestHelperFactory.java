/*
 * Supplies RequestHelper, the shared input of every ApiModule provider, by calling
 * ApplicationModule.provideRequestHelper with a Context and a UserStorage taken from providers.
 * Both providers are consulted on each get, and the result is not stored here. A null helper
 * causes an exception. The static proxy offers the same module call with caller-supplied
 * arguments.
 */
package com.sysanor.hanhua.di.module;

import android.content.Context;

import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRequestHelperFactory
    implements Factory<RequestHelper> {
  private final ApplicationModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * The arguments are checked with asserts, which run only when assertions are enabled. A null
   * that passes unchecked leads to a NullPointerException in get.
   */
  public ApplicationModule_ProvideRequestHelperFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  /**
   * Context is obtained before UserStorage because arguments are evaluated left to right. A null
   * RequestHelper makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public RequestHelper get() {
    return Preconditions.checkNotNull(
        module.provideRequestHelper(mContextProvider.get(), mUserStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestHelper> create(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ApplicationModule_ProvideRequestHelperFactory(
        module, mContextProvider, mUserStorageProvider);
  }

  /** Proxies {@link ApplicationModule#provideRequestHelper(Context, UserStorage)}. */
  public static RequestHelper proxyProvideRequestHelper(
      ApplicationModule instance, Context mContext, UserStorage mUserStorage) {
    return instance.provideRequestHelper(mContext, mUserStorage);
  }
}
