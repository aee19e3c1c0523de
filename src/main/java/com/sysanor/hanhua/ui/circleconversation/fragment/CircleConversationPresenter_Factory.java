/*
 * Dagger factory that builds a new CircleConversationPresenter on each get(), pulling the
 * activity, UserApi, PresentApi and UserStorage from their providers at that moment. The
 * constructor only stores the four providers, and create() wraps it.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleConversationPresenter_Factory implements Factory<CircleConversationPresenter> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<PresentApi> presentApiProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CircleConversationPresenter_Factory(Provider<BaseActivity> activityProvider, Provider<UserApi> userApiProvider, Provider<PresentApi> presentApiProvider, Provider<UserStorage> userStorageProvider) {  
    // The null checks use assert, so they run only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert presentApiProvider != null;
    this.presentApiProvider = presentApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CircleConversationPresenter get() {  
    // Each call builds a fresh presenter, so callers that call get() twice get two separate
    // presenters.
    return new CircleConversationPresenter(activityProvider.get(), userApiProvider.get(), presentApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<CircleConversationPresenter> create(Provider<BaseActivity> activityProvider, Provider<UserApi> userApiProvider, Provider<PresentApi> presentApiProvider, Provider<UserStorage> userStorageProvider) {  
    return new CircleConversationPresenter_Factory(activityProvider, userApiProvider, presentApiProvider, userStorageProvider);
  }
}
