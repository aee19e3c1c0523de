/*
 * Declares the per-service Dagger component, built from ServiceModule plus ApplicationComponent's
 * exposed getters; it returns a Service and fills DownloadService's injectable fields.
 */
package com.sysanor.hanhua.di.component;

import android.app.Service;

import com.sysanor.hanhua.di.PerService;
import com.sysanor.hanhua.di.module.ServiceModule;
import com.sysanor.hanhua.utils.DownloadService;

import dagger.Component;

/**
 * Service依赖组建
 */
@PerService
@Component(dependencies = ApplicationComponent.class, modules = {ServiceModule.class})
public interface ServiceComponent {
    Service getServiceContext();

    void inject(DownloadService downloadService);
}
