/*
 * Declares the group map's view and presenter roles: loadUsers takes a group id, and the view
 * receives the resulting users.
 */
package com.sysanor.hanhua.ui.groupmap;

import com.sysanor.hanhua.bean.User;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class GroupMapContract {
    interface View extends BaseView {
        void updateUsers(List<User> users);
    }

    interface Presenter extends BasePresenter<View> {
        void loadUsers(String groupId);
    }
}
