/*
 * Sends and loads world channel messages for a view, and keeps the stored user's money value in
 * step with the server. attachView must come before sendMessage or getMessage, because both
 * callbacks call the view. detachView cancels the grouped requests and drops the view. On a
 * successful send, the returned money value is written into the user, saved, and broadcast on
 * EventBus together with a message built from the reply. getMessage hands one page of messages to
 * the view.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.worldchannel.WorldChannelApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.SendWorldMessageResponseData;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.bean.WorldChannelMessage;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.ui.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class WorldTopicPresenter implements WorldTopicContract.Presenter {
    BaseActivity baseActivity;
    WorldTopicContract.View view;
    WorldChannelApi worldChannelApi;
    UserStorage userStorage;
    User mUser;
    /**
     * The send and load requests, whose answers go to the view; cancelled at detachView.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public WorldTopicPresenter(BaseActivity baseActivity, WorldChannelApi worldChannelApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.worldChannelApi = worldChannelApi;
        this.userStorage = userStorage;
        // The user is read once, here. sendMessage takes its id from this object and writes the
        // new money value back into the same object before saving it.
        mUser = userStorage.getUser();
    }

    @Override
    public void attachView(@NonNull WorldTopicContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // clear unsubscribes every request added so far but leaves the group usable. A later
        // attachView followed by new requests still works, which unsubscribe would not allow.
        mSubscriptions.clear();
        this.view = null;
    }

    @Override
    public void sendMessage(String message,String groupId) {
        baseActivity.showProgressDialog("正在发送...");
        // The send button stays disabled while the request runs. Both onError and onNext set it
        // back to true, so a failed send can be tried again.
        view.setSendBtnStatus(false);
        mSubscriptions.add(worldChannelApi.saveWorldChannelInfo(mUser.getId(), message, groupId).subscribe(new BaseSubscriber<BaseResponseData<SendWorldMessageResponseData>>(baseActivity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure the error is shown, the button and dialog are restored, and the view
                // is told sendComplete(false).
                showError(e);
                view.setSendBtnStatus(true);
                baseActivity.hideProgressDialog();
                view.sendComplete(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<SendWorldMessageResponseData> data) {
                SendWorldMessageResponseData messageResponseData = data.getData();
                // The money value in the reply replaces the user's, so the saved user and the
                // OnUpdateUserInfoEvent posted below both carry the server's figure.
                mUser.setMoneyValue(messageResponseData.moneyValue);
                userStorage.saveUser(mUser);
                view.sendComplete(true);
                baseActivity.hideProgressDialog();
                view.setSendBtnStatus(true);
                //发送owbus 更新用户信息
                EventBus.getDefault().post(new OnUpdateUserInfoEvent(mUser));
                // The message is built from the reply's user id, image, time and nickname plus the
                // text just sent, then posted on the default EventBus to any subscriber of that
                // type.
                WorldChannelMessage worldChannelMessage = new WorldChannelMessage();
                worldChannelMessage.uId = messageResponseData.userId;
                worldChannelMessage.channelContent = message;
                worldChannelMessage.imageUrl = messageResponseData.imageUrl;
                worldChannelMessage.pushTime = messageResponseData.pushTime;
                worldChannelMessage.userNickname = messageResponseData.userNickname;
                EventBus.getDefault().post(worldChannelMessage);
            }
        }));
    }

    @Override
    public void getMessage(String userId, int page) {
        // No progress dialog is shown for loading, and a failure gives the view a fixed
        // load-failure text instead of calling showError.
        mSubscriptions.add(worldChannelApi.getWorldChannelInfo(userId, page).subscribe(new BaseSubscriber<BaseResponseData<List<WorldChannelMessage>>>(baseActivity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                view.loadMessageError("加载数据失败");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<List<WorldChannelMessage>> data) {
                // The list in the reply goes to the view unchanged; the page number plays no part
                // here.
                view.updateMessage(data.getData());
            }
        }));
    }
}
