/*
 * Lets Dagger build an AccoutConfigPresenter from two providers, the hosting BaseActivity and
 * UserStorage. Each get() call makes a new presenter; the per-activity scope wraps this factory to
 * reuse one.
 */
package com.sysanor.hanhua.ui.accountconfig;

import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccoutConfigPresenter_Factory implements Factory<AccoutConfigPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AccoutConfigPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserStorage> userStorageProvider) {
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AccoutConfigPresenter get() {
    // Each provider is read afresh here, so the presenter gets whatever the providers give at the
    // moment it is built.
    return new AccoutConfigPresenter(baseActivityProvider.get(), userStorageProvider.get());
  }

  public static Factory<AccoutConfigPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AccoutConfigPresenter_Factory(baseActivityProvider, userStorageProvider);
  }
}
