/*
 * Dagger Factory that builds a new MainFragmentPresenter on every get(). Each time it pulls the
 * activity, UserApi and UserStorage from their providers.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MainFragmentPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    return new MainFragmentPresenter(
        activityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Same as calling the constructor; it returns the instance typed as a Factory.
   */
  public static Factory<MainFragmentPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MainFragmentPresenter_Factory(
        activityProvider, userApiProvider, userStorageProvider);
  }
}
