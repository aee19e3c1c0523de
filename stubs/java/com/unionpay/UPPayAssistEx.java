// Stand-in for the UnionPay payment plugin's launcher (not served; the plugin is a separate app that
// pays through UnionPay's servers). It plays the installed plugin: startPay opens the plugin's cashier
// (com.unionpay.uppay.PayActivity) for a result from the calling activity and answers 0.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent cashier = new Intent(context, PayActivity.class).putExtra("tn", tn).putExtra("mode", mode);
        ((Activity) context).startActivityForResult(cashier, REQUEST_CODE);
        return 0;
    }
}
