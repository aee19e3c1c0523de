/*
 * Lets Dagger build an AddMessageBoardPresenter from three providers: the hosting BaseActivity,
 * MessageApi and UserStorage. The presenter has no scope annotation, so each get() call returns a
 * new instance with its own HttpUploadUtils.
 */
package com.sysanor.hanhua.ui.addmessageboard;

import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMessageBoardPresenter_Factory implements Factory<AddMessageBoardPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AddMessageBoardPresenter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserStorage> userStorageProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert messageApiProvider != null;
    this.messageApiProvider = messageApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AddMessageBoardPresenter get() {
    // The providers are read in the constructor's parameter order: activity, API, then storage.
    return new AddMessageBoardPresenter(
        activityProvider.get(), messageApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<AddMessageBoardPresenter> create(
      Provider<BaseActivity> activityProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // This builds the same factory as the constructor; it only offers a static entry point for the
    // component that wires it in.
    return new AddMessageBoardPresenter_Factory(
        activityProvider, messageApiProvider, userStorageProvider);
  }
}
