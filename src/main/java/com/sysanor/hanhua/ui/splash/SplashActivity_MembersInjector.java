/*
 * Implements Dagger's MembersInjector for SplashActivity by writing one SplashPresenter from the
 * provider into the activity's field, which therefore cannot be private. Each call asks the
 * provider again, so the provider decides whether instances are shared.
 */
package com.sysanor.hanhua.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {  
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> splashPresenterProvider) {  
      return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    // A null activity fails here, before the provider is asked for anything; the static
    // injectSplashPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splashPresenter = splashPresenterProvider.get();
  }

  public static void injectSplashPresenter(SplashActivity instance, Provider<SplashPresenter> splashPresenterProvider) {  
    instance.splashPresenter = splashPresenterProvider.get();
  }
}
