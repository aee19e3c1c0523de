/*
 * Sends the feedback typed on the screen to the server. commit reads the message from the attached
 * view, shows a progress dialog and calls saveFeedback with the stored user id. The subscriber
 * hides the dialog on either outcome. On error it shows a failure toast; on success it shows a
 * success toast and closes the screen. attachView must run before commit, because commit reads the
 * view field.
 */
package com.sysanor.hanhua.ui.feedback;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

@PerActivity
public class FeedbackPresenter implements FeedbackContract.Presenter {
    FeedbackContract.View mView;
    private BaseActivity baseActivity;
    private SystemApi mSystemApi;
    private UserStorage userStorage;

    @Inject
    public FeedbackPresenter(BaseActivity baseActivity, SystemApi systemApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        mSystemApi = systemApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull FeedbackContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void commit() {
        String msg = mView.getMsg();
        baseActivity.showProgressDialog("正在提交...");
        mSystemApi.saveFeedback(userStorage.getUid(), msg)
                .subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // The error is logged with its message and the dialog is closed, but the
                        // screen stays open with the typed text still in place.
                        Logger.e(e, e.message);
                        baseActivity.hideProgressDialog();
                        ToastUtils.showLong(baseActivity, "请求失败,稍后请重试");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {
                        // The response body is not inspected, so any emitted value counts as
                        // success and closes the screen.
                        baseActivity.hideProgressDialog();
                        ToastUtils.showLong(baseActivity,"提交成功");
                        mView.finishSelf();
                    }
                });
    }
}
