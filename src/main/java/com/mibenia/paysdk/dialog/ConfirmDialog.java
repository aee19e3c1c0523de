/*
 * Centered, untitled dialog that shows a ConfirmDialogView and turns taps on its two buttons into
 * DialogClickListener calls. A click never dismisses the dialog, so the listener decides when to
 * close it.
 */
package com.mibenia.paysdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mibenia.paysdk.ui.ConfirmDialogView;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

  private DialogClickListener listener;
  private ConfirmDialogView contentView;
  private Button cancelButton;
  private Button confirmButton;

  public ConfirmDialog(Activity context, DialogClickListener listener) {
    super(context);
    // Must come before setContentView, since Android rejects window feature requests once content
    // is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.listener = listener;
    contentView = new ConfirmDialogView(getContext());
    setContentView(contentView);
    bindViews();
    initWindow();
  }

  private void bindViews() {
    // The view's confirm button is wired as the negative choice, and its continue button as the
    // positive one.
    cancelButton = contentView.getConfirmButton();
    confirmButton = contentView.getContinueButton();
    cancelButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
  }

  private void initWindow() {
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    WindowManager.LayoutParams params = window.getAttributes();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    // Outside taps leave the dialog open. The back key can still cancel it, since cancelable keeps
    // its default.
    this.setCanceledOnTouchOutside(false);
  }

  @Override public void onClick(View v) {
    // With a null listener, clicks are ignored.
    if (listener != null) {
      if (v == cancelButton) {
        listener.onNegativeClick();
      } else if (v == confirmButton) {
        listener.onPositiveClick();
      }
    }
  }
}
