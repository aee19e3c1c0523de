/*
 * Declares the map screen's view and presenter contract. The presenter loads all user locations,
 * changes group and looks up a group by address; the view shows loading, errors, group info, user
 * positions and a change-circle prompt.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.UserLocation;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

/**
 * 地图页面
 */
public class MapContract {

    interface View extends BaseView {

        void showLoading();

        void showError();

        // 更新圈子信息
        void updateGroupInfo(GroupInfo groupInfo);

        // 更新人的位置
        void updateUserLocation(List<UserLocation> locations);

        void showChangeCircleDialog(GroupInfo info);
    }

    interface Presenter extends BasePresenter<MapContract.View> {

        void loadAllUserLocation();

        void changeGroup();

        void getGroupInfoByAddress(String provice, String city, String country);

    }
}
