/*
 * A Dagger members injector that fills `MyApplication`'s `mUserStorage` and `mOkHttpClient` fields
 * from two providers. `create()` builds the injector, and `injectMembers` sets both fields. The
 * static `inject` methods each set one field from a provider passed in.
 */
package com.sysanor.hanhua;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public MyApplication_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at `get()`.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new MyApplication_MembersInjector(mUserStorageProvider, mOkHttpClientProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // `get()` is called on every injection; whether the same object comes back depends on the
    // provider.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mOkHttpClient = mOkHttpClientProvider.get();
  }

  /**
   * Unlike `injectMembers`, the static helpers do not check for a null instance.
   */
  public static void injectMUserStorage(
      MyApplication instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMOkHttpClient(
      MyApplication instance, Provider<OkHttpClient> mOkHttpClientProvider) {
    instance.mOkHttpClient = mOkHttpClientProvider.get();
  }
}
