/*
 * Data returned after a world channel message is saved: sender details, content, push time and
 * moneyValue.
 */
package com.sysanor.hanhua.bean;

public class SendWorldMessageResponseData {
    public String userId;
    public String userNickname;
    public String imageUrl;
    public String channelContent;
    public String pushTime;
    public float moneyValue;
}
