/*
 * Builds MapPresenter instances for dependency injection from four providers: the activity, the
 * group API, the user API and user storage. The constructor asserts that none of the providers is
 * null. The static create method only wraps that constructor, so its callers never need to
 * construct the factory directly.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MapPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Each call builds a new presenter from fresh provider values; nothing here caches it, so any
   * sharing has to come from the caller.
   */
  @Override
  public MapPresenter get() {
    return new MapPresenter(
        activityProvider.get(),
        groupApiProvider.get(),
        userApiProvider.get(),
        userStorageProvider.get());
  }

  public static Factory<MapPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MapPresenter_Factory(
        activityProvider, groupApiProvider, userApiProvider, userStorageProvider);
  }
}
