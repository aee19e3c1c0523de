/*
 * Drives a user profile screen: it loads the user's info, adds the user as a contact, opens a
 * private chat, opens the screen for making someone a group manager, and runs group moderation
 * (timed mute, its confirmation-based removal, timed block) and blacklist changes. Each server
 * call goes through UserApi or GroupApi and is consumed by a BaseSubscriber built on the injected
 * activity. Results reach the screen through the attached view, short toasts, or showError.
 * attachView has to run before any request whose callback touches the view, and the view must
 * still be attached when that callback fires.
 */
package com.sysanor.hanhua.ui.personalinfo;

import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import javax.inject.Inject;

/**
 * One instance per activity scope; the activity it was built with hosts every dialog, toast, chat
 * start and navigation this presenter triggers.
 */
@PerActivity
public class PersonalInfoPresenter implements PersonalInfoContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; the callbacks that update the screen read it
     * when the response arrives.
     */
    private PersonalInfoContract.View mView;
    /**
     * Used as the context for dialogs, toasts, RongIM and Navigator, and handed to each
     * BaseSubscriber.
     */
    private BaseActivity baseActivity;
    private UserApi userApi;
    private GroupApi groupApi;

    /**
     * Only stores its dependencies; the view is supplied later through attachView.
     */
    @Inject
    public PersonalInfoPresenter(BaseActivity baseActivity, UserApi userApi, GroupApi groupApi) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
        this.groupApi = groupApi;
    }

    @Override
    public void attachView(@NonNull PersonalInfoContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Requests the profile of userId, sending ownId along, and gives the data object of a
     * successful response to updateUserInfo.
     */
    @Override
    public void loadUserInfo(String userId, String ownId) {
        // A failed load reaches the view as no user, which it shows as its error state.
        userApi.getUserInfo(userId, ownId)
                .subscribe(new BaseSubscriber<BaseResponseData<User>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        e.printStackTrace();
                        mView.updateUserInfo(null);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<User> responseData) {
                        mView.updateUserInfo(responseData.getData());
                    }
                });
    }

    /**
     * The success response carries no payload, so it only signals addUserContactSuccess; failures
     * go to showError and the view is not told.
     */
    @Override
    public void addUserContact(String userId, String contactUserId) {
        userApi.addUserContact(userId, contactUserId)
                .subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {
                        mView.addUserContactSuccess();
                    }
                });
    }

    /**
     * Opens RongIM's private conversation with userId as the target and userName as its title; no
     * server call is made here.
     */
    @Override
    public void startChat(String userId, String userName) {
        RongIM.getInstance().startConversation(baseActivity, Conversation.ConversationType.PRIVATE, userId, userName);
    }

    /**
     * Only navigates; the manager change itself is left to the screen Navigator opens.
     */
    @Override
    public void becomeManager(String groupId) {
        Navigator.gotoBecomeManager(baseActivity, groupId);
    }

    /**
     * Shows a single-choice list of durations, and choosing an item sends the mute request with
     * the matching entry of times; userName is not used here.
     */
    @Override
    public void addGagUser(final String userId, String userName, final String groupId) {
        final MaterialDialog.Builder gagUserDialogBuilder = new MaterialDialog.Builder(baseActivity)
                .title("禁言时间")
                .items(R.array.group_disable_send_message_time);

        // Position i of this array gives the time for item i of
        // R.array.group_disable_send_message_time, so both must keep the same order and the array
        // needs a value for every item; for example, choosing the third item (which = 2) sends 15.
        final int[] times = {3, 5, 15, 30, 60};
        // -1 means no item starts out selected.
        gagUserDialogBuilder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                int time = times[which];
                groupApi.addGagUser(userId, groupId, time)
                        .subscribe(new BaseSubscriber<BaseResponseData<String>>(baseActivity) {
                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                showError(e);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(BaseResponseData<String> emptyObjectBaseResponseData) {
                                // Success only shows a toast and does not use mView.
                                ToastUtils.showShort(baseActivity, "禁言成功");
                            }
                        });
                return false;
            }
        })
                .build().show();
    }

    private void sendGagSystemMessage(String groupId, String userName, int minute) {
        TextMessage content = TextMessage.obtain(userName+"hello");
        Message message = Message.obtain(groupId, Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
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

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Asks for confirmation first; only the positive button sends delGagUser, and the negative
     * button has no callback attached.
     */
    @Override
    public void delGagUser(final String userId, String userName, final String groupId) {
        new MaterialDialog.Builder(baseActivity)
                .title("提醒")
                .content("你确定要将TA踢出群吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        groupApi.delGagUser(userId, groupId)
                                .subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(baseActivity) {
                                    // On failure the screen stays open and shows the error.
                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {
                                        showError(e);
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {
                                        // The toast uses baseActivity rather than the view, and
                                        // finishSelf then closes the screen.
                                        ToastUtils.showShort(baseActivity, "禁言取消");
                                        mView.finishSelf();
                                    }
                                });
                    }
                })
                .negativeText("取消")
                .build()
                .show();
    }

    /**
     * Follows the same flow as addGagUser, but uses the block duration list and addBlockUser;
     * success only shows a toast.
     */
    @Override
    public void addBlockUser(final String userId, String userName, final String groupId) {
        // Each value is 60 * 24 times a factor, so the third item (which = 2) sends 60 * 24 * 5 =
        // 7200; the order must match R.array.group_block_send_message_time.
        final int[] times = {60 * 24, 60 * 24 * 2, 60 * 24 * 5, 60 * 24 * 10, 60 * 24 * 30};
        final MaterialDialog.Builder blockUserBuilder = new MaterialDialog.Builder(baseActivity)
                .title("封禁时间")
                .items(R.array.group_block_send_message_time)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        int time = times[which];
                        groupApi.addBlockUser(userId, groupId, time)
                                .subscribe(new BaseSubscriber<BaseResponseData<String>>(baseActivity) {
                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {
                                        showError(e);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(BaseResponseData<String> emptyObjectBaseResponseData) {
                                        ToastUtils.showShort(baseActivity, "封禁成功");
                                    }
                                });
                        return false;
                    }
                });
        blockUserBuilder.build().show();

    }

    @Override
    public void delBlockUser(String userId, String userName, String groupId) {

    }

    /**
     * Adds blockUserId to userId's blacklist; only on success does updateAddBlockStatus(true) tell
     * the view, so a failure leaves its state unchanged.
     */
    @Override
    public void addBlockList(String userId, String blockUserId) {
        userApi.addBlacklist(userId, blockUserId)
                .subscribe(new BaseSubscriber<BaseResponseData<String>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<String> emptyObjectBaseResponseData) {
                        ToastUtils.showShort(baseActivity, "已加入黑名单");
                        mView.updateAddBlockStatus(true);
                    }
                });
    }

    /**
     * Mirror of addBlockList: success reports false to updateAddBlockStatus, and a failure only
     * reaches showError.
     */
    @Override
    public void removeBlockList(String userId, String blockUserId) {
        userApi.removeBlacklist(userId, blockUserId)
                .subscribe(new BaseSubscriber<BaseResponseData<String>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<String> emptyObjectBaseResponseData) {
                        ToastUtils.showShort(baseActivity, "已移出黑名单");
                        mView.updateAddBlockStatus(false);
                    }
                });
    }
}
