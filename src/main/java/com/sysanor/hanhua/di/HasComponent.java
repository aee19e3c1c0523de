/*
 * Lets an object hand out its Dagger component of type C.
 */
package com.sysanor.hanhua.di;

public interface HasComponent<C> {
    C getComponent();
}
