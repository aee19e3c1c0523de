/*
 * Host activity that creates one BaseProxy subclass, chosen by name, when the activity is created.
 * It then forwards resume, activity results and key presses to that proxy, so several payment
 * pages can run inside this one activity class.
 */
package com.mibenia.paysdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mibenia.paysdk.ui.baiduwap.BaiduWapActivity;
import com.mibenia.paysdk.channel.ChannelActivity;
import com.mibenia.paysdk.ui.fqpay.FqPayActivity;
import com.mibenia.paysdk.ui.fqpay.RepayActivity;
import com.mibenia.paysdk.webpay.WebPayActivity;

public class MibeNiaActivity extends BaseActivity {

  private BaseProxy proxy;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getProxyName supplies the key. attach must run before proxy.onCreate so the proxy's activity
    // field is set when it builds its view.
    proxy = createProxy(getProxyName());
    proxy.attach(this);
    proxy.onCreate(savedInstanceState);
  }

  @Override protected void onResume() {
    super.onResume();
    proxy.resume();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    proxy.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Returns the proxy's answer without calling super, so back and other key handling is left
   * entirely to the proxy.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    return proxy.onKeyDown(keyCode, event);
  }

  @Override BaseProxy createProxy(String proxyName) {
    BaseProxy proxy;
    // Matching is case-sensitive, so "JD_PROXY" reaches the default and throws
    // IllegalStateException, failing onCreate. A null name throws NullPointerException from the
    // string switch.
    switch (proxyName) {
      case "fq_proxy":
        proxy = new FqPayActivity();
        break;
      case "fq_repay_proxy":
        proxy = new RepayActivity();
        break;
      case "jd_proxy":
        proxy = new WebPayActivity();
        break;
      case "bdwap_proxy":
        proxy = new BaiduWapActivity();
        break;
      case "transparent":
        proxy = new ChannelActivity();
        break;
      default:
        throw new IllegalStateException("---------- MibeNia: proxy is illegal ----------");
    }
    return proxy;
  }
}
