package com.sysanor.hanhua.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected mLoginPresenter field of a LoginActivity from the given provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Provider for the login presenter; each injection asks it once.
   */
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider) {
    // The null check runs only when assertions are enabled.
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the activity's field must stay non-private.
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  /**
   * Static variant that assigns the field with no null check on instance.
   */
  public static void injectMLoginPresenter(LoginActivity instance, Provider<LoginPresenter> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }
}
