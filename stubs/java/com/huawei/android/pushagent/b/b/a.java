package com.huawei.android.pushagent.b.b;

import android.content.Context;

/**
 * Stand-in for the Huawei push SDK's TRS query manager (the SDK is not served), with only the members
 * its query thread b (src/main/java) uses: the context and TRS server address the query needs, and
 * where a valid answer goes.
 */
class a {
    Context d;
    private String trsServer = "";
    private com.huawei.android.pushagent.a.e result;

    String a() {
        return trsServer;
    }

    String b() {
        return trsServer;
    }

    static void access$5200(a manager, com.huawei.android.pushagent.a.e result) {
        manager.result = result;
    }
}
