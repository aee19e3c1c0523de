/*
 * Builds a new MessageBoardPresenter on every get call from three providers held since
 * construction, asking each provider for its value at that moment. create is a static shorthand
 * for the constructor.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageBoardPresenter_Factory implements Factory<MessageBoardPresenter> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<MessageApi> messageApiProvider;
  private final Provider<UserStorage> userStorageProvider;

  public MessageBoardPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, at
    // get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert messageApiProvider != null;
    this.messageApiProvider = messageApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public MessageBoardPresenter get() {
    // The argument order follows the presenter's constructor: activity, api, storage.
    return new MessageBoardPresenter(
        activityProvider.get(), messageApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<MessageBoardPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MessageBoardPresenter_Factory(
        activityProvider, messageApiProvider, userStorageProvider);
  }
}
