/*
 * Fetches a group's member locations through UserApi and forwards them to the attached view.
 * attachView must be called before loadUsers, because the success callback calls mView directly.
 * detachView cancels the request held in mSubscription and drops the view. A failure only hides
 * the activity's progress dialog.
 */
package com.sysanor.hanhua.ui.groupmap;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@PerActivity
public class GroupMapPresenter implements GroupMapContract.Presenter {

    private BaseActivity baseActivity;
    private GroupMapContract.View mView;
    private UserApi userApi;
    private Subscription mSubscription;

    @Inject
    public GroupMapPresenter(BaseActivity baseActivity, UserApi userApi) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
    }

    @Override
    public void attachView(@NonNull GroupMapContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels a pending location request, whose answer needs the view.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void loadUsers(String groupId) {
        // Each call replaces the stored subscription, so detachView cancels only the most recent
        // request.
        mSubscription = userApi.getUserLocationByGroupId(groupId)
                .subscribe(new BaseSubscriber<BaseResponseData<List<User>>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Closes the dialog that the activity showed before calling loadUsers; no
                        // users reach the view on failure.
                        baseActivity.hideProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponseData<List<User>> listBaseResponseData) {
                        // Needs an attached view; detachView cancels this request.
                        mView.updateUsers(listBaseResponseData.getData());
                    }
                });
    }
}
