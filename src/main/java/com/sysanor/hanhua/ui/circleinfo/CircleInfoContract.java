/*
 * Declares the two package-private interfaces that the group info screen's presenter and view talk
 * through. The presenter side loads a group, decides what to do with edit requests, and saves a
 * new name or bulletin. The view side shows the loaded group, a dialog for a refused edit, or the
 * bulletin text.
 */
package com.sysanor.hanhua.ui.circleinfo;

import com.sysanor.hanhua.bean.GroupInfo;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class CircleInfoContract {

    interface Presenter extends BasePresenter<View>  {
        //加在群信息
        void loadGroupInfo(String groupId);

        //编辑群名称
        void editName(GroupInfo data);

        //编辑公告
        void editBulletin(GroupInfo data);

        //保存修改名称
        void modifyName(String groupId,String name);

        //保存群公告
        void modifyBulletin(String groupId,String bulletin);
    }

    interface View extends BaseView {

        //不能修改群名称
        void showCannotEditName();
        //不能修改群公告
        void showCannotEditBulletin();
        //显示群公告
        void showBulletinInfo(String content);
        //更新群信息
        void updateGroupInfo(GroupInfo groupInfo);
    }
}
