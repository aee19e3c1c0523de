package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

/**
 * Thread that runs one query on its own thread, named by the caller, so the calling code does not
 * wait on it.
 */
class b extends Thread {
    final a a_3;

    b(a trsQueryManager, String str) {
        super(str);
        this.a_3 = trsQueryManager;
    }

    @Override
    public void run() {
        try {
            e queryResult = f.a(this.a_3.d, this.a_3.b());
            // A null result is replaced by a fresh e so the V() check below still runs and takes
            // the error path.
            if (queryResult == null) {
                queryResult = new e(this.a_3.d);
            }
            if (queryResult.V()) {
                a.access$5200(this.a_3, queryResult);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.a_3.a());
            }
        } catch (Exception e) {
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", e.toString(), e);
        }
    }
}
