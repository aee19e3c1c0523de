/*
 * Sets the @Inject presenter field of an AddMessageBoardActivity for Dagger, taking a new value
 * from the presenter provider on each call.
 */
package com.sysanor.hanhua.ui.addmessageboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMessageBoardActivity_MembersInjector implements MembersInjector<AddMessageBoardActivity> {
  private final Provider<AddMessageBoardPresenter> addMessageBoardPresenterProvider;

  public AddMessageBoardActivity_MembersInjector(Provider<AddMessageBoardPresenter> addMessageBoardPresenterProvider) {  
    assert addMessageBoardPresenterProvider != null;
    this.addMessageBoardPresenterProvider = addMessageBoardPresenterProvider;
  }

  public static MembersInjector<AddMessageBoardActivity> create(Provider<AddMessageBoardPresenter> addMessageBoardPresenterProvider) {
      return new AddMessageBoardActivity_MembersInjector(addMessageBoardPresenterProvider);
  }

  @Override
  public void injectMembers(AddMessageBoardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above runs first, so a null activity fails with a clear message before the
    // provider is called.
    instance.addMessageBoardPresenter = addMessageBoardPresenterProvider.get();
  }

  /**
   * This assigns the field straight from the provider, so it also runs without the null check that
   * injectMembers makes.
   */
  public static void injectAddMessageBoardPresenter(AddMessageBoardActivity instance, Provider<AddMessageBoardPresenter> addMessageBoardPresenterProvider) {
    instance.addMessageBoardPresenter = addMessageBoardPresenterProvider.get();
  }
}
