package com.sysanor.hanhua.components.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.User;

/**
 * The logged-in user, kept in SharedPreferences as JSON so every instance sees it. getUser returns
 * the same object until the next saveUser, so changes made to it can be saved back.
 */
public class UserStorage {
    private static final String PREF_NAME = "user_storage";
    private static final String KEY_USER = "user";
    private static final String KEY_CURRENT_GROUP = "current_group";
    private static final String KEY_COOKIE = "cookie";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();
    private User mUser;

    public UserStorage(Context context) {
        // Uses the application context, so keeping this object does not hold an activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public User getUser() {
        // Parsed once. Later calls return the cached object until saveUser or clearUserInfo.
        if (mUser == null) {
            String json = mPreferences.getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                mUser = mGson.fromJson(json, User.class);
            }
        }
        return mUser;
    }

    public void saveUser(User user) {
        mUser = user;
        // putString with null removes the key, so saveUser(null) also forgets the stored user.
        // apply writes in the background, but this instance sees the new user at once.
        mPreferences.edit().putString(KEY_USER, user == null ? null : mGson.toJson(user)).apply();
    }

    /**
     * The logged-in user's id, or "" when no one is logged in.
     */
    public String getUid() {
        User user = getUser();
        return user == null || user.id == null ? "" : user.id;
    }

    public String getPhone() {
        User user = getUser();
        // May be null when the stored user has no phone number.
        return user == null ? "" : user.phoneNum;
    }

    public void saveCurrentGroupInfo(GroupInfo groupInfo) {
        // A null group is written as the JSON text "null", not removed.
        mPreferences.edit().putString(KEY_CURRENT_GROUP, mGson.toJson(groupInfo)).apply();
    }

    public String getCookie() {
        return mPreferences.getString(KEY_COOKIE, null);
    }

    public void saveCookie(String cookie) {
        mPreferences.edit().putString(KEY_COOKIE, cookie).apply();
    }

    /**
     * Logout: forgets the user, the current group and the session cookie.
     */
    public void clearUserInfo() {
        mUser = null;
        // clear() wipes the whole file, the group and the cookie included, not just the user.
        mPreferences.edit().clear().apply();
    }
}
