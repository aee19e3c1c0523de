/*
 * Dagger component in per-activity scope that depends on ApplicationComponent, uses
 * ActivityModule, and can inject a LoginActivity.
 */
package com.sysanor.hanhua.ui.login;

import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.di.component.ApplicationComponent;
import com.sysanor.hanhua.di.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface LoginComponent {

    void inject(LoginActivity activity);
}
