/*
 * Builds a new ContactPresenter on each get call from three providers, asked in constructor order:
 * activity, user API, then user storage. The constructor asserts that every provider is non-null.
 * create is a static shortcut to the same constructor.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ContactPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ContactPresenter get() {
    // Each call yields a distinct presenter, but its three dependencies are whatever the providers
    // return, and those may be shared.
    return new ContactPresenter(
        activityProvider.get(), userApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<ContactPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<UserApi> userApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ContactPresenter_Factory(activityProvider, userApiProvider, userStorageProvider);
  }
}
