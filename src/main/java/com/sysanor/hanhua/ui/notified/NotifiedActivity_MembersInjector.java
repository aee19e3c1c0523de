/*
 * Sets the injected mPresenter field of NotifiedActivity from a provider, either through an
 * instance made by create() or through the static helper.
 */
package com.sysanor.hanhua.ui.notified;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifiedActivity_MembersInjector implements MembersInjector<NotifiedActivity> {
  private final Provider<NotifiedPresenter> mPresenterProvider;

  public NotifiedActivity_MembersInjector(Provider<NotifiedPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotifiedActivity> create(
      Provider<NotifiedPresenter> mPresenterProvider) {
    return new NotifiedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotifiedActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NotifiedActivity instance, Provider<NotifiedPresenter> mPresenterProvider) {
    // Does the same assignment as injectMembers, but without the null check.
    instance.mPresenter = mPresenterProvider.get();
  }
}
