package com.sysanor.hanhua.components.retrofit;

import android.content.Context;

import com.sysanor.hanhua.components.storage.UserStorage;

/**
 * Shared by every API; holds the application context and the user storage requests are made for.
 */
public class RequestHelper {
    private final Context mContext;
    private final UserStorage mUserStorage;

    /**
     * The context is held for the helper's whole life.
     */
    public RequestHelper(Context context, UserStorage userStorage) {
        this.mContext = context;
        this.mUserStorage = userStorage;
    }
}
