/*
 * Creates RegisterPresenter instances from three providers for the activity, API and storage
 * dependencies. Each get() asks every provider for a fresh value and passes the results to the
 * presenter's constructor.
 */
package com.sysanor.hanhua.ui.register;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<UserStorage> userStorageProvider;

  public RegisterPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces at the
    // first get().
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public RegisterPresenter get() {
    // A new presenter is built on every call, and any reuse depends on the caller.
    return new RegisterPresenter(
        baseActivityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but returned as the Factory interface.
   */
  public static Factory<RegisterPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new RegisterPresenter_Factory(baseActivityProvider, userApiProvider, userStorageProvider);
  }
}
