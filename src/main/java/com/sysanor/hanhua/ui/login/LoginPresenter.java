/*
 * Carries out the login screen's actions against the BaseActivity it is given, not the view passed
 * to attachView, which is ignored. Password login validates both fields, MD5-hashes the password
 * and calls UserApi.login. The WeChat, QQ and Sina buttons first fetch a profile through Umeng
 * getPlatformInfo, then send it to loginByThird. Both login paths end the same way on success:
 * they save the user, connect the Rong chat server, post the User on EventBus and go to the main
 * screen. changeIp replaces the API base URL, stores it and restarts the app.
 */
package com.sysanor.hanhua.ui.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.ThirdLoginResponse;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.rong.RongIMUtils;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.ConstantUtils;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.PreferencesUtils;
import com.ixvafen.common.utils.SecurityUtils;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Scoped per activity, so the activity component hands out a single presenter for its activity.
 */
@PerActivity
public class LoginPresenter implements LoginContract.Presenter {

    private BaseActivity baseActivity;
    private UserApi userApi;
    private UserStorage userStorage;

    @Inject
    public LoginPresenter(BaseActivity baseActivity, UserApi userApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    /**
     * Checks the username before the password, so if both are empty only the username toast
     * appears; TextUtils.isEmpty also treats null as empty.
     */
    @Override
    public void login(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showLong(baseActivity, "请输入手机号或ID");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong(baseActivity, "请输入密码");
            return;
        }

        // Only the MD5 hex digest of the password is sent to the server, never the plain text.
        String md5Pass = SecurityUtils.md5(password);
        userApi.login(userName, md5Pass)
                .subscribe(new BaseSubscriber<BaseResponseData<User>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Logs the error and then lets BaseSubscriber's showError report it to the
                        // user.
                        Logger.e(e, e.message);
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Saves the returned User first, then connects chat, notifies EventBus
                    // subscribers with the same User, and finally navigates to the main screen.
                    @Override
                    public void onNext(BaseResponseData<User> userBaseResponseData) {
                        userStorage.saveUser(userBaseResponseData.getData());
                        RongIMUtils.connectServer(userApi, baseActivity);
                        EventBus.getDefault().post(userBaseResponseData.getData());
                        ToastUtils.showShort(baseActivity, "登录成功");
                        Navigator.gotoMain(baseActivity, null, true);
                    }
                });
    }

    @Override
    public void forgetPassword() {
        Navigator.gotoFindPassword(baseActivity);
    }

    @Override
    public void register() {
        Navigator.gotoRegister(baseActivity);
    }

    @Override
    public void attachView(@NonNull LoginContract.View view) {

    }

    @Override
    public void detachView() {

    }

    /**
     * Opens a dialog with one text input; confirming with text sets the new base URL, and
     * confirming empty only shows a toast.
     */
    @Override
    public void changeIp() {
        new MaterialDialog.Builder(baseActivity)
                .title("切换IP")
                .customView(R.layout.layout_input, true)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        EditText editText = (EditText) dialog.getView().findViewById(R.id.input);
                        String ip = editText.getText().toString();
                        if (TextUtils.isEmpty(ip)) {
                            ToastUtils.showShort(baseActivity, "请输入Ip");
                        } else {
                            ConstantUtils.DOMAIN_URL = "http://" + ip + ":3000/api/";
                            // Saved under pref_debug_domain before the restart, so the value is
                            // still stored after the app comes back up.
                            PreferencesUtils.put(baseActivity, "pref_debug_domain", ConstantUtils.DOMAIN_URL);
                            ToastUtils.showShort(baseActivity, "切换成功");
                            Navigator.restartApp(baseActivity);
                        }
                    }
                })
                .show();
    }

    /**
     * Asks Umeng for the WeChat profile; on success its uid, iconurl, name and gender fields
     * become the outId, headIcon, nickname and sex for loginByThird, with the account type WeChat.
     */
    @Override
    public void loginByWechat() {
        UMShareAPI.get(baseActivity).getPlatformInfo(baseActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                ToastUtils.showShort(baseActivity, "开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A key missing from the map yields null, which is passed to loginByThird
                // unchanged.
                String outId = map.get("uid");
                String headIcon = map.get("iconurl");
                String nickname = map.get("name");
                String sex = map.get("gender");
                String accountType = "WeChat";
                loginByThird(outId, nickname, accountType, headIcon, sex);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort(baseActivity, "失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort(baseActivity, "取消");
            }
        });
    }

    /**
     * Same flow as loginByWechat, except that it uses the QQ platform and the account type QQ.
     */
    @Override
    public void loginByQQ() {
        UMShareAPI.get(baseActivity).getPlatformInfo(baseActivity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                ToastUtils.showShort(baseActivity, "开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String outId = map.get("uid");
                String headIcon = map.get("iconurl");
                String nickname = map.get("name");
                String sex = map.get("gender");
                String accountType = "QQ";
                loginByThird(outId, nickname, accountType, headIcon, sex);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort(baseActivity, "失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort(baseActivity, "取消");
            }
        });
    }

    /**
     * Same flow as loginByWechat, except that it uses the Sina platform and the account type Sina.
     */
    @Override
    public void loginBySina() {
        UMShareAPI.get(baseActivity).getPlatformInfo(baseActivity, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                ToastUtils.showShort(baseActivity, "开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String outId = map.get("uid");
                String headIcon = map.get("iconurl");
                String nickname = map.get("name");
                String sex = map.get("gender");
                String accountType = "Sina";
                loginByThird(outId, nickname, accountType, headIcon, sex);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort(baseActivity, "失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort(baseActivity, "取消");
            }
        });
    }

    /**
     * Posts the third-party profile to thirdLogin while a progress dialog is shown. On success the
     * user is taken from ThirdLoginResponse.user and handled in the same order as password login.
     */
    public void loginByThird(String outId, String nickname, String accountType, String headIcon, String sex) {
        baseActivity.showProgressDialog("正在登录...");

        userApi.thirdLogin(outId, nickname, accountType, headIcon, sex)
                .subscribe(new BaseSubscriber<BaseResponseData<ThirdLoginResponse>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // The dialog is hidden in onError, onNext and onCompleted, so it is hidden
                        // whether the request ends in an error or in data.
                        baseActivity.hideProgressDialog();
                        showError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                        baseActivity.hideProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponseData<ThirdLoginResponse> userBaseResponseData) {
                        baseActivity.hideProgressDialog();
                        userStorage.saveUser(userBaseResponseData.getData().user);
                        RongIMUtils.connectServer(userApi, baseActivity);
                        EventBus.getDefault().post(userBaseResponseData.getData().user);
                        ToastUtils.showShort(baseActivity, "登录成功");
                        Navigator.gotoMain(baseActivity, null, true);
                    }
                });
    }
}
