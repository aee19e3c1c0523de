/*
 * Routes channel-screen requests to the PayCallback interactor. showChannels goes back to the
 * view, and each pay method calls startPay with either an order bean or a signed order string,
 * passing null for the other.
 */
package com.mibenia.paysdk.channel;

import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PayChannelBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.common.Preconditions;
import com.mibenia.paysdk.callback.PayCallback;
import com.mibenia.paysdk.net.ResponseParser;

import java.util.ArrayList;

/**
 * 渠道对外接口类
 */
public class ChannelPresenter implements ChannelContract.Presenter {

	private final ChannelContract.View view;
	private final PayCallback interactor;

	public ChannelPresenter(ChannelContract.View view, PayCallback interactor) {
		this.view = Preconditions.checkNotNull(view);
		this.interactor = Preconditions.checkNotNull(interactor);
		// Registers itself on the view during construction, so the view holds its presenter as
		// soon as this constructor returns.
		this.view.onResult(this);
	}

	@Override
	public void onPositiveClick() {

	}

	@Override
	public void onNegativeClick() {

	}

	@Override
	public void paySignedOrder(String signedOrder, PaySDKSettingBean setting) {
		ResponseParser responseParser = new ResponseParser();
		// The channel is read from the signed string itself, so no order bean is needed and null
		// is passed in its place.
		String channel = responseParser.parseChannel(signedOrder);
		interactor.startPay(null, channel, setting, signedOrder);
	}

	@Override
	public void showChannels(ArrayList channels, OrderBean orderBean) {
		view.showChannelList(channels, orderBean);
	}

	@Override
	public void payByChannelFlag(String channelFlag, OrderBean orderBean, PaySDKSettingBean setting) {
		interactor.startPay(orderBean, channelFlag, setting, null);
	}

	@Override
	public void payChannel(OrderBean orderBean, PayChannelBean payChannelBean, PaySDKSettingBean setting) {
		// A null channel bean throws here, before startPay is reached.
		interactor.startPay(orderBean, payChannelBean.channel, setting, null);
	}

}
