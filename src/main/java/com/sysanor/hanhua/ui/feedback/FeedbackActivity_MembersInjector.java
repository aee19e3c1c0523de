package com.sysanor.hanhua.ui.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected mPresenter field of a FeedbackActivity from the given provider.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Provider for the presenter; each injection asks it once.
   */
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    // The null check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the activity's field must stay non-private.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that assigns the field with no null check on instance.
   */
  public static void injectMPresenter(FeedbackActivity instance, Provider<FeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
