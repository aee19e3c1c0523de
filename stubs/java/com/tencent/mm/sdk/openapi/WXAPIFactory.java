// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.*): not served (the served opensdk has other
// packages), and paying needs the WeChat app. This stand-in plays the WeChat app: it is not installed
// unless a test calls setInstalled(true); then a PayReq comes back to the app's
// <package>.wxapi.WXPayEntryActivity as a cancelled payment, or as paid if a test called
// setUserPays(true).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";

    private static volatile boolean installed;
    private static volatile boolean userPays;

    /** Test hook: whether the WeChat app is on the device. */
    public static void setInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Test hook: whether the user pays in WeChat's cashier. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return installed;
            }

            @Override
            public boolean registerApp(String id) {
                registered = installed ? id : null;
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only a registered matching appId and a non-null prepayId are checked. The SDK's
                // PayReq check also rejects an empty partnerId, nonceStr, timeStamp, packageValue
                // or sign.
                if (!(req instanceof PayReq) || registered == null
                        || !registered.equals(((PayReq) req).appId) || ((PayReq) req).prepayId == null) {
                    return false;
                }
                Intent resp = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                resp.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
                resp.putExtra(EXTRA_ERR_CODE, userPays ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.putExtra(EXTRA_TRANSACTION, ((PayReq) req).prepayId);
                if (!(context instanceof Activity)) {
                    resp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(resp);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(EXTRA_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
