/*
 * IM message content that carries a gift, its receiver and its sender. The five values sit in one
 * Payload. encode turns it into UTF-8 JSON with Gson, and the byte[] constructor turns it back.
 * The Parcel route reuses the same bytes, so parcelling and encoding share one format. The
 * MessageTag value is the type name used to match incoming messages to this class.
 */
package com.sysanor.hanhua.rong;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.sysanor.hanhua.bean.Gift;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * IM message of a gift sent in a chat room: the gift, its receiver and its sender, encoded as JSON.
 * Registered in MyApplication so that receivers can decode it.
 */
@MessageTag(value = "HH:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftMessage extends MessageContent {
    /**
     * Gson instances are thread-safe, so one instance serves every message.
     */
    private static final Gson GSON = new Gson();

    private final Payload payload;

    /**
     * Field names become the JSON keys. If a field is renamed, messages carrying the old key
     * decode with that field null.
     */
    private static class Payload {
        Gift gift;
        String toUserId;
        String toUserName;
        String fromUserId;
        String fromUserName;
    }

    public GiftMessage(Gift gift, String toUserId, String toUserName, String fromUserId, String fromUserName) {
        payload = new Payload();
        payload.gift = gift;
        payload.toUserId = toUserId;
        payload.toUserName = toUserName;
        payload.fromUserId = fromUserId;
        payload.fromUserName = fromUserName;
    }

    public GiftMessage(byte[] data) {
        // Example: the bytes of {"toUserId":"7"} give a payload with toUserId "7" and the other
        // four fields null. Bytes that are not valid JSON make Gson throw.
        payload = GSON.fromJson(new String(data, StandardCharsets.UTF_8), Payload.class);
    }

    @Override
    public byte[] encode() {
        return GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JSON as one byte array, which CREATOR reads back with createByteArray.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            // Reverses writeToParcel through the byte[] constructor.
            return new GiftMessage(source.createByteArray());
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
}
