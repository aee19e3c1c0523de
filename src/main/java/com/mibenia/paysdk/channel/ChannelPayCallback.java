/*
 * Bridges the channel dialog to the presenter: a selected channel is paid with the order captured
 * at construction, plus the activity's presenter and settings as they stand at selection time.
 */
package com.mibenia.paysdk.channel;

import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PayChannelBean;
import com.mibenia.paysdk.dialog.PayChannelListener;

class ChannelPayCallback implements PayChannelListener {

    final ChannelActivity channelActivity;
    final OrderBean order;

    ChannelPayCallback(ChannelActivity channelActivity, OrderBean orderBean) {
        this.channelActivity = channelActivity;
        order = orderBean;
    }

    @Override
    public void onChannelSelected(PayChannelBean payChannelBean) {
        channelActivity.presenter.payChannel(order, payChannelBean, channelActivity.settings);
    }
}
