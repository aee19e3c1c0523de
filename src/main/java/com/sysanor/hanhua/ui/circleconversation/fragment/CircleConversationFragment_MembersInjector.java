package com.sysanor.hanhua.ui.circleconversation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies a presenter from its provider into the fragment's injected field; the field must stay
 * non-private for this assignment.
 */
public final class CircleConversationFragment_MembersInjector implements MembersInjector<CircleConversationFragment> {
  /**
   * Provider for the presenter; each injection asks it once.
   */
  private final Provider<CircleConversationPresenter> mPresenterProvider;

  public CircleConversationFragment_MembersInjector(Provider<CircleConversationPresenter> mPresenterProvider) {
    // The null check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleConversationFragment> create(Provider<CircleConversationPresenter> mPresenterProvider) {
    return new CircleConversationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleConversationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the fragment's field must stay non-private.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that assigns the field with no null check on instance.
   */
  public static void injectMPresenter(CircleConversationFragment instance, Provider<CircleConversationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
