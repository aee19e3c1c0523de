/*
 * Creates PrivateConfigPresenter on demand by storing a provider for the activity, the user API
 * and the user storage. Each get() asks all three providers for a value and passes them to the
 * constructor in that order, producing a new presenter every time.
 */
package com.sysanor.hanhua.ui.privateconfig;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateConfigPresenter_Factory implements Factory<PrivateConfigPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<UserStorage> userStorageProvider;

  public PrivateConfigPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks are Java assertions and are skipped unless assertions are enabled.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public PrivateConfigPresenter get() {
    return new PrivateConfigPresenter(
        baseActivityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Static creator that returns the same factory as the constructor, typed as Factory.
   */
  public static Factory<PrivateConfigPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new PrivateConfigPresenter_Factory(
        baseActivityProvider, userApiProvider, userStorageProvider);
  }
}
