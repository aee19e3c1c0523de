/*
 * Builds a new WorldTopicPresenter on each get() call, taking the activity, world channel API and
 * user storage from their providers at that moment. create and the constructor only store the
 * three providers, asserting that each is non-null when assertions are enabled. The presenter's
 * constructor reads the user from storage, so every get() picks up whatever user storage holds at
 * that time.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.api.worldchannel.WorldChannelApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldTopicPresenter_Factory implements Factory<WorldTopicPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<WorldChannelApi> worldChannelApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public WorldTopicPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<WorldChannelApi> worldChannelApiProvider,
      Provider<UserStorage> userStorageProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert worldChannelApiProvider != null;
    this.worldChannelApiProvider = worldChannelApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WorldTopicPresenter get() {
    // Nothing is cached, so two get() calls give two presenters, each with its own request group.
    return new WorldTopicPresenter(
        activityProvider.get(), worldChannelApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<WorldTopicPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<WorldChannelApi> worldChannelApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new WorldTopicPresenter_Factory(
        activityProvider, worldChannelApiProvider, userStorageProvider);
  }
}
