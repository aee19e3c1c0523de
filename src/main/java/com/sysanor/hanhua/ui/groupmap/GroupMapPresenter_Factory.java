/*
 * Dagger factory that builds a GroupMapPresenter from an activity provider and a UserApi provider.
 */
package com.sysanor.hanhua.ui.groupmap;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMapPresenter_Factory implements Factory<GroupMapPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<UserApi> userApiProvider;

  public GroupMapPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider, Provider<UserApi> userApiProvider) {
    // Null checks only take effect when assertions are enabled.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public GroupMapPresenter get() {
    // Nothing is cached here; each call queries both providers and constructs a new presenter.
    return new GroupMapPresenter(baseActivityProvider.get(), userApiProvider.get());
  }

  public static Factory<GroupMapPresenter> create(
      Provider<BaseActivity> baseActivityProvider, Provider<UserApi> userApiProvider) {
    return new GroupMapPresenter_Factory(baseActivityProvider, userApiProvider);
  }
}
