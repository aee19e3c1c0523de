/*
 * Fills the two injected fields of PrivateConfigActivity from providers. injectMembers sets both
 * in one call, while the static helpers set one field each. Every call asks the provider again, so
 * whether the same presenter or storage comes back depends on the provider.
 */
package com.sysanor.hanhua.ui.privateconfig;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateConfigActivity_MembersInjector
    implements MembersInjector<PrivateConfigActivity> {
  private final Provider<PrivateConfigPresenter> mPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public PrivateConfigActivity_MembersInjector(
      Provider<PrivateConfigPresenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<PrivateConfigActivity> create(
      Provider<PrivateConfigPresenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new PrivateConfigActivity_MembersInjector(mPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(PrivateConfigActivity instance) {
    // A null target fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay non-private and in this package.
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMPresenter(
      PrivateConfigActivity instance, Provider<PrivateConfigPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserStorage(
      PrivateConfigActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
