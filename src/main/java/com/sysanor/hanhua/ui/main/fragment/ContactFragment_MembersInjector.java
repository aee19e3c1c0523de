/*
 * Sets ContactFragment's contactPresenter field from a provider. injectMembers throws
 * NullPointerException for a null fragment before it calls the provider. The static
 * injectContactPresenter uses a provider passed in as an argument instead of the stored one. Each
 * call asks its provider again for a presenter.
 */
package com.sysanor.hanhua.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ContactPresenter> contactPresenterProvider;

  /**
   * The provider must be non-null; the assert checks this only when Java assertions are enabled.
   */
  public ContactFragment_MembersInjector(Provider<ContactPresenter> contactPresenterProvider) {
    assert contactPresenterProvider != null;
    this.contactPresenterProvider = contactPresenterProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<ContactPresenter> contactPresenterProvider) {
    return new ContactFragment_MembersInjector(contactPresenterProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactPresenter = contactPresenterProvider.get();
  }

  public static void injectContactPresenter(
      ContactFragment instance, Provider<ContactPresenter> contactPresenterProvider) {
    instance.contactPresenter = contactPresenterProvider.get();
  }
}
