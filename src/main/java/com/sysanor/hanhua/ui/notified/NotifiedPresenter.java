/*
 * Fetches one page of the user's notification messages through the user API and hands the
 * response's data to the attached view. attachView must be called before refreshMsgList, because
 * responses go to mView.
 */
package com.sysanor.hanhua.ui.notified;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.UserNotifyMessage;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class NotifiedPresenter implements NotifiedContract.Presenter {

    NotifiedContract.View mView;
    UserStorage mUserStorage;
    UserApi mUserApi;
    private BaseActivity baseActivity;


    @Inject
    public NotifiedPresenter(BaseActivity activity , UserStorage userStorage, UserApi userApi) {
        baseActivity = activity;
        mUserApi = userApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull NotifiedContract.View view) {
        // Stores the view for later responses; detachView leaves this reference in place.
        mView = view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void refreshMsgList(int page) {
        // The user id is read from storage on every call, and page numbering is left entirely to
        // the caller.
        mUserApi.getUserMsgList(mUserStorage.getUid(), page).subscribe(new BaseSubscriber<BaseResponseData<List<UserNotifyMessage>>>(baseActivity) {
            @Override public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure the error goes to BaseSubscriber's showError and setMsg is never
                // called, so the view's page counter stays where it was.
                showError(e);
            }

            @Override public void onCompleted() {}

            @Override
            public void onNext(BaseResponseData<List<UserNotifyMessage>> listBaseResponseData) {
                // Passes the data field through unchanged; a null or empty list is what setMsg
                // takes as no further pages.
                mView.setMsg(listBaseResponseData.data);
            }
        });
    }
}
