/*
 * Presenter for a chatroom conversation screen that fills the view's gift list and sends one gift
 * at a time. A send first checks the cached coin balance, then saves a trade record through
 * PresentApi. Only a successful save reaches sendPresent, which lowers and stores the balance,
 * posts the updated user on EventBus and sends a GiftMessage into the chatroom. attachView must
 * run before loadGifts or sendGift, because their callbacks call mView.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.Gift;
import com.sysanor.hanhua.bean.PresentHistory;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.rong.GiftMessage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class CircleConversationPresenter implements CircleConversationContract.Presenter {
    private CircleConversationContract.View mView;
    /**
     * Holds only the latest gift list request: a second loadGifts call overwrites it, so
     * detachView can cancel only the newest one.
     */
    private Subscription mSubscription;
    private UserApi mUserApi;
    /**
     * Context for the BaseSubscriber error display, the error dialog and the send toasts.
     */
    private BaseActivity baseActivity;
    private PresentApi presentApi;
    /**
     * Supplies the sender uid and the cached user whose moneyValue is both checked before a send
     * and lowered after it.
     */
    private UserStorage mUserStorage;

    /**
     * Dagger builds this through CircleConversationPresenter_Factory, which pulls each argument
     * from its provider.
     */
    @Inject
    public CircleConversationPresenter(BaseActivity activity, UserApi userApi, PresentApi presentApi, UserStorage userStorage) {
        mUserApi = userApi;
        baseActivity = activity;
        this.presentApi = presentApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull CircleConversationContract.View view) {
        this.mView = view;
    }


    /**
     * Cancels the gift list request held in mSubscription, whose answer goes to the view. A gift
     * send is not cancelled: once its trade record is saved, its chatroom message still goes out.
     */
    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void loadGifts() {
        // The response body's data list is handed to the view unchanged; errors go to the shared
        // BaseSubscriber display.
        mSubscription = presentApi.getPresentCodeList().subscribe(
                new BaseSubscriber<BaseResponseData<List<Gift>>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        super.showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<List<Gift>> listBaseResponseData) {
                        mView.updateGifts(listBaseResponseData.getData());
                    }
                });
    }

    @Override
    public void sendGift(UserInfo toUser, Gift gift, String targetId) {
        //优先保存礼物交易记录
        if (mUserStorage.getUser().moneyValue < gift.coinValue) {
            // Reached only when the cached balance is strictly below the price: with moneyValue 5
            // and coinValue 10 no request is made, while with both at 10 the send goes ahead.
            mView.showCoinUnEnough();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("fromUserId", mUserStorage.getUid());
            params.put("toUserId", toUser.getUserId());
            params.put("presentId", gift.id);
            // presentNum is fixed at 1, so each call records a single gift from the stored uid to
            // the recipient.
            params.put("presentNum", 1);
            presentApi.savePresentHistoryInfo(params).subscribe(new BaseSubscriber<BaseResponseData<PresentHistory>>(baseActivity) {
                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    // An error whose code is 200 has its message shown in a one-button dialog;
                    // every other code goes to the shared showError.
                    if (e.code == 200) {
                        showSendError(e.message);
                    } else {
                        showError(e);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseResponseData<PresentHistory> presentHistoryBaseResponseData) {
                    // Runs only after the record is saved, so a failed save never sends a chat
                    // message or touches the balance.
                    sendPresent(gift, toUser, targetId);
                }
            });
        }
    }

    /**
     * The trade record is already saved, so the server has taken the coins: the local balance is
     * lowered before the message is sent, whether the send succeeds or fails, and a failure is
     * told to the user.
     */
    private void sendPresent(Gift gift, UserInfo toUser, String targetId) {
        if (gift != null) {
            // The change is made on the cached user object and then persisted: a balance of 50 and
            // a coinValue of 10 leave 40 in storage.
            mUserStorage.getUser().moneyValue -= gift.coinValue;
            mUserStorage.saveUser(mUserStorage.getUser());
            // Posts the updated user on the default EventBus for any OnUpdateUserInfoEvent
            // subscriber.
            EventBus.getDefault().post(new OnUpdateUserInfoEvent(mUserStorage.getUser()));
            // The message carries the gift, the recipient's id and name, the sender id from the IM
            // client and the sender's stored nickname.
            GiftMessage giftMessage = new GiftMessage(gift, toUser.getUserId(), toUser.getName(), RongIM.getInstance().getCurrentUserId(), mUserStorage.getUser().getUserNickname());
            // Sent as a CHATROOM message to targetId; only the success and error callbacks act,
            // each with a short toast.
            RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.CHATROOM, giftMessage), null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    //发送成功处理流程
                    ToastUtils.showShort(baseActivity, "发送成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    //发送失败
                    ToastUtils.showShort(baseActivity, "发送失败");
                }
            });
        }
    }

    /**
     * Shows the server's message for the code-200 error path; the dialog only closes.
     */
    private void showSendError(String msg) {
        new MaterialDialog.Builder(baseActivity)
                .title("错误提示")
                .content(msg)
                .positiveText("确定")
                .build()
                .show();
    }
}
