/*
 * Fills MainActivity's mainPresenter and userApi fields from two providers for a Dagger component.
 * injectMembers sets both fields in a fixed order, presenter first, and asks each provider once
 * per injection. The static inject methods set one field at a time, from a provider passed in
 * rather than the stored one.
 */
package com.sysanor.hanhua.ui.main;

import com.sysanor.hanhua.api.user.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<UserApi> userApiProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider, Provider<UserApi> userApiProvider) {
    // The two providers must be non-null; these assert checks run only when Java assertions are
    // enabled.
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider, Provider<UserApi> userApiProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, userApiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before either provider is called, so no dependency is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainPresenter = mainPresenterProvider.get();
    instance.userApi = userApiProvider.get();
  }

  public static void injectMainPresenter(
      MainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectUserApi(MainActivity instance, Provider<UserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }
}
