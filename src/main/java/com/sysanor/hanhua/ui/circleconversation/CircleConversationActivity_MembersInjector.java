package com.sysanor.hanhua.ui.circleconversation;

import com.sysanor.hanhua.api.group.GroupApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the group API from its provider into the activity's injected field; the field must stay
 * non-private for this assignment.
 */
public final class CircleConversationActivity_MembersInjector implements MembersInjector<CircleConversationActivity> {
  /**
   * Provider for the group API; each injection asks it once.
   */
  private final Provider<GroupApi> groupApiProvider;

  public CircleConversationActivity_MembersInjector(Provider<GroupApi> groupApiProvider) {
    // The null check runs only when assertions are enabled.
    assert groupApiProvider != null;
    this.groupApiProvider = groupApiProvider;
  }

  public static MembersInjector<CircleConversationActivity> create(Provider<GroupApi> groupApiProvider) {
    return new CircleConversationActivity_MembersInjector(groupApiProvider);
  }

  @Override
  public void injectMembers(CircleConversationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Throws above for a null instance, before any provider call.
    instance.groupApi = groupApiProvider.get();
  }

  /**
   * Static variant that assigns the field with no null check on instance.
   */
  public static void injectGroupApi(CircleConversationActivity instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }
}
