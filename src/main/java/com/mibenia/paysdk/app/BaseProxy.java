package com.mibenia.paysdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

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

  public void attach(BaseActivity activity) {
    this.activity = activity;
  }

  public abstract void onCreate(Bundle savedInstanceState);

  public abstract void resume();

  public abstract boolean onKeyDown(int keyCode, KeyEvent event);

  public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

  public abstract void onNewIntent(Intent intent);

  @Override public boolean isFinishing() {
    boolean boo = activity.isFinishing();
    return boo;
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
