package com.mibenia.paysdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Host activity of the SDK's screens; the "activity_proxy" extra names the screen to run.
 */
public abstract class BaseActivity extends Activity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
  }

  String getProxyName() {
    return getIntent().getStringExtra("activity_proxy");
  }

  abstract BaseProxy createProxy(String proxyName);
}
