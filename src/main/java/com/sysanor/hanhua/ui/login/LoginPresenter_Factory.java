/*
 * Creates LoginPresenter instances for the injector: each get() takes one value from each of the
 * three providers and builds a new presenter, and nothing is cached here. The static create method
 * is the usual way to obtain a factory.
 */
package com.sysanor.hanhua.ui.login;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public LoginPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks only run when Java assertions are enabled; otherwise null providers are
    // stored unchecked.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Fetches fresh dependencies from each provider on every call, so caching depends on what the
   * providers return.
   */
  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        baseActivityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new LoginPresenter_Factory(baseActivityProvider, userApiProvider, userStorageProvider);
  }
}
