/*
 * Connects the map view to the group and user APIs: it looks up the group for an address, loads
 * every user location for clustering, and switches the user's group. Requests whose answers go to
 * the view are kept in one CompositeSubscription that detachView clears. The group switch reports
 * only through the activity and is not tracked there. attachView must come before any call that
 * touches mView.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.UserLocation;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.PreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class MapPresenter implements  MapContract.Presenter {

    private MapContract.View mView;
    private BaseActivity activity;

    private GroupApi groupApi;
    private UserApi userApi;
    private UserStorage userStorage;

    /**
     * Replaced by each lookup response, including a null one, which changeGroup then ignores.
     */
    private GroupInfo mCurrentGroupInfo; // 当前地图中心所处的圈子

    // Requests whose answers need the view; cancelled when the view is detached.
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public MapPresenter(BaseActivity activity, GroupApi groupApi, UserApi userApi, UserStorage userStorage) {
        this.activity = activity;
        this.groupApi = groupApi;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MapContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear() cancels and removes the held requests but keeps the container usable, so a later
        // attachView can add new ones.
        mSubscriptions.clear();
        mView = null;
    }

    @Override
    public void getGroupInfoByAddress(String province, String city, String country) {
        // mView is set by attachView and cleared by detachView, so this assumes the view is still
        // attached; detachView cancels the request.
        mView.showLoading();
        mSubscriptions.add(groupApi.getGroupInfoByAddress(province, city, country)
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                        // A failed lookup ends in the same error panel as a response without a
                        // group.
                        mView.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> baseResp) {
                        mCurrentGroupInfo = baseResp.getData();
                        mView.updateGroupInfo(baseResp.getData());
                    }
                }));
    }

    /**
     * Does nothing until a lookup has returned a group, so no dialog appears before the first
     * successful lookup.
     */
    @Override
    public void changeGroup() {
        if (mCurrentGroupInfo != null) {
            mView.showChangeCircleDialog(mCurrentGroupInfo);
        }
    }

    /**
     * The list goes to the view's cluster overlay; on failure only showError(e) runs and the map
     * shows no users.
     */
    @Override
    public void loadAllUserLocation() {
        mSubscriptions.add(userApi.getAllUserLocation()
                .subscribe(new BaseSubscriber<BaseResponseData<List<UserLocation>>>(activity) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<List<UserLocation>> baseResp) {
                        mView.updateUserLocation(baseResp.getData());
                    }
                }));
    }


    /**
     * The progress dialog is hidden on both success and error. On success the manual-change flag
     * is stored in preferences, the new group is posted on the default EventBus, and a chat room
     * named after the group is opened with the group id. Because it is not in mSubscriptions and
     * uses only the activity, it carries on after detachView.
     */
    public void realChangeGroup(final GroupInfo groupInfo) {
        activity.showProgressDialog("正在切换圈子...");
        userApi.switchUserGroup(userStorage.getUid(), groupInfo.id)
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                        activity.hideProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> baseResp) {
                        activity.hideProgressDialog();
                        GroupInfo group = baseResp.getData();
                        PreferencesUtils.put(activity, "pref_is_manual_change_circle", true);
                        EventBus.getDefault().post(group);
                        // 跳转到新的聊天室
                        RongIM.getInstance().startConversation(activity,
                                Conversation.ConversationType.CHATROOM, group.id, group.name);
                    }
                });
    }
}
