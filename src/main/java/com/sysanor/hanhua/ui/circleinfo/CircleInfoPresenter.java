/*
 * Loads a group's details, checks whether the current user may edit them, and saves new names and
 * bulletins through the group API. loadGroupInfo keeps the last loaded group. modifyName and
 * modifyBulletin change that object after a successful save and push it back to the view, so a
 * load must succeed before either save. Only the group's manager is sent to the edit screen; other
 * users get a dialog. attachView must run before any reply arrives, because every callback calls
 * mView.
 */
package com.sysanor.hanhua.ui.circleinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.event.OnCircleNameChangeEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CircleInfoPresenter implements CircleInfoContract.Presenter {

    private CircleInfoContract.View mView;
    GroupApi groupApi;
    UserStorage userStorage;
    /**
     * This is null until the first successful load. After that it is the same object the view
     * shows and the saves change in place.
     */
    private GroupInfo mCurrentGroupInfo = null;
    private BaseActivity baseActivity;

    @Inject
    public CircleInfoPresenter(BaseActivity baseActivity, GroupApi groupApi, UserStorage userStorage) {//构造方法
        this.baseActivity = baseActivity;
        this.groupApi = groupApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull CircleInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void loadGroupInfo(String groupId) {
        groupApi.getGroupInfo(groupId).subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(baseActivity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<GroupInfo> data) {
                mCurrentGroupInfo = data.getData();
                mView.updateGroupInfo(data.getData());
            }
        });
    }

    /**
     * The user may edit only when the group has a manager whose id equals the stored uid; a group
     * with no manager refuses everyone. The edit screen is opened with a title, the current name,
     * the literal 1 and the name request code, so its result returns to
     * CircleInfoActivity.onActivityResult.
     */
    @Override
    public void editName(GroupInfo data) {
        //判断是否有修改群名称的权限
        if (data.manager != null && userStorage.getUid().equals(data.manager.id)) {
            //跳转到页面
            Navigator.gotoEditActivity(baseActivity, "群名称", data.name, 1, CircleInfoActivity.REQUEST_MODIFY_CIRCLE_NAME);
        } else {
            // Non-managers get a dialog and no screen change.
            mView.showCannotEditName();
        }
    }

    @Override
    public void editBulletin(GroupInfo data) {
        //判断是否有修改群公告的权限
        if (data.manager != null && userStorage.getUid().equals(data.manager.id)) {
            // The permission check is the same as for the name. This call passes the current
            // bulletin, the literal 5 and the bulletin request code.
            Navigator.gotoEditActivity(baseActivity, "群公告", data.bulletin, 5, CircleInfoActivity.REQUEST_MODIFY_CIRCLE_BULLETIN);
        } else {
            // Non-managers see the bulletin read-only. For example, a bulletin of "" or null gives
            // showCannotEditBulletin, while "Hello" gives showBulletinInfo("Hello").
            if (TextUtils.isEmpty(data.bulletin)) {
                mView.showCannotEditBulletin();
            } else {
                mView.showBulletinInfo(data.bulletin);
            }
        }
    }

    @Override
    public void modifyName(String groupId, final String name) {
        groupApi.updateGroupName(groupId, name)
                .subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<EmptyObject> data) {
                        //显示修改成功
                        ToastUtils.showShort(baseActivity, "修改成功");
                        // The cached group is changed only after the server accepts the new name.
                        // The view is then refreshed from that object without reloading it.
                        mCurrentGroupInfo.name = name;
                        // After the refresh, an OnCircleNameChangeEvent carrying the group id and
                        // new name is posted on the default EventBus.
                        mView.updateGroupInfo(mCurrentGroupInfo);

                        //需要发送一个OWBUS 通知界面更新群冥名城
                        EventBus.getDefault().post(new OnCircleNameChangeEvent(groupId, name));
                    }
                });
    }

    @Override
    public void modifyBulletin(String groupId, final String bulletin) {
        groupApi.updateGroupBulletin(groupId, bulletin).subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(baseActivity) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<EmptyObject> data) {
                //显示修改成功
                ToastUtils.showShort(baseActivity, "修改成功");
                // As with the name, the cached copy changes only on success. No event is posted
                // for a bulletin change.
                mCurrentGroupInfo.bulletin = bulletin;
                mView.updateGroupInfo(mCurrentGroupInfo);
            }
        });
    }
}
