package com.sysanor.hanhua.bean;

/**
 * Record of a gift sent from one user to another.
 */
public class PresentHistory {
    public String id;
    public String fromUserId;
    public String toUserId;
    public String presentId;
    /**
     * The number of this gift sent in this one record.
     */
    public int presentNum;
    public String createTime;
}
