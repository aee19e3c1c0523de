package com.huawei.android.pushagent.c.c;

import android.content.Context;

import com.huawei.android.pushagent.a.e;

/**
 * Stand-in for the Huawei push SDK's TRS client (the SDK is not served). Huawei's push servers can't be
 * reached here, so the query gets no push server: an answer that is not valid.
 */
public class f {
    public static e a(Context context, String trsServer) {
        return new e(context);
    }
}
