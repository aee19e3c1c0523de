/*
 * Sends a WeChat pay request built from six server-supplied fields, provided a WeChat app that
 * supports the API is installed.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;
import com.mibenia.paysdk.config.Constants;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatChannel extends BaseChannel implements PayChannel {

	@Override
	public boolean pay(ChargeExtraBean extra) {
		// All six fields copied into PayReq must be non-empty.
		if (extra == null || isCharEmpty(extra.wxAppId) || isCharEmpty(extra.partner)
				|| isCharEmpty(extra.prepayId) || isCharEmpty(extra.noncestr)
				|| isCharEmpty(extra.timeStamp) || isCharEmpty(extra.sign)) {
			return false;
		}
		launchWeChat(extra);
		return true;
	}

	@Override
	public MibeNiaResult parseResult(String code, String memo) {
		return null;
	}

	private void launchWeChat(ChargeExtraBean extra) {
		IWXAPI wxApi = WXAPIFactory.createWXAPI(manager.getActivity(), extra.wxAppId);
		boolean isWxInstalled = wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
		// Both installation and API support must hold; otherwise code 5001 is sent here while pay
		// still returns true, so PaymentManager adds no 5000.
		if (isWxInstalled) {
			wxApi.registerApp(extra.wxAppId);
			// The app id is stored in the static Constants.wxAppId, where it outlives this
			// channel.
			Constants.wxAppId = extra.wxAppId;
			PayReq request = new PayReq();
			request.appId = extra.wxAppId;
			request.partnerId = extra.partner;
			request.prepayId = extra.prepayId;
			request.nonceStr = extra.noncestr;
			request.timeStamp = extra.timeStamp;
			// The package value is the fixed string Sign=WXPay, not a server field.
			request.packageValue = "Sign=WXPay";
			request.sign = extra.sign;
			wxApi.sendReq(request);
		} else {
			MibeNiaResult result = new MibeNiaResult("5001", "微信未安装或微信版本低");
			manager.sendResult(result);
		}
	}

}
