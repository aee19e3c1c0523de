/*
 * Builds MyGroupPresenter instances from four providers, one for each constructor argument: the
 * hosting activity, the user API, the group API and user storage. Each get call asks every
 * provider for a value and constructs a new presenter, so any sharing of instances comes from the
 * providers or the surrounding scope, not from this class.
 */
package com.sysanor.hanhua.ui.mygroup;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGroupPresenter_Factory implements Factory<MyGroupPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MyGroupPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserStorage> userStorageProvider) {  
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public MyGroupPresenter get() {  
    // Arguments are taken in constructor order, and every provider is asked again on each call.
    return new MyGroupPresenter(baseActivityProvider.get(), userApiProvider.get(), groupApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor.
   */
  public static Factory<MyGroupPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserStorage> userStorageProvider) {  
    return new MyGroupPresenter_Factory(baseActivityProvider, userApiProvider, groupApiProvider, userStorageProvider);
  }
}
