/*
 * Centered, untitled dialog showing a LoadingView whose text setMessage can change while the
 * dialog is open.
 */
package com.mibenia.paysdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.mibenia.paysdk.ui.LoadingView;

public class LoadingDialog extends Dialog {

  private LoadingView contentView;

  public LoadingDialog(Activity context) {
    super(context);
    // Called before setContentView, as Android requires for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    contentView = new LoadingView(context);
    setContentView(contentView);
    initViews();
    initWindow();
  }

  public void setMessage(String msg) {
    contentView.setMessage(msg);
  }

  private void initViews() {

  }


  private void initWindow() {
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    // Clears the window background so only LoadingView paints.
    window.setBackgroundDrawable(null);

    WindowManager.LayoutParams params = window.getAttributes();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    // Outside taps leave it open; the back key can still cancel it through the default handling.
    this.setCanceledOnTouchOutside(false);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }
}
