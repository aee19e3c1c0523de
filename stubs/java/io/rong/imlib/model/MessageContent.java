package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stand-in for Rong IMLib's message content base (the Rong SDK isn't served). A type carries
 * {@code @MessageTag}, encodes itself to bytes and decodes in a {@code (byte[])} constructor; the
 * sender's user info travels beside the bytes.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
