package com.sysanor.hanhua.rong;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Connects the stored user to the IM server with the token the app server issues for them.
 */
public class RongIMUtils {

    /**
     * Does nothing when no user is stored: the splash screen calls it before any login check.
     */
    public static void connectServer(UserApi userApi, Context context) {
        final UserStorage userStorage = new UserStorage(context);
        String uid = userStorage.getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        userApi.fetchToken(uid).subscribe(new BaseSubscriber<BaseResponseData<String>>(context) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                Logger.e(e, e.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<String> tokenResponse) {
                RongIM.connect(tokenResponse.getData(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        // Sent with each message, so others see the sender's nickname.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, userStorage.getUser().getUserNickname()));
                    }

                    @Override
                    public void onTokenIncorrect() {
                        Logger.e("IM token incorrect for user " + userStorage.getUid());
                    }
                });
            }
        });
    }
}
