/*
 * Fills a MapFragment's two @Inject fields, the presenter and user storage, each from its own
 * provider. Injecting into null throws a NullPointerException, and the static methods set one
 * field each from a given provider.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> mapPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public MapFragment_MembersInjector(
      Provider<MapPresenter> mapPresenterProvider, Provider<UserStorage> mUserStorageProvider) {
    assert mapPresenterProvider != null;
    this.mapPresenterProvider = mapPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapPresenter> mapPresenterProvider, Provider<UserStorage> mUserStorageProvider) {
    return new MapFragment_MembersInjector(mapPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from each provider, so calling it again may replace both
    // fields.
    instance.mapPresenter = mapPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMapPresenter(
      MapFragment instance, Provider<MapPresenter> mapPresenterProvider) {
    instance.mapPresenter = mapPresenterProvider.get();
  }

  public static void injectMUserStorage(
      MapFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
