/*
 * Fills MineFragment's presenter and storage fields from the two providers it is built with.
 * injectMembers refuses a null fragment, then calls get() on each provider for every fragment it
 * injects, so whether fragments share instances depends on the providers. The static helpers set a
 * single field from a provider passed in by the caller.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> minePresenterProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> minePresenterProvider, Provider<UserStorage> userStorageProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later when get() is called.
    assert minePresenterProvider != null;
    this.minePresenterProvider = minePresenterProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> minePresenterProvider, Provider<UserStorage> userStorageProvider) {
      return new MineFragment_MembersInjector(minePresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before either field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again rather than reusing an earlier value.
    instance.minePresenter = minePresenterProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectMinePresenter(MineFragment instance, Provider<MinePresenter> minePresenterProvider) {
    instance.minePresenter = minePresenterProvider.get();
  }

  public static void injectUserStorage(MineFragment instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
