// Stand-in for the UnionPay plugin's cashier screen (the plugin can't be had here). Its user leaves
// the cashier without paying: it answers pay_result "cancel", or "success" when a test has called
// setUserPays(true).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    private static volatile boolean userPays;

    /** Test hook: whether the user pays in the cashier. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", userPays ? "success" : "cancel"));
        finish();
    }
}
