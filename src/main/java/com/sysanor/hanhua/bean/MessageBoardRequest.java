/*
 * Request data for a message board post: id, text, group, user and an array of image paths.
 */
package com.sysanor.hanhua.bean;

public class MessageBoardRequest {
    public String id;
    public String contentText;
    public String  groupId;
    public String userId;
    public String[] imagePaths;
}
