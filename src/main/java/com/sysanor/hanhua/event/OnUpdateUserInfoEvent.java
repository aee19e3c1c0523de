package com.sysanor.hanhua.event;

import com.sysanor.hanhua.bean.User;

/**
 * Posted when the logged-in user's data changed (coins, level, ...).
 */
public class OnUpdateUserInfoEvent {
    public User user;

    public OnUpdateUserInfoEvent(User user) {
        this.user = user;
    }
}
