/*
 * Fills MyGroupActivity's mPresenter field from a Provider, so the activity receives a presenter
 * without building one itself.
 */
package com.sysanor.hanhua.ui.mygroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGroupActivity_MembersInjector
    implements MembersInjector<MyGroupActivity> {
  private final Provider<MyGroupPresenter> mPresenterProvider;

  public MyGroupActivity_MembersInjector(Provider<MyGroupPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyGroupActivity> create(Provider<MyGroupPresenter> mPresenterProvider) {  
      return new MyGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyGroupActivity instance) {  
    // A null target is rejected with NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the field from the given provider with no null check.
   */
  public static void injectMPresenter(MyGroupActivity instance, Provider<MyGroupPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
