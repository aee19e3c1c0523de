/*
 * Defines the view and presenter interfaces for the channel screen. The view only renders a
 * channel list. The presenter, which is also a PayActionListener, turns a chosen channel bean, a
 * channel flag or a signed order string into a payment start.
 */
package com.mibenia.paysdk.channel;

import com.mibenia.paysdk.app.PayActionListener;
import com.mibenia.paysdk.app.ProxyView;
import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PayChannelBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;

import java.util.ArrayList;

/**
 * 支付渠道选择契约
 */
public class ChannelContract {
	
	interface View extends ProxyView {
		
		void showChannelList(ArrayList channels, OrderBean orderBean);
	}
	
	/**
	 * Package-private, so only classes in this package can implement or call it.
	 */
	interface Presenter extends PayActionListener {

		/**
		 * 显示渠道列表
		 */
		void showChannels(ArrayList channels, OrderBean orderBean);

		/**
		 * 选择渠道支付
		 *
		 * @param channel
		 * @param orderBean
		 */
		void payChannel(OrderBean orderBean, PayChannelBean channel, PaySDKSettingBean setting);

		/**
		 * 选择渠道支付
		 *
		 * @param channelFlag
		 * @param orderBean
		 */
		void payByChannelFlag(String channelFlag, OrderBean orderBean, PaySDKSettingBean setting);

		/**
		 * 使用服务端签名的订单数据支付
		 *
		 * @param signedOrder
		 * @param setting
		 */
		void paySignedOrder(String signedOrder, PaySDKSettingBean setting);
	}
}
