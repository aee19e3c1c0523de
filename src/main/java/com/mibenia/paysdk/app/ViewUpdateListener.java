/*
 * Callbacks for a view being shown or hidden, and for setting a parent view's background.
 */
package com.mibenia.paysdk.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewUpdateListener {

  void onShow();

  void onHide();

  void setBackground(View parent, Drawable drawable);

}
