/*
 * Builds a new FeedbackPresenter on each get call from three providers kept since construction:
 * the hosting activity, the system API and user storage. create is a static shortcut to the
 * constructor. The constructor checks each provider with assert, which only takes effect when
 * assertions are enabled. Otherwise a null provider shows up later as a NullPointerException
 * inside get.
 */
package com.sysanor.hanhua.ui.feedback;

import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public FeedbackPresenter_Factory(Provider<BaseActivity> baseActivityProvider, Provider<SystemApi> systemApiProvider, Provider<UserStorage> userStorageProvider) {
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert systemApiProvider != null;
    this.systemApiProvider = systemApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter(baseActivityProvider.get(), systemApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<FeedbackPresenter> create(Provider<BaseActivity> baseActivityProvider, Provider<SystemApi> systemApiProvider, Provider<UserStorage> userStorageProvider) {
    return new FeedbackPresenter_Factory(baseActivityProvider, systemApiProvider, userStorageProvider);
  }
}
