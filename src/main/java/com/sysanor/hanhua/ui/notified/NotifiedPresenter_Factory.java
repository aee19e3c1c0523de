/*
 * Builds NotifiedPresenter instances from three providers. Each get() creates a new presenter and
 * pulls the activity, storage and API from their providers, in that order, at call time rather
 * than when the factory is built.
 */
package com.sysanor.hanhua.ui.notified;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifiedPresenter_Factory implements Factory<NotifiedPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<UserApi> userApiProvider;

  public NotifiedPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<UserApi> userApiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only at get().
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public NotifiedPresenter get() {
    return new NotifiedPresenter(
        baseActivityProvider.get(), userStorageProvider.get(), userApiProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<NotifiedPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<UserApi> userApiProvider) {
    return new NotifiedPresenter_Factory(
        baseActivityProvider, userStorageProvider, userApiProvider);
  }
}
