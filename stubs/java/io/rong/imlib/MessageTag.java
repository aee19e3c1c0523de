package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Rong IMLib's message type annotation (the Rong SDK isn't served). A message type names
 * itself by {@link #value()}; {@code RongIM.registerMessageType} reads it to decode messages of that type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag();
}
