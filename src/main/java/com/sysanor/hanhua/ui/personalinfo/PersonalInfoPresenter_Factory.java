/*
 * Builds PersonalInfoPresenter for injection by keeping one provider per constructor argument.
 * Each get() pulls a value from all three and calls the constructor, so each call makes a new
 * presenter, and any reuse has to come from whoever holds this factory.
 */
package com.sysanor.hanhua.ui.personalinfo;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<BaseActivity> baseActivityProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<GroupApi> groupApiProvider;

  public PersonalInfoPresenter_Factory(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<GroupApi> groupApiProvider) {
    // These null checks are Java assertions and only run when assertions are enabled.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    return new PersonalInfoPresenter(
        baseActivityProvider.get(), userApiProvider.get(), groupApiProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, returned as the Factory type.
   */
  public static Factory<PersonalInfoPresenter> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<UserApi> userApiProvider,
      Provider<GroupApi> groupApiProvider) {
    return new PersonalInfoPresenter_Factory(
        baseActivityProvider, userApiProvider, groupApiProvider);
  }
}
