/*
 * Sets the three @Inject fields of a MessageBoardFragment from providers held since construction.
 * injectMembers asks each provider for a value on every call, in the order presenter, api,
 * storage. The static inject methods each set one field from a provider passed in, and create is a
 * static shorthand for the constructor.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageBoardFragment_MembersInjector implements MembersInjector<MessageBoardFragment> {
  private final Provider<MessageBoardPresenter> messageBoardPresenterProvider;
  private final Provider<MessageApi> messageApiProvider;
  private final Provider<UserStorage> userStorageProvider;

  public MessageBoardFragment_MembersInjector(
      Provider<MessageBoardPresenter> messageBoardPresenterProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserStorage> userStorageProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled.
    assert messageBoardPresenterProvider != null;
    this.messageBoardPresenterProvider = messageBoardPresenterProvider;
    assert messageApiProvider != null;
    this.messageApiProvider = messageApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<MessageBoardFragment> create(
      Provider<MessageBoardPresenter> messageBoardPresenterProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MessageBoardFragment_MembersInjector(
        messageBoardPresenterProvider, messageApiProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(MessageBoardFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether two fragments share an instance depends on the
    // provider behind it.
    instance.messageBoardPresenter = messageBoardPresenterProvider.get();
    instance.messageApi = messageApiProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null; a null one fails on the
   * field write.
   */
  public static void injectMessageBoardPresenter(
      MessageBoardFragment instance, Provider<MessageBoardPresenter> messageBoardPresenterProvider) {
    instance.messageBoardPresenter = messageBoardPresenterProvider.get();
  }

  public static void injectMessageApi(
      MessageBoardFragment instance, Provider<MessageApi> messageApiProvider) {
    instance.messageApi = messageApiProvider.get();
  }

  public static void injectUserStorage(
      MessageBoardFragment instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
