/*
 * Sets CircleInfoActivity's presenter field from a stored provider, asking it for a value on each
 * injectMembers call. The static injectMPresenter does the same with a provider passed in. The
 * field is written directly, so it must stay visible in this package.
 */
package com.sysanor.hanhua.ui.circleinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleInfoActivity_MembersInjector
    implements MembersInjector<CircleInfoActivity> {
  private final Provider<CircleInfoPresenter> mPresenterProvider;

  public CircleInfoActivity_MembersInjector(Provider<CircleInfoPresenter> mPresenterProvider) {
    // This check is an assertion and runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleInfoActivity> create(
      Provider<CircleInfoPresenter> mPresenterProvider) {
    return new CircleInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CircleInfoActivity instance, Provider<CircleInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
