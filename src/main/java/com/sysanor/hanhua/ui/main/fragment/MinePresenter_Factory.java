/*
 * Builds MinePresenter instances from three providers for the activity, user storage and user API.
 * Each get() call reads all three providers and creates a new presenter, so sharing one presenter
 * depends on how callers use this factory.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<UserApi> userApiProvider;

  public MinePresenter_Factory(Provider<BaseActivity> activityProvider, Provider<UserStorage> userStorageProvider, Provider<UserApi> userApiProvider) {  
    // These null checks run only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public MinePresenter get() {  
    // The arguments are passed in the same order as the MinePresenter constructor: activity,
    // storage, then API.
    return new MinePresenter(activityProvider.get(), userStorageProvider.get(), userApiProvider.get());
  }

  public static Factory<MinePresenter> create(Provider<BaseActivity> activityProvider, Provider<UserStorage> userStorageProvider, Provider<UserApi> userApiProvider) {  
    return new MinePresenter_Factory(activityProvider, userStorageProvider, userApiProvider);
  }
}
