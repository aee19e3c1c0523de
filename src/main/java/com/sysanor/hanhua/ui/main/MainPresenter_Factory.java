/*
 * Builds a new MainPresenter on each get call, asking the activity provider and then the user API
 * provider for the two constructor arguments. create wraps the same two providers with no further
 * checks, and the constructor asserts that both are non-null.
 */
package com.sysanor.hanhua.ui.main;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<UserApi> userApiProvider;

  public MainPresenter_Factory(
      Provider<BaseActivity> activityProvider, Provider<UserApi> userApiProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(activityProvider.get(), userApiProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<BaseActivity> activityProvider, Provider<UserApi> userApiProvider) {
    return new MainPresenter_Factory(activityProvider, userApiProvider);
  }
}
