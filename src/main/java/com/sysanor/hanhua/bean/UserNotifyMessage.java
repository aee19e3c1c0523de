package com.sysanor.hanhua.bean;

import java.util.Date;

/**
 * A notice sent to the user.
 */
public class UserNotifyMessage {
    public String content;
    /**
     * Stays null unless the reply sets it.
     */
    public Date time;

    public String getContent() {
        return content;
    }

    public Date getTime() {
        return time;
    }
}
