/*
 * Drives the group list screen. loadGroups calls the paged group list API for TYPE_ALL and the
 * current user's group API for anything else, passing each response's data to the view's
 * updateGroups. changeCircle asks the server to move the user to the chosen group; on success it
 * stores a preference flag, posts the returned group on the default EventBus, opens that group's
 * chat room and finishes the view. attachView must be called before a load, since the success
 * callbacks use mView directly.
 */
package com.sysanor.hanhua.ui.mygroup;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.PreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class MyGroupPresenter implements MyGroupContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; the subscribers below read it when a response
     * arrives.
     */
    MyGroupContract.View mView;

    private BaseActivity baseActivity;
    private UserApi userApi;
    private GroupApi groupApi;
    private UserStorage userStorage;

    @Inject
    public MyGroupPresenter(BaseActivity baseActivity, UserApi userApi, GroupApi groupApi, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.userApi = userApi;
        this.groupApi = groupApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MyGroupContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadGroups(String type, int page, int pageSize) {
        // Only the TYPE_ALL branch uses page and pageSize; the other branch sends just the user
        // id.
        if (type.equals(MyGroupActivity.TYPE_ALL)) {
            groupApi.getGroupList(page, pageSize)
                    .subscribe(new BaseSubscriber<BaseResponseData<List<GroupInfo>>>(baseActivity) {
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            showError(e);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseResponseData<List<GroupInfo>> listBaseResponseData) {
                            // getData may be null; updateGroups treats null or empty as the end of
                            // the list.
                            mView.updateGroups(listBaseResponseData.getData());
                        }
                    });
        } else {
            userApi.getUserGroup(userStorage.getUid())
                    .subscribe(new BaseSubscriber<BaseResponseData<List<GroupInfo>>>(baseActivity) {
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            showError(e);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseResponseData<List<GroupInfo>> listBaseResponseData) {
                            mView.updateGroups(listBaseResponseData.getData());
                        }
                    });
        }
    }

    @Override
    public void changeCircle(final GroupInfo groupInfo) {
        userApi.switchUserGroup(userStorage.getUid(), groupInfo.id)
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Hides the progress dialog the activity showed before calling
                        // changeCircle, then reports the error.
                        baseActivity.hideProgressDialog();
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> responseData) {
                        GroupInfo group = responseData.getData();

                        // Sets the stored flag to true before the event is posted.
                        PreferencesUtils.put(baseActivity, "pref_is_manual_change_circle", true);

                        // Posts the group returned by the server, not the tapped one, to EventBus
                        // subscribers.
                        EventBus.getDefault().post(group);


                        // Opens the new group as a chat room keyed by its id, then finishes the
                        // list screen.
                        RongIM.getInstance().startConversation(baseActivity,
                                Conversation.ConversationType.CHATROOM,
                                group.id,
                                group.name);

                        mView.finishSelf();
                    }
                });
    }
}
