/*
 * Supplies RegisterActivity's registerPresenter. The constructor, or create, wraps a provider, and
 * each injectMembers or injectRegisterPresenter call asks that provider for a presenter and writes
 * it into the activity's field.
 */
package com.sysanor.hanhua.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected registerPresenter field of a RegisterActivity from the given provider.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> registerPresenterProvider) {
    // This is checked only when JVM assertions are enabled; otherwise a null provider is kept and
    // fails on the first injection.
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerPresenter = registerPresenterProvider.get();
  }

  public static void injectRegisterPresenter(RegisterActivity instance, Provider<RegisterPresenter> registerPresenterProvider) {
    instance.registerPresenter = registerPresenterProvider.get();
  }
}
