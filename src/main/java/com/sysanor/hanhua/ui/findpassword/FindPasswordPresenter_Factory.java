/*
 * Builds FindPasswordPresenter from providers for its three constructor arguments. The static
 * create method is the entry point. Each get call asks every provider for a value and constructs a
 * new presenter, so this factory itself keeps no instance between calls.
 */
package com.sysanor.hanhua.ui.findpassword;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public FindPasswordPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // Active only when assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException on the first get.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public FindPasswordPresenter get() {
    // Arguments are fetched in constructor order: activity, then API, then storage.
    return new FindPasswordPresenter(
        baseActivityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<FindPasswordPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new FindPasswordPresenter_Factory(
        baseActivityProvider, userApiProvider, userStorageProvider);
  }
}
