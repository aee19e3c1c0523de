/*
 * Dagger module that holds the activity given to its constructor and exposes it to the
 * activity-scoped graph as a BaseActivity binding.
 */
package com.sysanor.hanhua.di.module;

import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.Provides;

/**
 * Module Base Activity
 */

@dagger.Module
public class ActivityModule {
    private final BaseActivity mActivity;

    public ActivityModule(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Always returns the instance stored at construction, so each activity component needs its own
     * module object.
     */
    @Provides
    @PerActivity
    public BaseActivity provideBaseActivity() {
        return mActivity;
    }
}
