/*
 * Receives the PayChannelBean the user taps in PayChannelDialog.
 */
package com.mibenia.paysdk.dialog;

import com.mibenia.paysdk.bean.PayChannelBean;

public interface PayChannelListener {

  void onChannelSelected(PayChannelBean channel);
}
