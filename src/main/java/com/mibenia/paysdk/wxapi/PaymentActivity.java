/*
 * Receives the WeChat SDK callback after a payment. The activity shows an empty view and passes
 * its launch intent, and any intent delivered later, to the IWXAPI, which calls back `onReq` or
 * `onResp`. For a pay-by-WeChat response, `onResp` turns the SDK error code into a string code and
 * sends a `MibeNiaResult` through the `PaymentManager` singleton. It then closes the activity with
 * no transition.
 */
package com.mibenia.paysdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.channel.PaymentManager;
import com.mibenia.paysdk.config.Constants;
import com.mibenia.paysdk.ui.EmptyPageView;
import com.mibenia.paysdk.utils.Logger;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PaymentActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI wxApi;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.info(getClass(), "onCreate");
		setContentView(new EmptyPageView(getApplicationContext()));

		// `wxApi` must exist before `handleIntent` runs, and `onNewIntent` relies on it having
		// been created here.
		wxApi = WXAPIFactory.createWXAPI(this, Constants.wxAppId);

		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent makes later `getIntent()` calls return it instead of the original
		// launch intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.info(getClass(), "Req = " + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.info(getClass(), "resp = " + resp.errCode);

		// 判断是否为微信支付的回调
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Any error code not listed in the switch leaves `codeStr` null, so the result carries
			// a null code.
			String codeStr = null;
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
				codeStr = "6001";
				break;

			case BaseResp.ErrCode.ERR_COMM: // 一般错误
				codeStr = "4000";
				break;

			case BaseResp.ErrCode.ERR_OK:
				codeStr = "9000";
				break;

			default:
				break;
			}

			MibeNiaResult result = new MibeNiaResult(codeStr, resp.transaction);
			PaymentManager.getInstance().sendResult(result);
		}

		// The activity finishes for every response type, not only for payment responses.
		finish();
		// Passing 0 for both animations makes the activity close without a visible transition.
		overridePendingTransition(0, 0);
	}

}
