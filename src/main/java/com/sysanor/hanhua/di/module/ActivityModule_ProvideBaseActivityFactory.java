/*
 * Dagger factory that yields the BaseActivity held by an ActivityModule. Each get calls the
 * module's provider method and rejects a null result.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the activity the module was built with; DaggerActivityComponent wraps it in
 * DoubleCheck.
 */
public final class ActivityModule_ProvideBaseActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideBaseActivityFactory(ActivityModule module) {
    // The assert runs only with assertions enabled. Otherwise a null module fails later, inside
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    // A null from the module becomes a NullPointerException with this message, because the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideBaseActivityFactory(module);
  }

  /** Proxies {@link ActivityModule#provideBaseActivity()}. */
  public static BaseActivity proxyProvideBaseActivity(ActivityModule instance) {
    // Calls the module directly and skips the null check that get applies.
    return instance.provideBaseActivity();
  }
}
