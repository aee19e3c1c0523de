/*
 * Keeps one process-wide GroupInfo in an eagerly created instance; getCurrentGroupInfo returns
 * null until setCurrentGroupInfo is first called, then whatever was stored last.
 */
package com.sysanor.hanhua.utils;

import com.sysanor.hanhua.bean.GroupInfo;

/**
 * Holds the circle the user is currently in.
 */
public class CurrentGroupInfoManager {
    private static final CurrentGroupInfoManager INSTANCE = new CurrentGroupInfoManager();

    private GroupInfo mCurrentGroupInfo;

    public static CurrentGroupInfoManager getInstance() {
        return INSTANCE;
    }

    public GroupInfo getCurrentGroupInfo() {
        return mCurrentGroupInfo;
    }

    public void setCurrentGroupInfo(GroupInfo groupInfo) {
        this.mCurrentGroupInfo = groupInfo;
    }
}
