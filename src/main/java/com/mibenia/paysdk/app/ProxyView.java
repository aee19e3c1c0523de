/*
 * Operations a proxied page exposes: messages, finishing state, result delivery and closing.
 */
package com.mibenia.paysdk.app;

public interface ProxyView {

  void showMessage(String msg);

  boolean isFinishing();

  void onResult(Object result);

  void finish();

}
