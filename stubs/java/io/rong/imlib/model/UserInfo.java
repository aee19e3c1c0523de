package io.rong.imlib.model;

/**
 * Stand-in for Rong IMLib's user info (the Rong SDK isn't served): who sent a message, as the chat
 * view shows it.
 */
public class UserInfo {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
