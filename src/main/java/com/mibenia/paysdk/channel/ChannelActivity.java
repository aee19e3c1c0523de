/*
 * Hosts the payment-channel step inside a proxy activity. onCreate builds a ChannelPresenter,
 * which registers itself back through onResult, then reads the order, settings and model type from
 * the launching intent. It then asks the presenter to show a channel dialog, pay a preset channel
 * or pay a server-signed order. Channels picked in the dialog come back through ChannelPayCallback
 * to the presenter. Results from the pay screens arrive in onActivityResult, are turned into one
 * MibeNiaResult and are handed to the shared PaymentManager.
 */
package com.mibenia.paysdk.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.BaseProxy;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.dialog.PayChannelDialog;
import com.mibenia.paysdk.callback.PayInteractorFactory;
import com.mibenia.paysdk.ui.VerticalLayout;
import com.mibenia.paysdk.utils.Logger;

import java.util.ArrayList;

/**
 * 自定义渠道选择界面-替代界面选择渠道
 */
public class ChannelActivity extends BaseProxy implements ChannelContract.View {

	/**
	 * Set only by onResult, which the ChannelPresenter constructor calls, so it stays null until
	 * onCreate has built the presenter.
	 */
	ChannelContract.Presenter presenter;

	//支付结果管理
	private PaymentManager payManager;

	private PayChannelDialog channelDialog;
	//支付参数
	PaySDKSettingBean settings;

	public ChannelActivity() {

	}

	@Override
	public void onResult(Object o) {
		presenter = (ChannelContract.Presenter) o;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		VerticalLayout layout = new VerticalLayout(activity);
		showView(layout);

		//构造时将自身注册为presenter
		new ChannelPresenter(this, PayInteractorFactory.getInstance());

		//使用指定类型进行管理
		payManager = PaymentManager.getInstance();
		payManager.setActivity(activity);

		//获取传递参数, 为支付通道和字列表
		Intent intent = activity.getIntent();
		// With no intent nothing is dispatched, and the screen keeps only the empty layout.
		if(intent != null){
			OrderBean orderBean = null;
			if(intent.hasExtra("order")){
				orderBean = intent.getParcelableExtra("order");
			}
			// An absent model_type falls back to 0, which must equal one of the three model
			// constants or the final branch throws.
			int modelType = 0;
			if(intent.hasExtra("model_type"))
				modelType = intent.getIntExtra("model_type", 0);

			// Kept in a field because ChannelPayCallback reads it later, when the user picks a
			// channel.
			if(intent.hasExtra("setting"))
				settings = intent.getParcelableExtra("setting");

			String channel = null;
			if(intent.hasExtra("channel_flag"))
				channel = intent.getStringExtra("channel_flag");

			ArrayList channels = null;
			if(intent.hasExtra("channels")) {
				channels = intent.getParcelableArrayListExtra("channels");
			}

			String signedOrder = null;
			if(intent.hasExtra("signedOrder"))
				signedOrder = intent.getStringExtra("signedOrder");

			// The presenter is already set here because the ChannelPresenter constructor above
			// calls onResult synchronously.
			if(modelType == MibeNia.MODEL_STANDARD){
				presenter.showChannels(channels, orderBean);
			} else if(modelType == MibeNia.MODEL_PRE_CHANNEL) {
				presenter.payByChannelFlag(channel, orderBean, settings);
			} else if(modelType == MibeNia.MODEL_SIGNED) {
				presenter.paySignedOrder(signedOrder, settings);
			} else {
				throw new IllegalStateException("---------- PaySdk: transparentProxy_onCreate ----------");
			}
		}
	}

	@Override
	public void resume() {
		// Forwards to the presenter, whose ChannelPresenter implementation does nothing.
		presenter.onPositiveClick();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//相同的处理结果, 将返回值转换吧
		Logger.info(getClass(), "接收京东|银联|百度WAP|量化派返回结果");
		MibeNiaResult result = null;
		// Keys are checked in order, so when several are present the last one wins. An
		// unrecognised pay_result string, or no known key, leaves result null, and null is still
		// passed to sendResult.
		if(data != null){
			if(data.hasExtra("pay_result")) {
				String payResult = data.getStringExtra("pay_result");
				if (payResult.equalsIgnoreCase("success")) {  //银联支付 支付成功
					result = new MibeNiaResult("9000", "订单支付成功");
				} else if (payResult.equalsIgnoreCase("fail")) {
					result = new MibeNiaResult("4000", "订单支付失败");
				} else if (payResult.equalsIgnoreCase("cancel")) {
					result = new MibeNiaResult("6001", "用户中途取消");
				}
			}
			if(data.hasExtra("jdpay_result"))
				result = data.getParcelableExtra("jdpay_result");
			if(data.hasExtra("bdwappay_result"))
				result = data.getParcelableExtra("bdwappay_result");
			if(data.hasExtra("fqpay_result")) //量化派 预支付支付
				result = data.getParcelableExtra("fqpay_result");
		}

		payManager.sendResult(result);
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves every key event unconsumed.
		return false;
	}

	@Override
	public void showChannelList(ArrayList channels, OrderBean orderBean) {
		// The dialog is built once with the first channel list. Later calls reuse it and only swap
		// in a listener bound to the new order.
		if(activity != null && !activity.isFinishing()) {
			if(channelDialog == null) {
				channelDialog = new PayChannelDialog(activity, channels);
			}
			channelDialog.setListener(new ChannelPayCallback(this, orderBean));
			channelDialog.show();
		}
	}
}
