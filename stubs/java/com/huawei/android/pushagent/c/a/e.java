package com.huawei.android.pushagent.c.a;

import android.util.Log;

/**
 * Stand-in for the Huawei push SDK's logger (the SDK is not served): writes to the Android log.
 */
public class e {
    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
