/*
 * Fills RegisterCompleteActivity's injected presenter field. The constructor keeps a Provider, and
 * both injectMembers and the static helper take one instance from it and assign it straight to the
 * package-visible field.
 */
package com.sysanor.hanhua.ui.registercomplete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCompleteActivity_MembersInjector implements MembersInjector<RegisterCompleteActivity> {
  private final Provider<RegisterCompletePresenter> registerCompletePresenterProvider;

  public RegisterCompleteActivity_MembersInjector(Provider<RegisterCompletePresenter> registerCompletePresenterProvider) {  
    assert registerCompletePresenterProvider != null;
    this.registerCompletePresenterProvider = registerCompletePresenterProvider;
  }

  public static MembersInjector<RegisterCompleteActivity> create(Provider<RegisterCompletePresenter> registerCompletePresenterProvider) {  
      return new RegisterCompleteActivity_MembersInjector(registerCompletePresenterProvider);
  }

  @Override
  public void injectMembers(RegisterCompleteActivity instance) {  
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerCompletePresenter = registerCompletePresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but with the provider passed in and no null check on the
   * activity.
   */
  public static void injectRegisterCompletePresenter(RegisterCompleteActivity instance, Provider<RegisterCompletePresenter> registerCompletePresenterProvider) {  
    instance.registerCompletePresenter = registerCompletePresenterProvider.get();
  }
}
