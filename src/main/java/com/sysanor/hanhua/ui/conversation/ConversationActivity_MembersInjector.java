/*
 * Fills the presenter field of a ConversationActivity from a Provider kept since construction.
 * create only wraps the constructor, and injectMembers rejects a null activity before assigning
 * one value taken from the provider. The static helper makes the same assignment with a provider
 * the caller passes in. Each call asks the provider again, so any reuse of one presenter depends
 * on that provider.
 */
package com.sysanor.hanhua.ui.conversation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final Provider<ConversationPresenter> conversationPresenterProvider;

  public ConversationActivity_MembersInjector(Provider<ConversationPresenter> conversationPresenterProvider) {
    assert conversationPresenterProvider != null;
    this.conversationPresenterProvider = conversationPresenterProvider;
  }

  public static MembersInjector<ConversationActivity> create(Provider<ConversationPresenter> conversationPresenterProvider) {
    return new ConversationActivity_MembersInjector(conversationPresenterProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.conversationPresenter = conversationPresenterProvider.get();
  }

  public static void injectConversationPresenter(ConversationActivity instance, Provider<ConversationPresenter> conversationPresenterProvider) {
    instance.conversationPresenter = conversationPresenterProvider.get();
  }
}
