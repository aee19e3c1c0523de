package com.mibenia.paysdk.app;

import android.app.Activity;

/**
 * Host activity of the SDK's screens; the "activity_proxy" extra names the screen to run.
 */
public abstract class BaseActivity extends Activity {

  String getProxyName() {
    // Null when the intent carries no such extra.
    return getIntent().getStringExtra("activity_proxy");
  }

  abstract BaseProxy createProxy(String proxyName);
}
