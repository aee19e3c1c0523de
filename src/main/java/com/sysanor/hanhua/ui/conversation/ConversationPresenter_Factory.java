/*
 * Builds a new ConversationPresenter on each get call, passing it the BaseActivity pulled from the
 * stored provider; create is a static shortcut to the constructor. The factory itself caches
 * nothing between calls.
 */
package com.sysanor.hanhua.ui.conversation;

import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final Provider<BaseActivity> activityProvider;

  public ConversationPresenter_Factory(Provider<BaseActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConversationPresenter get() {
    return new ConversationPresenter(activityProvider.get());
  }

  public static Factory<ConversationPresenter> create(Provider<BaseActivity> activityProvider) {
    return new ConversationPresenter_Factory(activityProvider);
  }
}
