/*
 * Fills a WorldTopicFragment's presenter and user storage fields from two providers. The
 * constructor or create only stores the providers. Each injectMembers call then asks both
 * providers for a value and writes them straight into the fragment's fields, so those fields must
 * stay visible in this package. The two static inject methods do the same for one field each,
 * using a provider passed in.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldTopicFragment_MembersInjector
    implements MembersInjector<WorldTopicFragment> {
  private final Provider<WorldTopicPresenter> mTopicPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public WorldTopicFragment_MembersInjector(
      Provider<WorldTopicPresenter> mTopicPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled at
    // runtime.
    assert mTopicPresenterProvider != null;
    this.mTopicPresenterProvider = mTopicPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<WorldTopicFragment> create(
      Provider<WorldTopicPresenter> mTopicPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new WorldTopicFragment_MembersInjector(mTopicPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(WorldTopicFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTopicPresenter = mTopicPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMTopicPresenter(
      WorldTopicFragment instance, Provider<WorldTopicPresenter> mTopicPresenterProvider) {
    instance.mTopicPresenter = mTopicPresenterProvider.get();
  }

  public static void injectMUserStorage(
      WorldTopicFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
