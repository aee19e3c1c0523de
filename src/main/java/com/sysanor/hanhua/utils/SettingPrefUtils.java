/*
 * Keeps the last LocationInfo as Gson JSON under one key of the private "setting" preferences and
 * reads it back the same way.
 */
package com.sysanor.hanhua.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sysanor.hanhua.bean.LocationInfo;

/**
 * Settings kept across starts: the last known location.
 */
public class SettingPrefUtils {
    private static final String PREF_NAME = "setting";
    private static final String KEY_LOCATION = "location_info";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved location, or null when none was saved.
     */
    public static LocationInfo getLocationInfo(Context context) {
        String json = prefs(context).getString(KEY_LOCATION, null);
        // A missing or empty string gives null without calling Gson; a saved null is stored as
        // "null", which Gson also reads back as null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LocationInfo.class);
    }

    public static void saveLocationInfo(Context context, LocationInfo locationInfo) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        prefs(context).edit().putString(KEY_LOCATION, new Gson().toJson(locationInfo)).apply();
    }
}
