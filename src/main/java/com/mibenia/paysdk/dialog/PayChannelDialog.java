/*
 * Bottom-anchored, full-width list of payment channels backed by PayChannelAdapter. Tapping a row
 * reports that channel to the listener and closes the dialog, while cancelling sends a cancel
 * result to PaymentManager instead.
 */
package com.mibenia.paysdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mibenia.paysdk.adapter.PayChannelAdapter;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.channel.PaymentManager;
import com.mibenia.paysdk.ui.ListPageView;

import java.util.ArrayList;

public class PayChannelDialog extends Dialog
    implements DialogInterface.OnCancelListener, AdapterView.OnItemClickListener {

  private PayChannelListener listener;
  private PayChannelAdapter adapter;
  private ListPageView container;
  private ListView listView;

  public PayChannelDialog(Activity context, ArrayList channels) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    container = new ListPageView(context);
    setContentView(container);
    bindViews();
    initWindow();
    // The adapter is attached before setChannels, so the list fills as soon as the channels are
    // handed over.
    adapter = new PayChannelAdapter(context);
    listView.setAdapter(adapter);
    adapter.setChannels(channels);
  }

  private void bindViews() {
    listView = container.getListView();
    listView.setOnItemClickListener(this);
    setOnCancelListener(this);
  }

  public void setListener(PayChannelListener listener) {
    this.listener = listener;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (listener != null) {
      // With no listener set, the selection goes nowhere, but the dialog still closes.
      listener.onChannelSelected(adapter.getChannel(position));
    }
    // dismiss does not fire the cancel listener, so a selection never also sends the "6001"
    // result.
    dismiss();
  }

  private void initWindow() {
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setBackgroundDrawable(null);

    WindowManager.LayoutParams params = window.getAttributes();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    this.setCanceledOnTouchOutside(false);
  }

  /**
   * Reached through cancel, such as the back key, since outside taps are disabled. It sends code
   * "6001" with an empty channel string, not null.
   */
  @Override public void onCancel(DialogInterface dialog) {
    MibeNiaResult result =
        new MibeNiaResult("6001", "用户中途取消", "");
    PaymentManager.getInstance().sendResult(result);
  }
}
