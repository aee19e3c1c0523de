/*
 * Each request method wraps one UserApi call in a BaseSubscriber and adds it to a shared
 * CompositeSubscription. getCurrentCircle and enterCircle pass their GroupInfo result to the view,
 * while updateUserLocation only logs success. gotoChatRoom and gotoAllGroup navigate directly from
 * the held activity without touching the view.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.LocationInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Sends MainFragment's network calls through UserApi. Results go to mView, which must be attached
 * before a response arrives; detachView cancels the requests still pending.
 */
public class MainFragmentPresenter implements MainFragmentContract.Presenter {

    private UserApi userApi;
    private BaseActivity activity;
    private UserStorage userStorage;
    private MainFragmentContract.View mView;
    /**
     * clear() in detachView unsubscribes pending requests but leaves the set usable, so requests
     * made after a later attachView are still tracked.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public MainFragmentPresenter(BaseActivity activity, UserApi userApi, UserStorage userStorage) {
        this.activity = activity;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void gotoChatRoom(String id, String name) {
        // Does nothing without an activity or a room id; a null or empty name is passed as "".
        if (activity == null || TextUtils.isEmpty(id)) return;

        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.CHATROOM, id, TextUtils.isEmpty(name) ? "" : name);
    }

    @Override
    public void enterCircle(LocationInfo locationInfo) {
        // Sends the same updateLocation call as updateUserLocation, but with the stored uid and a
        // final argument of 1 instead of 0. The returned GroupInfo goes to enterNewCircle.
        mSubscriptions.add(userApi.updateLocation(userStorage.getUid(), locationInfo.province, locationInfo.city, locationInfo.district, locationInfo.street, locationInfo.longitude, locationInfo.latitude, 1)
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Errors go only to showError; the view is not called.
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> groupInfoBaseResponseData) {
                        mView.enterNewCircle(groupInfoBaseResponseData.getData());
                    }
                }));
    }

    @Override
    public void getCurrentCircle() {
        mSubscriptions.add(userApi.getUserCurrentGroup(userStorage.getUid())
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                        // After showError the view is told, so it can fall back to joining a
                        // circle by location.
                        mView.loadCurrentGroupInfoError();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> groupInfoBaseResponseData) {
                        mView.updateCurrentCircle(groupInfoBaseResponseData.getData());
                    }
                }));
    }

    @Override
    public void gotoAllGroup() {
        Navigator.gotoMyGroup(activity, "type_all");
    }

    @Override
    public void updateUserLocation(String userId, LocationInfo locationInfo) {
        // Errors are dropped without reaching the view; the reply is only logged.
        mSubscriptions.add(userApi.updateLocation(userId, locationInfo.province, locationInfo.city, locationInfo.district, locationInfo.street, locationInfo.longitude, locationInfo.latitude, 0)
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> responseData) {
                        Log.d("MainFragment", "更新位置成功");
                    }
                }));
    }

    @Override
    public void attachView(@NonNull MainFragmentContract.View view) {
        // Must be called before any response arrives, since the callbacks use mView.
        mView = view;
    }

    @Override
    public void detachView() {
        mSubscriptions.clear();
        mView = null;
    }
}
