/*
 * Provides UserStorage, built by ApplicationModule.provideUserStorage from a Context. UserStorage
 * is the input to both the cookie interceptor and the request helper factories. Each get fetches
 * the Context and calls the module again, and a null result is refused. The static proxy makes the
 * same call with an explicit Context.
 */
package com.sysanor.hanhua.di.module;

import android.content.Context;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserStorageFactory
    implements Factory<UserStorage> {
  private final ApplicationModule module;

  private final Provider<Context> mContextProvider;

  /**
   * The asserts work only with assertions enabled. Otherwise a null argument is stored and
   * triggers a NullPointerException in get.
   */
  public ApplicationModule_ProvideUserStorageFactory(
      ApplicationModule module, Provider<Context> mContextProvider) {
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  /**
   * A null UserStorage from the module makes checkNotNull throw a NullPointerException with the
   * message below.
   */
  @Override
  public UserStorage get() {
    return Preconditions.checkNotNull(
        module.provideUserStorage(mContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStorage> create(
      ApplicationModule module, Provider<Context> mContextProvider) {
    return new ApplicationModule_ProvideUserStorageFactory(module, mContextProvider);
  }

  /** Proxies {@link ApplicationModule#provideUserStorage(Context)}. */
  public static UserStorage proxyProvideUserStorage(
      ApplicationModule instance, Context mContext) {
    return instance.provideUserStorage(mContext);
  }
}
