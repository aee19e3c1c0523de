/*
 * Creates a fresh EditPresenter on each get call, using the BaseActivity from the stored provider;
 * create only wraps the constructor. The constructor's non-null check is an assert and takes
 * effect only when assertions are enabled.
 */
package com.sysanor.hanhua.ui.edit;

import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPresenter_Factory implements Factory<EditPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;

  public EditPresenter_Factory(Provider<BaseActivity> baseActivityProvider) {
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public EditPresenter get() {
    return new EditPresenter(baseActivityProvider.get());
  }

  public static Factory<EditPresenter> create(Provider<BaseActivity> baseActivityProvider) {
    return new EditPresenter_Factory(baseActivityProvider);
  }
}
