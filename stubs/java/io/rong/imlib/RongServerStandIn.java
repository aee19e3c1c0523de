package io.rong.imlib;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Rong Cloud IM server's token service (the real one can't be had here). The app's API
 * server asks it for a user's token, as the real app server asks Rong's server; the IM stand-in's connect
 * accepts only the tokens issued here.
 */
public final class RongServerStandIn {
    private static final Map<String, String> USERS_BY_TOKEN = new ConcurrentHashMap<>();

    private RongServerStandIn() {
    }

    public static String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        USERS_BY_TOKEN.put(token, userId);
        return token;
    }

    /** The user the token was issued for, or null when this server never issued it. */
    public static String userIdOf(String token) {
        return token == null ? null : USERS_BY_TOKEN.get(token);
    }
}
