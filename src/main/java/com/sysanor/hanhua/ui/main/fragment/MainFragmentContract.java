/*
 * Declares MainFragment's view callbacks and its presenter operations. getCurrentCircle answers
 * with updateCurrentCircle or loadCurrentGroupInfoError, and enterCircle answers with
 * enterNewCircle.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.LocationInfo;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class MainFragmentContract {

    interface View extends BaseView {

        void enterNewCircle(GroupInfo groupInfo);

        void loadCurrentGroupInfoError();

        void updateCurrentCircle(GroupInfo groupInfo);

    }

    interface Presenter extends BasePresenter<View> {
        void gotoChatRoom(String id, String name);

        void enterCircle(LocationInfo locationInfo);

        void getCurrentCircle();

        void gotoAllGroup();

        void updateUserLocation(String userId, LocationInfo locationInfo);
    }
}
