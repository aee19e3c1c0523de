/*
 * Dagger member injector that fills GroupMapActivity's two @Inject fields from providers. The
 * constructor and create store the providers, and injectMembers pulls one instance from each for a
 * given activity. The static methods set a single field each.
 */
package com.sysanor.hanhua.ui.groupmap;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMapActivity_MembersInjector implements MembersInjector<GroupMapActivity> {
  private final Provider<GroupMapPresenter> mGroupMapPresenterProvider;

  private final Provider<UserStorage> userStorageProvider;

  public GroupMapActivity_MembersInjector(
      Provider<GroupMapPresenter> mGroupMapPresenterProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks only take effect when Java assertions are enabled; otherwise a null provider is
    // stored as it is.
    assert mGroupMapPresenterProvider != null;
    this.mGroupMapPresenterProvider = mGroupMapPresenterProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<GroupMapActivity> create(
      Provider<GroupMapPresenter> mGroupMapPresenterProvider,
      Provider<UserStorage> userStorageProvider) {
    return new GroupMapActivity_MembersInjector(mGroupMapPresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(GroupMapActivity instance) {
    // A null activity is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGroupMapPresenter = mGroupMapPresenterProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectMGroupMapPresenter(
      GroupMapActivity instance, Provider<GroupMapPresenter> mGroupMapPresenterProvider) {
    instance.mGroupMapPresenter = mGroupMapPresenterProvider.get();
  }

  public static void injectUserStorage(
      GroupMapActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
