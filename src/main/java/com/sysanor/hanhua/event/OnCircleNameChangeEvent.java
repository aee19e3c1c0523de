package com.sysanor.hanhua.event;

/**
 * Posted after a circle was renamed.
 */
public class OnCircleNameChangeEvent {
    public String groupId;
    public String name;

    public OnCircleNameChangeEvent(String groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }
}
