/*
 * Checks registration input, calls the user API, and drives a RegisterContract.View through the
 * resend countdown and the field-clearing actions. Sending a code starts a 60-second countdown
 * that re-posts itself on a Handler once per second. Registering hashes the password, shows a
 * progress dialog, and on success or on one specific error code navigates to the
 * registration-complete screen. The view must be attached before any callback that touches it, and
 * detachView cancels pending ticks before dropping the view.
 */
package com.sysanor.hanhua.ui.register;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.SendCodeResponse;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.WebViewActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.FileUtil;
import com.ixvafen.common.utils.SecurityUtils;
import com.ixvafen.common.utils.StringUtils;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.json.JSONObject;

@PerActivity
public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View view;
    private BaseActivity baseActivity;

    private UserApi userApi;
    private UserStorage userStorage;
    /**
     * Created with the presenter, so it posts to the Looper of the thread that constructed it;
     * detachView clears every message on it.
     */
    private Handler mHandler = new Handler();

    @Inject
    public RegisterPresenter(BaseActivity baseActivity, UserApi userApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void sendRegCode(String phone) {
        // An invalid number only shows a toast; no request is sent and no countdown starts.
        if(!checkPhone(phone)) {
            ToastUtils.showShort(baseActivity, "请输入正确的手机号");
        } else {
            userApi.sendRegCode(phone).subscribe(new BaseSubscriber<BaseResponseData<SendCodeResponse>>(baseActivity) {
                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    Logger.e(e, e.message);
                    ToastUtils.showLong(baseActivity, "发送失败,稍后请重试");
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(BaseResponseData<SendCodeResponse> emptyObjectBaseResponseData) {
                    ToastUtils.showLong(baseActivity, "发送成功");
                    // Runs only after a successful response, so a failed send leaves the button
                    // available.
                    startCountDown(60);
                }
            });
        }
    }

    /**
     * Each call shows the current value and schedules itself with one less after 1000 ms. Starting
     * from 60 the view shows 60, 59 … 1, then after about 60 seconds time reaches 0 and the send
     * button returns.
     */
    void startCountDown(final int time) {
        if(time > 0) {
            view.showCountDown(time);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountDown(time-1);
                }
            }, 1000);
        } else {
            view.showSendCode();
        }
    }

    boolean checkPhone(String phone) {
        return StringUtils.isMobileNo(phone);
    }

    @Override
    public void forgetPassword() {

    }

    @Override
    public void attachView(@NonNull RegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The countdown's next tick needs the view.
        mHandler.removeCallbacksAndMessages(null);
        if(view != null) {
            view = null;
        }
    }


    @Override
    public void register(final String phone, String password, String vcode) {
        // Checked in order with the first failure reported: phone format, then at least 6 password
        // characters, then a non-empty code.
        if (!StringUtils.isMobileNo(phone)) {
            ToastUtils.showShort(baseActivity, "请填写正确的手机号");
        } else if (password.length() < 6) {
            ToastUtils.showShort(baseActivity, "密码至少设置6位");
        } else if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showShort(baseActivity, "请输入验证码");
        } else {
            // Only the MD5 hex of the password is passed to the API, never the typed text.
            String md5Pass = SecurityUtils.md5(password);
            baseActivity.showProgressDialog();
            userApi.register(phone, md5Pass, vcode).subscribe(new BaseSubscriber<BaseResponseData<User>>(baseActivity) {
                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    baseActivity.hideProgressDialog();
                    Logger.e(e, e.getMessage());
                    // Error code 1014 with a response body is the one case that may still lead
                    // forward. The body's data object supplies the id and userId.
                    if (e.code == 1014 && !TextUtils.isEmpty(e.originalData)) {
                        try {
                            JSONObject dataJson = new JSONObject(e.originalData).getJSONObject("data");
                            String id = dataJson.getString("id");
                            String userId = dataJson.getString("userId");
                            // An empty userId sends the user on to registration-complete with the
                            // server's id, and return skips the error display.
                            if (TextUtils.isEmpty(userId)) {
                                Navigator.gotoRegisterComplete(baseActivity, id, phone);
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Reached for every other error code, for a non-empty userId, and when the
                    // body is not JSON or lacks the expected keys.
                    showError(e);
                }

                @Override
                public void onCompleted() {
                    baseActivity.hideProgressDialog();
                }

                @Override
                public void onNext(BaseResponseData<User> userBaseResponseData) {
                    // When the response carries no user, nothing is saved and no navigation
                    // happens; only onCompleted's dialog hiding follows.
                    User user = userBaseResponseData.getData();
                    if(user != null) {
                        userStorage.saveUser(user);
                        Navigator.gotoRegisterComplete(baseActivity, user.id, phone);
                    }
                }
            });
        }
    }

    /**
     * Not part of the contract, and it requires an attached view because view is dereferenced
     * without a check.
     */
    public void clearPhone() {
        view.clearPhone();
    }

    public void clearPassword() {
        view.clearPassword();
    }

    @Override
    public void showYinsi() {
        // The HTML is read from assets into a string and passed whole as the "data" extra,
        // together with a display title.
        Intent i = new Intent(baseActivity, WebViewActivity.class);
        i.putExtra("data", FileUtil.stringFromAssetsFile(baseActivity, "yinsishengming.html"));
        i.putExtra("title", "用户协议");
        baseActivity.startActivity(i);
    }
}
