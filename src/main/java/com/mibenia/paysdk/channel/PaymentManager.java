/*
 * Runs one payment from order to result through a process-wide singleton. startPay launches
 * PaymentTask, which fetches a charge in the background. When the task completes, it parses the
 * charge, checks the server's error code and the signature, and hands the charge extras to the
 * channel built for the pay type. Every outcome goes through sendResult to ResultHandler on the
 * main looper, which sets it as the activity's result and finishes the activity. The activity from
 * setActivity is shared by all of these steps and must be set before startPay.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.bean.OrderBean;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.charge.ChargeRootBean;
import com.mibenia.paysdk.encryption.SignUtils;
import com.mibenia.paysdk.encryption.SignerFactory;
import com.mibenia.paysdk.net.LoadingTask;
import com.mibenia.paysdk.net.PaymentService;
import com.mibenia.paysdk.net.ResponseParser;
import com.mibenia.paysdk.utils.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {

    private static volatile PaymentManager instance;

    private PaymentManager() {
    }

    /**
     * Double-checked locking on the class; the volatile field makes the instance built inside the
     * lock visible to threads that skip the lock.
     */
    public static PaymentManager getInstance() {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager();
                }
            }
        }
        return instance;
    }

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Handler handler;

    private Handler getHandler() {
        if (handler == null) {
            handler = new ResultHandler(this);
        }
        return handler;
    }

    /**
     * Can be called from any thread, such as the Alipay worker, because the message is handled on
     * the main looper; what 0 marks a result to deliver.
     */
    public void sendResult(MibeNiaResult result) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = result;
        getHandler().sendMessage(message);
    }

    /**
     * 开启支付
     */
    public void startPay(OrderBean order, String payType, PaySDKSettingBean settings,
                         String payParams) {
        // The task ignores its parameters, so an empty array is passed.
        new PaymentTask(this, order, payType, settings, payParams).execute(new String[0]);
    }

    private static class PaymentTask extends LoadingTask {

        /**
         * Weak reference to the manager; both steps of the task read it again and stop once it is
         * cleared or the activity is finishing.
         */
        private final WeakReference managerRef;

        private final OrderBean order;

        private final String payType;

        private final PaySDKSettingBean settings;

        private final String payParams;

        private PaymentTask(PaymentManager manager, OrderBean order, String payType,
                            PaySDKSettingBean settings, String payParams) {
            super(manager.activity, true, "正在开启支付通道");
            managerRef = new WeakReference(manager);
            this.order = order;
            this.payType = payType;
            this.settings = settings;
            this.payParams = payParams;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return requestPayInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object responseObj) {
            handleResponse((String) responseObj);
        }


        protected String requestPayInfo(String... params) {
            PaymentManager manager = (PaymentManager) managerRef.get();
            if (manager == null || manager.activity.isFinishing()) {
                return null;
            }
            // 创建订单
            String responseString = null;
            // Without payParams, the server is asked for a signed charge built from the order and
            // settings; otherwise payParams alone describes the charge.
            if (isCharEmpty(payParams)) {
                // 创建签名过的订单参数
                responseString = new PaymentService().createSignedCharge(payType, order, settings);
            } else {// 创建订单
                responseString = new PaymentService().createCharge(payParams);
            }
            return responseString;
        }

        protected void handleResponse(String responseString) {
            // Runs LoadingTask's own onPostExecute first, because the override of onPostExecute
            // routes here instead.
            super.onPostExecute(responseString);
            PaymentManager manager = (PaymentManager) managerRef.get();
            // If the activity is finishing or the manager is gone, no result is sent; this
            // includes the case where requestPayInfo returned null for the same reason.
            if (manager == null || manager.activity.isFinishing()) {
                return;
            }
            // 获取失败
            if (isCharEmpty(responseString)) {
                MibeNiaResult result = new MibeNiaResult("6002", "网络连接出错");
                manager.sendResult(result);
            } else {// 获取成功
                JSONObject respJsonObj = null;
                ChargeRootBean r = null;
                try {
                    respJsonObj = new JSONObject(responseString);
                    // 解析返回数据
                    r = new ResponseParser().parseCharge(respJsonObj, payType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException leaves r null, and parseCharge may also return null; both cases
                // end with code 6004.
                if (respJsonObj == null | r == null) {
                    MibeNiaResult result = new MibeNiaResult("6004", "网络解析错误");
                    manager.sendResult(result);
                    return;
                }

                // 返回预支付订单出错
                if (!isCharEmpty(r.retCode)) {
                    // A non-empty retCode from the server is passed on as the result code, with
                    // retInfo as its message, and no channel is started.
                    MibeNiaResult result = new MibeNiaResult(r.retCode, r.retInfo);
                    manager.sendResult(result);
                    return;
                }
                // 获取正确的预支付订单

                // 生成验证签名字符串
                String signString2Verify = SignUtils.buildSignString(SignUtils.toSignMap(respJsonObj));
                // 验证签名是否一致
                boolean isVerify = SignerFactory.create(settings).verify(signString2Verify,
                        r.signInfo);
                Logger.info(getClass(), "验证签名 isVerify = " + isVerify);
                // isVerify comes from the signer the settings select, checking signInfo against a
                // string built from the whole response object; a mismatch gives code 6003.
                if (!isVerify) {// 签名错误
                    MibeNiaResult result = new MibeNiaResult("6003", "网络验签错误");
                    manager.sendResult(result);
                    return;
                }
                // 调起渠道
                PayChannel channel = ChannelFactory.create(payType);
                // After a true return nothing is sent here; the result comes later from the
                // channel or from the activity it launched.
                boolean isPay = channel.pay(r.charge.extra);
                // 如果无法调起支付
                if (!isPay) {
                    // On a false return, "fq_pay_wap" reports the server's exMsg with code 5000,
                    // and every other type reports a fixed message.
                    if (payType.equals("fq_pay_wap")) {// 富有啦wap
                        MibeNiaResult result = new MibeNiaResult("5000", r.charge.exMsg);
                        manager.sendResult(result);
                    } else {
                        MibeNiaResult result = new MibeNiaResult("5000", "无法正常启动支付");
                        manager.sendResult(result);
                    }
                }

            }
        }
    }

    /**
     * Delivers results on the main thread while holding the manager weakly; a message that arrives
     * with no live activity is dropped.
     */
    private static class ResultHandler extends Handler {

        private final WeakReference managerRef;

        public ResultHandler(PaymentManager manager) {
            super(Looper.getMainLooper());
            managerRef = new WeakReference(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PaymentManager manager = (PaymentManager) managerRef.get();
            if (manager == null || manager.activity == null || manager.activity.isFinishing()) {
                return;
            }

            // Only what 0 sets a result, but the activity is finished for any message that gets
            // past the check above.
            switch (msg.what) {
                case 0:
                    // 获取支付结果
                    MibeNiaResult result = (MibeNiaResult) msg.obj;
                    // 返回数据
                    Intent intent = new Intent();
                    // 返回支付结果
                    intent.putExtra("pay_result", result);
                    manager.activity.setResult(MibeNia.RESULTCODE, intent);
                    break;
            }
            manager.activity.finish();
        }
    }

}
