/*
 * Builds RegisterCompletePresenter for injection. It holds providers for the activity, the user
 * API and user storage, and each get call asks all three for an instance and passes them to the
 * presenter's constructor. As a result every get makes a new presenter, unless something outside
 * this class caches it.
 */
package com.sysanor.hanhua.ui.registercomplete;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCompletePresenter_Factory implements Factory<RegisterCompletePresenter> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<UserStorage> userStorageProvider;  
  public RegisterCompletePresenter_Factory(Provider<BaseActivity> activityProvider, Provider<UserApi> userApiProvider, Provider<UserStorage> userStorageProvider) {  
    // These null checks only take effect when JVM assertions are enabled; otherwise a null
    // provider is stored and fails later in get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public RegisterCompletePresenter get() {  
    return new RegisterCompletePresenter(activityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor with these three providers.
   */
  public static Factory<RegisterCompletePresenter> create(Provider<BaseActivity> activityProvider, Provider<UserApi> userApiProvider, Provider<UserStorage> userStorageProvider) {  
    return new RegisterCompletePresenter_Factory(activityProvider, userApiProvider, userStorageProvider);
  }
}
