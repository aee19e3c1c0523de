/*
 * Fills the @Inject presenter field of an AccoutConfigActivity for Dagger, taking a fresh value
 * from the presenter provider on each call.
 */
package com.sysanor.hanhua.ui.accountconfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccoutConfigActivity_MembersInjector implements MembersInjector<AccoutConfigActivity> {
  private final Provider<AccoutConfigPresenter> mPresenterProvider;

  public AccoutConfigActivity_MembersInjector(Provider<AccoutConfigPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccoutConfigActivity> create(Provider<AccoutConfigPresenter> mPresenterProvider) {
      return new AccoutConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccoutConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class must stay in the activity's package to assign it
    // directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment without an instance of this class, and without the null check that
   * injectMembers makes.
   */
  public static void injectMPresenter(AccoutConfigActivity instance, Provider<AccoutConfigPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
