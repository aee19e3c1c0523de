/*
 * Two-button callback: one method for the positive choice, one for the negative.
 */
package com.mibenia.paysdk.app;

public interface PayActionListener {

  void onPositiveClick();

  void onNegativeClick();
}
