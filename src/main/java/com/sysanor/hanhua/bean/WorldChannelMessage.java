/*
 * World channel message with sender, content, time and image fields, and a JSON decoder.
 */
package com.sysanor.hanhua.bean;

import com.google.gson.Gson;

public class WorldChannelMessage {
    public String uId;
    public String channelContent;
    public String pushTime;
    public String imageUrl;
    public String userNickname;

    /**
     * Creates a new Gson for each call; malformed JSON throws Gson's parse exception.
     */
    public static WorldChannelMessage decode(String message) {
        return new Gson().fromJson(message, WorldChannelMessage.class);
    }
}
