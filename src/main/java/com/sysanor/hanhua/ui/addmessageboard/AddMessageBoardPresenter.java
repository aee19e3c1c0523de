/*
 * Publishes a message-board post in two steps. When images are given, they are uploaded
 * concurrently through HttpUploadUtils; the paths of the successful uploads are then sent with the
 * text, group id and user id through MessageApi. The hosting activity shows and hides the progress
 * dialogs. On success, a toast is shown, an AddMessageBoardEvent goes on the default EventBus, and
 * the attached view is asked to close.
 */
package com.sysanor.hanhua.ui.addmessageboard;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.MessageBoardRequest;
import com.sysanor.hanhua.components.oss.HttpUploadCallback;
import com.sysanor.hanhua.components.oss.HttpUploadUtils;
import com.sysanor.hanhua.components.oss.ImageProvider;
import com.sysanor.hanhua.components.oss.UploadImageCallbackModel;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.event.AddMessageBoardEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddMessageBoardPresenter implements AddMessageBoardContract.Presenter {
    AddMessageBoardContract.View view;
    BaseActivity activity;
    MessageApi messageApi;

    HttpUploadUtils httpUploadUtils;
    UserStorage userStorage;

    @Inject
    public AddMessageBoardPresenter(BaseActivity activity, MessageApi messageApi,
                                    UserStorage userStorage) {
        this.activity = activity;
        this.messageApi = messageApi;

        this.userStorage = userStorage;
        // The upload helper is tied to the same activity that shows the dialogs and takes the
        // request callbacks.
        httpUploadUtils = new HttpUploadUtils(activity);
    }

    @Override
    public void attachView(@NonNull AddMessageBoardContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void publish(List<? extends ImageProvider> imageProviders, final String content, final String groupId) {
        // A null or empty list skips the upload step and posts the text alone.
        if (imageProviders != null && imageProviders.size() > 0) {
            activity.showProgressDialog("正在上传图片...");
            httpUploadUtils.uploadImageByMultiThread(imageProviders, new HttpUploadCallback<List<UploadImageCallbackModel>>() {
                @Override
                public void complete(List<UploadImageCallbackModel> callback) {
                    super.complete(callback);
                    List<String> imagePath = new ArrayList<>();
                    // Failed uploads are skipped, not reported: if 3 of 4 succeed, only 3 paths
                    // are sent, and if none succeed an empty array is sent, not null.
                    for (UploadImageCallbackModel model : callback) {
                        if (model.isUploadSuccess) {
                            imagePath.add(model.filePath);
                        }
                    }
                    // The request is sent only from the upload callback, after every image has a
                    // result, never in parallel with the uploads.
                    commit(imagePath.toArray(new String[imagePath.size()]), content, groupId);
                }
            });
        } else {
            // With no images the request carries a null path array, while with failed uploads it
            // carries an empty one.
            commit(null, content, groupId);
        }


    }

    private void commit(String[] path, String content, String groupId) {
        MessageBoardRequest messageBoardRequest = new MessageBoardRequest();
        messageBoardRequest.groupId = groupId;
        messageBoardRequest.contentText = content;
        // path can be null (no images chosen) or an array of uploaded paths.
        messageBoardRequest.imagePaths = path;
        messageBoardRequest.userId = userStorage.getUid();
        // The upload dialog, if one was shown, is shown again with a new message here; it is
        // hidden only in onError or onNext.
        activity.showProgressDialog("正在提交...");
        messageApi.saveMessageBoardInfo(messageBoardRequest).subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(activity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                activity.hideProgressDialog();
                Logger.e(e, e.getMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {
                // The event lets other subscribers learn of the new post; it is posted before the
                // dialog is hidden and the screen is closed.
                ToastUtils.showLong(activity, "发布成功");
                EventBus.getDefault().post(new AddMessageBoardEvent());
                activity.hideProgressDialog();
                // The post is made either way; a screen already gone has nothing left to close.
                if (view != null) {
                    view.finishSelf();
                }
            }
        });
    }
}
