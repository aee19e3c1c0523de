/*
 * Dagger scope annotation, kept at runtime, tying bindings to one ActivityComponent instance.
 */
package com.sysanor.hanhua.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
