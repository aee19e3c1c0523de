/*
 * Builds SplashPresenter for Dagger's Factory interface: get() reads the activity, UserApi and
 * UserStorage providers and calls the injected constructor. It caches nothing, so every get()
 * yields a new presenter with its own location client.
 */
package com.sysanor.hanhua.ui.splash;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<UserStorage> userStorageProvider;

  public SplashPresenter_Factory(Provider<BaseActivity> baseActivityProvider, Provider<UserApi> userApiProvider, Provider<UserStorage> userStorageProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at get().
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SplashPresenter get() {  
    return new SplashPresenter(baseActivityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<SplashPresenter> create(Provider<BaseActivity> baseActivityProvider, Provider<UserApi> userApiProvider, Provider<UserStorage> userStorageProvider) {  
    return new SplashPresenter_Factory(baseActivityProvider, userApiProvider, userStorageProvider);
  }
}
