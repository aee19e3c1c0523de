/*
 * Dagger MembersInjector that fills BecomeManagerActivity's two @Inject fields from providers.
 * injectMembers takes one value from each provider per call, user storage first and the presenter
 * second, and throws NullPointerException for a null target. The static inject methods set a
 * single field the same way. Because the fields are package-private, this class in the same
 * package can assign them directly.
 */
package com.sysanor.hanhua.ui.becomemanager;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BecomeManagerActivity_MembersInjector implements MembersInjector<BecomeManagerActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<BecomeManagerPresenter> becomeManagerPresenterProvider;

  public BecomeManagerActivity_MembersInjector(
      Provider<UserStorage> userStorageProvider,
      Provider<BecomeManagerPresenter> becomeManagerPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert becomeManagerPresenterProvider != null;
    this.becomeManagerPresenterProvider = becomeManagerPresenterProvider;
  }

  public static MembersInjector<BecomeManagerActivity> create(
      Provider<UserStorage> userStorageProvider,
      Provider<BecomeManagerPresenter> becomeManagerPresenterProvider) {
    return new BecomeManagerActivity_MembersInjector(
        userStorageProvider, becomeManagerPresenterProvider);
  }

  @Override
  public void injectMembers(BecomeManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
    instance.becomeManagerPresenter = becomeManagerPresenterProvider.get();
  }

  public static void injectUserStorage(
      BecomeManagerActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectBecomeManagerPresenter(
      BecomeManagerActivity instance,
      Provider<BecomeManagerPresenter> becomeManagerPresenterProvider) {
    instance.becomeManagerPresenter = becomeManagerPresenterProvider.get();
  }
}
