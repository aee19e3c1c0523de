/*
 * Sets the two injected fields of PersonalInfoActivity, user storage and presenter, from their
 * providers. It does both together in injectMembers, or one at a time through the static helpers.
 */
package com.sysanor.hanhua.ui.personalinfo;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<PersonalInfoPresenter> mPresenterProvider;

  public PersonalInfoActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<PersonalInfoPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // only when injection calls get().
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<PersonalInfoPresenter> mPresenterProvider) {
    return new PersonalInfoActivity_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage is assigned before the presenter; each value is taken from its provider at injection
    // time.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static helpers set a single field and skip the null check that injectMembers performs.
   */
  public static void injectMUserStorage(
      PersonalInfoActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMPresenter(
      PersonalInfoActivity instance, Provider<PersonalInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
