/*
 * Message board post with author, text, like and hate flags, their counts, and a list of image
 * strings.
 */
package com.sysanor.hanhua.bean;

import java.util.List;

public class MessageBoard {
    public String userNickname;
    public String userImageUrl;
    public String createTime;
    public String id;
    public String contentText;
    public String userId;
    public String groupId;
    public int like;
    public int hate;
    public int likeCount;
    public int hateCount;
    public List<String> imgs;
}
