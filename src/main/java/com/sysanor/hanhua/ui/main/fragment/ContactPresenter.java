/*
 * Fetches the stored user's contact list and hands it to the attached view. refreshContact reads
 * the uid from UserStorage, subscribes to the UserApi request and keeps the subscription so that
 * detachView can cancel it. A successful response goes to the view's setContact. An error is
 * logged and shown as a long toast on the activity.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.ContactEntity;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ContactPresenter implements ContactContract.Presenter {
    private BaseActivity activity;
    ContactContract.View mView;
    UserApi mUserApi;
    UserStorage userStorage;
    private Subscription mSubscription;

    @Inject
    public ContactPresenter(BaseActivity activity, UserApi userApi, UserStorage userStorage) {
        this.activity = activity;
        mUserApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull ContactContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels a contact request still pending.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void refreshContact() {
        // attachView must have run before a response arrives, because onNext calls mView directly.
        mSubscription = mUserApi.getUserContactList(userStorage.getUid()).subscribe(new BaseSubscriber<BaseResponseData<List<ContactEntity>>>(activity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                Logger.e(e,e.message);
                ToastUtils.showLong(activity, "获取数据失败,稍后请重试");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<List<ContactEntity>> listBaseResponseData) {
                // The response's data field can be null; setContact treats null like an empty list
                // and shows the empty layout.
                mView.setContact(listBaseResponseData.data);
            }
        });
    }

}
