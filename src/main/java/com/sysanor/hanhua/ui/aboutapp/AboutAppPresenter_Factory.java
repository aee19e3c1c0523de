package com.sysanor.hanhua.ui.aboutapp;

import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get from the activity and system API providers.
 */
public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SystemApi> systemApiProvider;

  public AboutAppPresenter_Factory(
      Provider<BaseActivity> activityProvider, Provider<SystemApi> systemApiProvider) {
    // Both providers must be non-null; checked only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert systemApiProvider != null;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public AboutAppPresenter get() {
    // Each call builds a new presenter from fresh provider values; any sharing comes from how the
    // component wraps this factory.
    return new AboutAppPresenter(activityProvider.get(), systemApiProvider.get());
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static Factory<AboutAppPresenter> create(
      Provider<BaseActivity> activityProvider, Provider<SystemApi> systemApiProvider) {
    return new AboutAppPresenter_Factory(activityProvider, systemApiProvider);
  }
}
