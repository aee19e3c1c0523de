/*
 * Defines the two-way contract: the presenter loads groups and switches the user's group, and the
 * view receives the loaded list or the group to enter.
 */
package com.sysanor.hanhua.ui.mygroup;

import com.sysanor.hanhua.bean.GroupInfo;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class MyGroupContract {

    interface View extends BaseView {
        void updateGroups(List<GroupInfo> groupInfos);

        void enterNewCircle(GroupInfo newGroupInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void loadGroups(String type, int currentPage, int pageSize);

        void changeCircle(GroupInfo groupInfo);
    }
}
