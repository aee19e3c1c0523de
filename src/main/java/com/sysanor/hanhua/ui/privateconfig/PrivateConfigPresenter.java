/*
 * Loads and saves privacy settings through UserApi. loadConfig fetches the list of settings for a
 * user id and gives it to the attached view, while updateConfig sends a parameter map and ignores
 * the answer. Only the load subscription is kept, so detachView can cancel a pending load, but a
 * save already in progress keeps running.
 */
package com.sysanor.hanhua.ui.privateconfig;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.UserConfig;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

@PerActivity
public class PrivateConfigPresenter implements PrivateConfigContract.Presenter {
    private PrivateConfigContract.View mView;
    private UserApi userApi;
    private UserStorage userStorage;
    private BaseActivity baseActivity;
    /**
     * Holds only the latest loadConfig subscription; a second call replaces it, and detachView
     * cancels only that one.
     */
    private Subscription mSubscription;

    @Inject
    public PrivateConfigPresenter(BaseActivity baseActivity, UserApi userApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull PrivateConfigContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels a pending config request, whose answer needs the view.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void loadConfig(String userId) {
        // onNext passes the data list straight to showConfig; on error the switches stay as they
        // were.
        mSubscription = userApi.getUserConfig(userId).subscribe(new BaseSubscriber<BaseResponseData<List<UserConfig>>>(baseActivity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<List<UserConfig>> listBaseResponseData) {
                mView.showConfig(listBaseResponseData.getData());
            }
        });
    }

    @Override
    public void updateConfig(Map<String, String> param) {
        // The subscription is not stored, so detachView does not cancel it; none of the callbacks
        // touches the view, and neither success nor failure reaches the user.
        userApi.saveUserConfig(param).subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(baseActivity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {

            }
        });
    }
}
