/*
 * Dagger module that exposes the Service passed to its constructor as a Service binding in the
 * PerService scope.
 */
package com.sysanor.hanhua.di.module;

import android.app.Service;

import com.sysanor.hanhua.di.PerService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private Service mService;

    public ServiceModule(Service service) {
        this.mService = service;
    }

    /**
     * Despite its name, this binds the Service type, not Context.
     */
    @Provides
    @PerService
    public Service provideContext() {
        return mService;
    }
}
