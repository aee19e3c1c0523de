package com.mibenia.paysdk.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

/**
 * Base for screens run inside a host activity; attach must be called before any method that uses
 * activity.
 */
public abstract class BaseProxy implements ProxyView {

  protected BaseActivity activity;

  /**
   * Replaces the host activity's whole content view.
   */
  protected void showView(View v) {
    activity.setContentView(v);
  }

  /**
   * Loads a web address in the page; any other link (such as one that launches a pay app) goes to
   * the system, and is dropped when no app takes it.
   */
  protected void loadOrOpen(WebView view, String url) {
    if (URLUtil.isNetworkUrl(url)) {
      view.loadUrl(url);
    } else {
      try {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  public void attach(BaseActivity activity) {
    this.activity = activity;
  }

  public abstract void onCreate(Bundle savedInstanceState);

  public abstract void resume();

  public abstract boolean onKeyDown(int keyCode, KeyEvent event);

  public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

  public abstract void onNewIntent(Intent intent);

  @Override public boolean isFinishing() {
    return activity.isFinishing();
  }

  /**
   * Does nothing by default; subclasses override to display text.
   */
  @Override public void showMessage(String msg) {

  }

  @Override public void finish() {
    activity.finish();
  }
}
