package com.huawei.android.pushagent.a;

import android.content.Context;

/**
 * Stand-in for the Huawei push SDK's TRS answer (the SDK is not served), with only the members the
 * query thread com.huawei.android.pushagent.b.b.b uses. Huawei's push servers can't be reached here,
 * so no answer names a push server, and none is valid.
 */
public class e {
    private String pushServer;

    public e(Context context) {
    }

    public boolean V() {
        return pushServer != null;
    }
}
