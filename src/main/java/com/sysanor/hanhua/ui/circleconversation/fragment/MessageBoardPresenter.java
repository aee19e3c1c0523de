/*
 * Loads pages of a group's message board through MessageApi and opens the screen for adding a
 * message. attachView sets the view, and detachView clears it after cancelling pending requests;
 * gotoAddMessageBoard and the request callbacks both read it. Each page request is kept in
 * mSubscriptions. Its BaseSubscriber, built with the activity, hands rows to updateMessageData and
 * errors to loadMessagesError.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.MessageBoard;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class MessageBoardPresenter implements MessageBoardContract.Presenter {

    MessageBoardContract.View view;
    MessageApi messageApi;
    BaseActivity baseActivity;
    UserStorage userStorage;
    /**
     * The page requests, whose answers go to the view; cancelled at detachView.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * The activity is used both for navigation and for building each BaseSubscriber.
     */
    @Inject
    public MessageBoardPresenter(BaseActivity activity, MessageApi messageApi, UserStorage userStorage){
        this.baseActivity = activity;
        this.messageApi = messageApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MessageBoardContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing before clearing view keeps pending answers from reaching a null view.
        mSubscriptions.clear();
        this.view = null;
    }

    @Override
    public void gotoAddMessageBoard() {
        // Reads the id through the view, so this needs an attached view.
        String groupId = view.getGroupId();
        Navigator.gotoAddMessageBoard(baseActivity, groupId);
    }

    /**
     * The request is sent under the stored uid. Every response or error is passed to view. Asking
     * for page 1 again (a refresh) drops the pages still pending, whose rows it replaces.
     */
    @Override
    public void loadMessageData(String groupId, int page, int pageSize) {
        // clear() unsubscribes the held requests but, unlike unsubscribe(), keeps the set open for
        // the add below.
        if (page == 1) {
            mSubscriptions.clear();
        }
        mSubscriptions.add(messageApi.getMessageBoardList(userStorage.getUid(), groupId, page, pageSize)
                .subscribe(new BaseSubscriber<BaseResponseData<List<MessageBoard>>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // The base subscriber shows the error; the view then ends its loading
                        // states.
                        super.showError(e);
                        view.loadMessagesError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<List<MessageBoard>> listBaseResponseData) {
                        // The data is passed on as it is; updateMessageData checks it for null.
                        view.updateMessageData(listBaseResponseData.getData());
                    }
                }));
    }
}
