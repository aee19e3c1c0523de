/*
 * Pairs the View and Presenter interfaces of the become-manager screen: BecomeManagerActivity
 * implements View, and BecomeManagerPresenter implements Presenter and calls View back with
 * results.
 */
package com.sysanor.hanhua.ui.becomemanager;

import com.sysanor.hanhua.bean.GroupInfo;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class BecomeManagerContract {

    interface View extends BaseView{
        String getGroupMoneyCost();
        void updateGroupInfo(GroupInfo groupInfo);
        void showNotEnoughCoin();
        void becomeManagerSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getGroupInfo(String groupId);
        void tobecomeManager(GroupInfo groupInfo);
    }
}
