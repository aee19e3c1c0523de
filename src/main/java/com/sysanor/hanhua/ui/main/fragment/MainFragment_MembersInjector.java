/*
 * Dagger MembersInjector that fills MainFragment's two @Inject fields from providers.
 * injectMembers sets both fields, while each static helper sets one. Every call asks its provider
 * again, so the fragment receives whatever instance the provider yields at that moment.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFragmentPresenter> mainFragmentPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public MainFragment_MembersInjector(
      Provider<MainFragmentPresenter> mainFragmentPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These null checks hold only when assertions are enabled.
    assert mainFragmentPresenterProvider != null;
    this.mainFragmentPresenterProvider = mainFragmentPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainFragmentPresenter> mainFragmentPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new MainFragment_MembersInjector(mainFragmentPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment is rejected with an explicit exception before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainFragmentPresenter = mainFragmentPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMainFragmentPresenter(
      MainFragment instance, Provider<MainFragmentPresenter> mainFragmentPresenterProvider) {
    instance.mainFragmentPresenter = mainFragmentPresenterProvider.get();
  }

  public static void injectMUserStorage(
      MainFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
