/*
 * Holds a provider for each injected field of ChangePasswordDialog and assigns both fields from
 * them in injectMembers. The fields have package visibility, so this class in the same package can
 * set them directly.
 */
package com.sysanor.hanhua.dialog;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordDialog_MembersInjector implements MembersInjector<ChangePasswordDialog> {
  private final Provider<UserApi> mUserApiProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ChangePasswordDialog_MembersInjector(Provider<UserApi> mUserApiProvider, Provider<UserStorage> mUserStorageProvider) {  
    // Asserts only run when assertions are enabled; otherwise a null provider is stored and fails
    // later at get().
    assert mUserApiProvider != null;
    this.mUserApiProvider = mUserApiProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<ChangePasswordDialog> create(Provider<UserApi> mUserApiProvider, Provider<UserStorage> mUserStorageProvider) {  
      return new ChangePasswordDialog_MembersInjector(mUserApiProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(ChangePasswordDialog instance) {  
    // A null dialog fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserApi = mUserApiProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Sets a single field with no null check on the instance.
   */
  public static void injectMUserApi(ChangePasswordDialog instance, Provider<UserApi> mUserApiProvider) {
    instance.mUserApi = mUserApiProvider.get();
  }

  public static void injectMUserStorage(ChangePasswordDialog instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
