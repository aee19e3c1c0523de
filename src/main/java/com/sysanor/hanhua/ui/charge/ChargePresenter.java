/*
 * Handles the network work behind the charge screen. It loads products and user level info and
 * passes each result to the attached view. getOrder asks the server for an order, then startPay
 * launches the payment SDK and keeps the order number in mOrderId. checkPayStatus later queries
 * that order; on success it stores the returned user and posts OnUpdateUserInfoEvent. attachView
 * must run before any load, because every success callback dereferences mView.
 */
package com.sysanor.hanhua.ui.charge;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mibenia.paysdk.MibeNiaPay;
import com.sysanor.hanhua.api.charge.ChargeApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.ChargeProduct;
import com.sysanor.hanhua.bean.OrderForPay;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.bean.UserLevelInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.ConstantUtils;
import com.ixvafen.common.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChargePresenter implements ChargeContract.Presenter {
    /**
     * The injected activity, used for progress dialogs, toasts and as the subscribers' context.
     */
    BaseActivity baseActivity;
    ChargeApi chargeApi;
    /**
     * Set by startPay; it stays null until the first order, so checkPayStatus does nothing before
     * then.
     */
    private String mOrderId;
    ChargeContract.View mView;
    UserStorage userStorage;
    UserApi userApi;

    @Inject
    public ChargePresenter(BaseActivity activity, ChargeApi chargeApi, UserStorage userStorage, UserApi userApi) {
        this.baseActivity = activity;
        this.chargeApi = chargeApi;
        this.userStorage = userStorage;
        this.userApi = userApi;
    }

    public void attachView(@NonNull ChargeContract.View view) {
        this.mView = view;
    }

    public void detachView() {
    }

    @Override // com.sysanor.hanhua.ui.charge.ChargeContract.Presenter
    public void loadProducts() {
        this.chargeApi.getProductList().subscribe(new BaseSubscriber<BaseResponseData<List<ChargeProduct>>>(this.baseActivity) {

            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // The error is reported through the subscriber, and the view gets no update.
                showError(responseThrowable);
            }

            public void onCompleted() {
            }

            public void onNext(BaseResponseData<List<ChargeProduct>> baseResponseData) {
                // The server's list is passed to the view as-is.
                ChargePresenter.this.mView.updateProductList(baseResponseData.getData());
            }
        });
    }

    @Override // com.sysanor.hanhua.ui.charge.ChargeContract.Presenter
    public void loadUserChargeInfo() {
        this.userApi.getUserChargeInfo(this.userStorage.getUid()).subscribe(new BaseSubscriber<BaseResponseData<UserLevelInfo>>(this.baseActivity) {

            // Failures are ignored, so the level area keeps whatever it showed before.
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
            }

            public void onCompleted() {
            }

            public void onNext(BaseResponseData<UserLevelInfo> baseResponseData) {
                ChargePresenter.this.mView.updateUserChargeInfo(baseResponseData.getData());
            }
        });
    }

    @Override // com.sysanor.hanhua.ui.charge.ChargeContract.Presenter
    public void getOrder(final ChargeProduct chargeProduct, final Activity activity) {
        // The dialog is hidden in both onNext and onError.
        this.baseActivity.showProgressDialog("正在获取订单...");
        // The payment channel is fixed as "ali_pay_app", the money is sent as a string, and the
        // last argument combines goldCoin and giveCoin.
        this.chargeApi.getOrderInfoForPay(this.userStorage.getUid(), chargeProduct.id, "" + chargeProduct.money, "ali_pay_app", chargeProduct.goldCoin + chargeProduct.giveCoin).subscribe(new BaseSubscriber<BaseResponseData<OrderForPay>>(this.baseActivity) {

            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                ChargePresenter.this.baseActivity.hideProgressDialog();
                showError(responseThrowable);
            }

            public void onCompleted() {
            }

            public void onNext(BaseResponseData<OrderForPay> baseResponseData) {
                ChargePresenter.this.baseActivity.hideProgressDialog();
                // Passes the view's activity on so the SDK can be launched from it.
                ChargePresenter.this.startPay(chargeProduct, baseResponseData.getData(), activity);
            }
        });
    }

    @Override // com.sysanor.hanhua.ui.charge.ChargeContract.Presenter
    public void checkPayStatus() {
        // Without a stored order number, no request is made and no dialog appears.
        if (!TextUtils.isEmpty(this.mOrderId)) {
            this.baseActivity.showProgressDialog("检查支付状态...");
            this.chargeApi.getOrderStatus(this.mOrderId).subscribe(new BaseSubscriber<BaseResponseData<OrderForPay>>(this.baseActivity) {

                public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                    showError(responseThrowable);
                    ChargePresenter.this.baseActivity.hideProgressDialog();
                }

                public void onCompleted() {
                }

                public void onNext(BaseResponseData<OrderForPay> baseResponseData) {
                    ChargePresenter.this.baseActivity.hideProgressDialog();
                    // The comparison ignores case, so "success" also counts; any other status
                    // shows the response's error message.
                    if ("SUCCESS".equalsIgnoreCase(baseResponseData.getData().chargeStatus)) {
                        ChargePresenter.this.refreshUserInfo(baseResponseData.getData().user);
                        return;
                    }
                    ChargePresenter.this.baseActivity.hideProgressDialog();
                    ToastUtils.showLong(ChargePresenter.this.baseActivity, baseResponseData.getErrorMsg());
                }
            });
        }
    }

    private void refreshUserInfo(User user) {
        // The user is saved before the event is posted, so subscribers reading storage see the new
        // user; ChargeActivity reacts by reloading the charge info.
        this.userStorage.saveUser(user);
        EventBus.getDefault().post(new OnUpdateUserInfoEvent(user));
    }

    void startPay(ChargeProduct chargeProduct, OrderForPay orderForPay, Activity activity) {
        // Stored before launching so that checkPayStatus can query this order once the SDK
        // returns.
        this.mOrderId = orderForPay.orderNo;
        // Both Alipay and WeChat Pay are enabled. The amount is parsed with Double.valueOf, the
        // phone falls back to the uid when empty, and the notify URL is DOMAIN_URL plus
        // "charge/notify".
        new MibeNiaPay.Builder(activity).alipay(true).wxpay(true).orderID(orderForPay.orderNo).amount(Double.valueOf(orderForPay.amount)).subject(chargeProduct.productName).phone(TextUtils.isEmpty(this.userStorage.getPhone()) ? this.userStorage.getUid() : this.userStorage.getPhone()).body("交易详情").notifyUrl(ConstantUtils.DOMAIN_URL + "charge/notify").build().startPay();
    }
}
