package com.sysanor.hanhua.event;

/**
 * Posted after the user became a circle's manager.
 */
public class BecomeManagerSuccessEvent {
}
