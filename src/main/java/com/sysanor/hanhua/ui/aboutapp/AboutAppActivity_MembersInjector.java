package com.sysanor.hanhua.ui.aboutapp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected mPresenter field of a AboutAppActivity from the given provider.
 */
public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {
  /**
   * Provider for the presenter; it decides whether each get returns a new or a shared instance.
   */
  private final Provider<AboutAppPresenter> mPresenterProvider;

  public AboutAppActivity_MembersInjector(Provider<AboutAppPresenter> mPresenterProvider) {
    // The null check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutAppActivity> create(Provider<AboutAppPresenter> mPresenterProvider) {
    return new AboutAppActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutAppActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay non-private.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant with no null check on instance.
   */
  public static void injectMPresenter(AboutAppActivity instance, Provider<AboutAppPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
