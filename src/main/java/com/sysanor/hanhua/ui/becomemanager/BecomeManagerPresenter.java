/*
 * Loads a group's details and checks a user's bid before asking the server to make that user the
 * group's manager. getGroupInfo fetches through GroupApi and passes the data to the attached
 * view's updateGroupInfo. tobecomeManager reads the bid from the view and stops at the first
 * failing check, showing a toast or the not-enough-coins dialog. It calls UserApi.setGroupManager
 * only when the bid is a whole number that reaches the current cost plus 10 and does not exceed
 * the stored balance. Both calls need attachView first, since every result goes through mView.
 */
package com.sysanor.hanhua.ui.becomemanager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

public class BecomeManagerPresenter implements BecomeManagerContract.Presenter {

    private BaseActivity activity;
    private GroupApi groupApi;
    private UserApi userApi;
    private UserStorage userStorage;

    /**
     * Set by attachView and cleared by detachView.
     */
    private BecomeManagerContract.View mView;

    @Inject
    public BecomeManagerPresenter(BaseActivity activity, GroupApi groupApi, UserApi userApi, UserStorage userStorage) {
        this.activity = activity;
        this.groupApi = groupApi;
        this.userApi = userApi;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull BecomeManagerContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getGroupInfo(String groupId) {
        groupApi.getGroupInfo(groupId)
                .subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Errors go to BaseSubscriber's showError, and the view is not updated.
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<GroupInfo> groupInfoBaseResponseData) {
                        mView.updateGroupInfo(groupInfoBaseResponseData.getData());
                    }
                });
    }

    @Override
    public void tobecomeManager(GroupInfo groupInfo) {
        String value = mView.getGroupMoneyCost();
        if(TextUtils.isEmpty(value)){
            ToastUtils.showShort(activity,"请输入您的攻城币");
        }else{
            // Only whole numbers parse; input such as "12.5" or an overflowing value is refused.
            int cost;
            try {
                cost = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                ToastUtils.showShort(activity,"请输入正确的攻城币");
                return;
            }

            // The bid must reach the current cost plus 10: with moneyCost 50, a bid of 59 is
            // refused and 60 passes.
            if(cost < groupInfo.moneyCost + 10D){
                ToastUtils.showLong(activity,String.format("至少需要%.1f金币",groupInfo.moneyCost + 10D));
            }else{
                // A bid equal to the balance is allowed; with a balance of 100, a bid of 101 opens
                // the dialog instead.
                if(userStorage.getUser().moneyValue < cost){
                    mView.showNotEnoughCoin();
                }else{
                    // Sends the user id, group id and bid; the view hears of success only once the
                    // server replies through onNext.
                    userApi.setGroupManager(userStorage.getUid(),groupInfo.id,cost)
                            .subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(activity) {
                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    showError(e);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {
                                    mView.becomeManagerSuccess();
                                }
                            });
                }
            }
        }
    }
}
