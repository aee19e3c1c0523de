/*
 * Fills the two @Inject fields of FindPasswordActivity from Dagger providers. injectMembers sets
 * both fields at once, and each static helper sets one. Neither path reads the current field
 * value, so a repeat call overwrites it with whatever the provider returns.
 */
package com.sysanor.hanhua.ui.findpassword;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector
    implements MembersInjector<FindPasswordActivity> {
  private final Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindPasswordActivity_MembersInjector(
      Provider<FindPasswordPresenter> findPasswordPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, at its first get call.
    assert findPasswordPresenterProvider != null;
    this.findPasswordPresenterProvider = findPasswordPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(
      Provider<FindPasswordPresenter> findPasswordPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindPasswordActivity_MembersInjector(
        findPasswordPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    // Only full injection rejects a null target. The static helpers below dereference the instance
    // directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findPasswordPresenter = findPasswordPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Sets only the presenter field and leaves mUserStorage as it was.
   */
  public static void injectFindPasswordPresenter(
      FindPasswordActivity instance,
      Provider<FindPasswordPresenter> findPasswordPresenterProvider) {
    instance.findPasswordPresenter = findPasswordPresenterProvider.get();
  }

  /**
   * Sets only the storage field, with no null check on the instance.
   */
  public static void injectMUserStorage(
      FindPasswordActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
