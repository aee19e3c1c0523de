/*
 * Stores and reads values in one private preferences file. put writes a Boolean as a boolean and
 * anything else as its toString text; get reads a boolean only when the default is a Boolean.
 */
package com.ixvafen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of Boolean or String values, the type chosen by the value (or the default)
 * given.
 */
public class PreferencesUtils {
    private static final String PREF_NAME = "common_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously before returning, so a following get sees the value.
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A non-Boolean default must be a String or null, or the cast throws; a key stored as a
        // boolean but read with a String default fails inside getString.
        return sp.getString(key, (String) defaultValue);
    }
}
