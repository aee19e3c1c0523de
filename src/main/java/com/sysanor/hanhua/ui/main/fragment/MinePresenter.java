/*
 * Drives the profile screen: it sends settings taps to Navigator screens, clears the image cache,
 * loads the user's profile and changes the portrait in two steps. For a portrait change, the file
 * is uploaded first, then the returned server path is sent to the user API, the returned user is
 * saved and an OnUpdateUserInfoEvent is posted for MineFragment. It shares one BaseActivity for
 * navigation, progress dialogs and toasts, and attachView must be called before any method that
 * reports back to mView.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.oss.HttpUploadCallback;
import com.sysanor.hanhua.components.oss.HttpUploadUtils;
import com.sysanor.hanhua.components.oss.ImageProvider;
import com.sysanor.hanhua.components.oss.UploadImageCallbackModel;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.GlideCacheUtil;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class MinePresenter implements MineContract.Presenter {
    private BaseActivity activity;
    private MineContract.View mView;
    private UserStorage userStorage;
    private UserApi userApi;
    /**
     * Holds the subscription from the most recent loadUserInfo call, which is the one detachView
     * cancels.
     */
    private Subscription mSubscription;

    @Inject
    public MinePresenter(BaseActivity activity,
                         UserStorage userStorage,
                         UserApi userApi){
        this.activity = activity;
        this.userStorage = userStorage;
        this.userApi = userApi;
    }

    @Override
    public void attachView(@NonNull MineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels a pending profile request, whose answer needs the view.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void personalInfo() {
        // Navigation is skipped when no uid is stored, whether it is null or empty.
        if (!TextUtils.isEmpty(userStorage.getUid())) {
            Navigator.gotoPersonalInfo(activity, userStorage.getUid());
        }
    }

    @Override
    public void accountConfig() {
        Navigator.gotoAccountConfig(activity);
    }

    @Override
    public void myGroup() {
        // Always passes the fixed string "type_mine" to the group screen.
        Navigator.gotoMyGroup(activity, "type_mine");
    }

    @Override
    public void notified() {
        Navigator.gotoNotified(activity);
    }

    @Override
    public void privateConfig() {
        Navigator.gotoPrivateConfig(activity);
    }

    @Override
    public void clearCache() {
        GlideCacheUtil.getInstance().clearImageAllCache(activity);
        // Reports "0M" directly instead of measuring the cache again after clearing it.
        mView.showCacheSize("0M");
    }

    @Override
    public void feedback() {
        Navigator.gotoFeedback(activity);
    }

    @Override
    public void about() {
        Navigator.gotoAbout(activity);
    }

    @Override
    public void charge() {
        Navigator.gotoCharge(activity);
    }

    @Override
    public void loadUserInfo(String userId) {
        // The same userId is passed as both arguments. A successful response goes to the view's
        // updateUserInfo, and errors go to BaseSubscriber's showError.
        mSubscription = userApi.getUserInfo(userId, userId).subscribe(new BaseSubscriber<BaseResponseData<User>>(activity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<User> responseData) {
                // getData() may return null, and updateUserInfo accepts null and still ends the
                // loading state.
                mView.updateUserInfo(responseData.getData());
            }
        });
    }

    @Override
    public void chooseUserPortrait() {
        mView.chooseUserPortrait();
    }

    @Override
    public void commitChangeUserPortrait(final String path) {
        // The dialog stays open through both steps; it is closed by an upload fail or by either
        // outcome of updateUserPortrait.
        activity.showProgressDialog("正在上传图片...");
        new HttpUploadUtils(activity).asyncUploadImage(new ImageProvider() {
                       @Override
                       public String getImagePath() {
                           return path;
                       }

                   }

                , new HttpUploadCallback<UploadImageCallbackModel>() {
                    @Override
                    public void complete(UploadImageCallbackModel callback) {
                        super.complete(callback);
                        // The profile is updated with the path returned by the upload, not the
                        // local file path.
                        final String imagePath = callback.filePath;
                        updateUserPortrait(imagePath);
                    }

                    @Override
                    public void fail(UploadImageCallbackModel callback) {
                        super.fail(callback);
                        activity.hideProgressDialog();
                    }
                });
    }

    @Override
    public void updateUserPortrait(String imagePath) {
        userApi.modifyUserPortrait(userStorage.getUid(), imagePath).subscribe(new BaseSubscriber<BaseResponseData<User>>(activity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError(e);
                activity.hideProgressDialog();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<User> userBaseResponseData) {
                activity.hideProgressDialog();
                // The returned user is saved before the event is posted, so stored data already
                // matches what listeners such as MineFragment display.
                userStorage.saveUser(userBaseResponseData.getData());
                EventBus.getDefault().post(new OnUpdateUserInfoEvent(userBaseResponseData.getData()));
                ToastUtils.showShort(activity, "修改成功");
            }
        });
    }
}
