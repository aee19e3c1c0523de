/*
 * Drives profile completion. loadIds fetches the candidate IDs for a phone and hands them to the
 * view. complete first uploads a local avatar when needed, then saveUserInfo sends the id, chosen
 * ID, nickname, sex and image path. On success it stores the user, posts it on the default
 * EventBus, opens the main screen and finishes this one. attachView must run before any call,
 * since every callback reads the view field.
 */
package com.sysanor.hanhua.ui.registercomplete;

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
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class RegisterCompletePresenter implements RegisterCompleteContract.Presenter {
    /**
     * Used for progress dialogs, UI-thread hops and navigation, and as the subscribers' context.
     */
    BaseActivity activity;
    private UserStorage userStorage;
    private RegisterCompleteContract.View view;
    private UserApi userApi;

    @Inject
    public RegisterCompletePresenter(BaseActivity activity, UserApi userApi, UserStorage userStorage) {
        this.activity = activity;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void loadIds(String phone) {
        userApi.fetchUserId(phone)
                .subscribe(new BaseSubscriber<BaseResponseData<List<String>>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Errors are only logged, so the spinner stays empty and nothing is shown
                        // to the user.
                        Logger.e(e, e.message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<List<String>> listBaseResponseData) {
                        view.updateUserIDs(listBaseResponseData.getData());
                    }
                });
    }

    @Override
    public void complete(String nickName) {
        String imagePath = view.getImagePath();
        if (TextUtils.isEmpty(imagePath) || imagePath.startsWith("http://")) {

            saveUserInfo(imagePath, nickName);
        } else {
            // This dialog stays up during the upload; saveUserInfo shows a dialog again, and its
            // subscriber hides it.
            activity.showProgressDialog("正在上传图片...");

            new HttpUploadUtils(activity).asyncUploadImage(new ImageProvider() {
                @Override
                public String getImagePath() {
                    return imagePath;
                }

            }, new HttpUploadCallback<UploadImageCallbackModel>() {

                @Override
                public void complete(final UploadImageCallbackModel callback) {
                    // The result is moved onto the UI thread because saveUserInfo touches dialogs
                    // and reads view widgets.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The uploaded file's path replaces the local path in the saved
                            // profile.
                            saveUserInfo(callback.filePath, nickName);
                        }
                    });

                }

                @Override
                public void fail(final UploadImageCallbackModel callback) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(activity, "头像上传失败");
                            // A failed upload still saves the profile, with no image, which
                            // saveUserInfo sends as "".
                            saveUserInfo(null, nickName);
                        }
                    });

                }
            });
        }
    }

    /**
     * Reads the id, chosen ID and sex from the view at call time, so they reflect the form as it
     * stands when saving starts.
     */
    void saveUserInfo(String imagePath, String nickName) {
        activity.showProgressDialog();
        userApi.saveUserInfo(view.getId(), view.getSelectedUserId(), nickName, view.getSex(), TextUtils.isEmpty(imagePath) ? "" : imagePath)
                .subscribe(new BaseSubscriber<BaseResponseData<User>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // On error the dialog is hidden and the message shown, and the screen
                        // stays open for another try.
                        activity.hideProgressDialog();
                        ToastUtils.showLong(activity, e.message);
                        Logger.e(e, e.message);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponseData<User> responseData) {
                        activity.hideProgressDialog();
                        User user = responseData.getData();
                        // Order: store the user, broadcast it, open the main screen, then close
                        // this one.
                        userStorage.saveUser(user);
                        EventBus.getDefault().post(user);
                        Navigator.gotoMain(activity, null, true);
                        view.finishSelf();
                    }
                });
    }

    @Override
    public void choosePhoto() {
        // Uses the activity's request code so that its onActivityResult picks up the chosen photo.
        Navigator.chooseSinglePhoto(activity, RegisterCompleteActivity.IMAGE_PICKER);
    }

    @Override
    public void attachView(@NonNull RegisterCompleteContract.View view) {
        // Only stored; detachView does not clear it.
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
