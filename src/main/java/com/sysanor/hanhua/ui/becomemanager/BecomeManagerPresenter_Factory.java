/*
 * Dagger Factory that builds a BecomeManagerPresenter by constructor injection. Each get() call
 * pulls one value from each provider, in the constructor's parameter order: activity, group API,
 * user API, user storage. create is the static entry point and takes the same four providers.
 */
package com.sysanor.hanhua.ui.becomemanager;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BecomeManagerPresenter_Factory implements Factory<BecomeManagerPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public BecomeManagerPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // Asserts check for null only when assertions are enabled; with them off, a null provider is
    // kept and surfaces at get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BecomeManagerPresenter get() {
    // No instance is cached here, so two calls give two distinct presenters.
    return new BecomeManagerPresenter(
        activityProvider.get(),
        groupApiProvider.get(),
        userApiProvider.get(),
        userStorageProvider.get());
  }

  public static Factory<BecomeManagerPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new BecomeManagerPresenter_Factory(
        activityProvider, groupApiProvider, userApiProvider, userStorageProvider);
  }
}
