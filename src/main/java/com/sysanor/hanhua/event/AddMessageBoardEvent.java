package com.sysanor.hanhua.event;

/**
 * Posted after a message board post was added.
 */
public class AddMessageBoardEvent {
}
