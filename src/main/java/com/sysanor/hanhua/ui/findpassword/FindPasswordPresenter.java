/*
 * Drives the password-reset flow for an attached view. sendRegCode checks the phone number and
 * asks the user API for a code. On success it keeps the returned user id and starts a countdown of
 * one step per second. modifyPassword validates the form and picks the user id from storage, or
 * else from the last code request. It then sends the MD5 of the password, saves any returned user
 * and closes the view. attachView must come before any call that reaches the view, and detachView
 * cancels pending countdown ticks.
 */
package com.sysanor.hanhua.ui.findpassword;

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
import com.ixvafen.common.utils.SecurityUtils;
import com.ixvafen.common.utils.StringUtils;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

@PerActivity
public class FindPasswordPresenter implements FindPasswordContract.Presenter {

    private BaseActivity baseActivity;
    private UserApi userApi;
    private FindPasswordContract.View view;
    private UserStorage userStorage;
    /**
     * Holds the id from the last successful code request. It is used only when storage holds no
     * uid.
     */
    private String mPhoneUserId;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter.
     */
    private Handler mHandler = new Handler();

    @Inject
    public FindPasswordPresenter(BaseActivity baseActivity, UserApi userApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void sendRegCode(String phone) {
        // An invalid number stops here with a toast, and no request is sent.
        if (!checkPhone(phone)) {
            ToastUtils.showShort(baseActivity, "请输入正确的手机号");
        } else {
            userApi.sendRegCode(phone)
                    .subscribe(new BaseSubscriber<BaseResponseData<SendCodeResponse>>(baseActivity) {
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            Logger.e(e, e.message);
                            ToastUtils.showLong(baseActivity, "发送失败,稍后请重试");
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseResponseData<SendCodeResponse> baseResponseData) {
                            ToastUtils.showLong(baseActivity, "发送成功");
                            mPhoneUserId = baseResponseData.getData().id;
                            // Starting at 60 gives 60 visible ticks, 60 down to 1, about one
                            // second apart. After that the send button returns.
                            startCountDown(60);
                        }
                    });
        }
    }

    public void clearPhone() {
        view.clearPhone();
    }

    public void clearPassword() {
        view.clearPassword();
    }

    /**
     * Each call shows the current number and posts the next call, with time minus one, 1000 ms
     * later. At zero or below it shows the send button instead. For example, time 2 shows 2, then
     * 1, and calls showSendCode about two seconds after the first call. A start value of zero or
     * less shows the button at once.
     */
    void startCountDown(final int time) {
        if (time > 0) {
            view.showCountDown(time);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountDown(time - 1);
                }
            }, 1000);
        } else {
            view.showSendCode();
        }
    }

    /**
     * Uses the same StringUtils.isMobileNo rule that modifyPassword applies.
     */
    boolean checkPhone(String phone) {
        return StringUtils.isMobileNo(phone);
    }

    @Override
    public void modifyPassword(String phone, String password, String verificationCode) {
        // verify the form
        if (!StringUtils.isMobileNo(phone)) {
            ToastUtils.showShort(baseActivity, "请填写正确的手机号");
            return;
        } else if (password.length() < 6) {
            ToastUtils.showShort(baseActivity, "密码至少设置6位");
            return;
        } else if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort(baseActivity, "请输入验证码");
            return;
        }

        // A stored uid takes priority. Only when it is null or empty does the id from the last
        // sendRegCode reply apply. So a user with no stored uid must first request a code through
        // this presenter.
        String id = userStorage.getUid();
        if (TextUtils.isEmpty(id)) {
            id = mPhoneUserId;
        }

        // Only the MD5 result of the password is sent, never the plain text.
        String md5Pass = SecurityUtils.md5(password);

        // Shown before the request; onError and onCompleted both hide it.
        baseActivity.showProgressDialog();

        userApi.findPassword(id, phone, md5Pass, verificationCode)
                .subscribe(new BaseSubscriber<BaseResponseData<User>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        baseActivity.hideProgressDialog();
                        Logger.e(e, e.getMessage());
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {
                        baseActivity.hideProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponseData<User> userBaseResponseData) {
                        User user = userBaseResponseData.getData();
                        // If the reply carries no user, the screen stays open with no message, and
                        // the dialog is hidden only on completion.
                        if (user != null) {
                            userStorage.saveUser(user);
                            ToastUtils.showShort(baseActivity, "密码修改成功");
                            view.finishSelf();
                        }
                    }
                });


    }

    @Override
    public void attachView(@NonNull FindPasswordContract.View view) {
        // Stored without a null check, and every view call in this class assumes it has been set.
        this.view = view;
    }

    @Override
    public void detachView() {
        // The countdown's next tick needs the view.
        mHandler.removeCallbacksAndMessages(null);
        if (view != null) {
            view = null;
        }
    }
}
