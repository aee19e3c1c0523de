/*
 * Sets the presenter field of an EditActivity from the Provider held since construction.
 * injectMembers rejects a null activity with a NullPointerException before assigning, while the
 * static injectMPresenter assigns directly from a provider the caller passes in. Every call
 * requests a new value from the provider.
 */
package com.sysanor.hanhua.ui.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<EditPresenter> mPresenterProvider;

  public EditActivity_MembersInjector(Provider<EditPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditActivity> create(Provider<EditPresenter> mPresenterProvider) {
    return new EditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(EditActivity instance, Provider<EditPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
