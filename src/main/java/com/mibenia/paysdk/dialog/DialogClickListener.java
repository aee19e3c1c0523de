/*
 * Positive and negative click callbacks that ConfirmDialog calls from its buttons.
 */
package com.mibenia.paysdk.dialog;

public interface DialogClickListener {

  void onPositiveClick();

  void onNegativeClick();
}
