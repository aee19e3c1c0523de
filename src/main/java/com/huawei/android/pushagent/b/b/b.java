/*
 * Runs a named background thread that queries with the manager's d and b() values. Results passing
 * V() go back to the manager, and others are logged with a().
 */
package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

class b extends Thread {
    final a trsQueryManager;

    b(a trsQueryManager, String threadName) {
        super(threadName);
        this.trsQueryManager = trsQueryManager;
    }

    @Override
    public void run() {
        try {
            e queryResult = f.a(this.trsQueryManager.d, this.trsQueryManager.b());
            if (queryResult == null) {
                // A null result is replaced by one built from d, so the V() check below never sees
                // null.
                queryResult = new e(this.trsQueryManager.d);
            }
            if (queryResult.V()) {
                a.access$5200(this.trsQueryManager, queryResult);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.trsQueryManager.a());
            }
        } catch (Exception e) {
            // Exceptions are logged rather than rethrown, so a failed query just ends this thread.
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", e.toString(), e);
        }
    }
}
