/*
 * Push message record whose package-private fields are reachable only inside this package.
 */
package com.sysanor.hanhua.bean;

public class PushMessage {
    String id;
    String messageType;
    String toUserId;
    String pushTime;
    String messageContent;
}
