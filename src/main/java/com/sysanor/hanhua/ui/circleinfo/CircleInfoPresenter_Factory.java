/*
 * Builds a new CircleInfoPresenter on each get() call, taking the activity, group API and user
 * storage from their providers at that moment. create and the constructor only store the
 * providers, asserting that each is non-null when assertions are enabled.
 */
package com.sysanor.hanhua.ui.circleinfo;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleInfoPresenter_Factory implements Factory<CircleInfoPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CircleInfoPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserStorage> userStorageProvider) {
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CircleInfoPresenter get() {
    // Nothing is cached, so each get() returns a separate presenter with its own empty cached
    // group.
    return new CircleInfoPresenter(
        baseActivityProvider.get(), groupApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<CircleInfoPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CircleInfoPresenter_Factory(
        baseActivityProvider, groupApiProvider, userStorageProvider);
  }
}
