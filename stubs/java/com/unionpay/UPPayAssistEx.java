// Stand-in for the UnionPay payment plugin's launcher (not served; the plugin is a separate app).
// The plugin is not installed here, so startPay answers -1 and starts nothing, as the real launcher
// does without the plugin: no UnionPay payment is ever made.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return -1;
    }
}
