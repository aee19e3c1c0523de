/*
 * Declares the interfaces between the profile screen and its presenter. The view has three
 * callbacks: full user data, success of adding a contact, and block status. The presenter has ten
 * actions, all taking ids as strings; the group ones also take a user name and the group id.
 */
package com.sysanor.hanhua.ui.personalinfo;

import com.sysanor.hanhua.bean.User;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class PersonalInfoContract {
    interface View extends BaseView {
        void updateUserInfo(User user);
        void addUserContactSuccess();
        void updateAddBlockStatus(boolean inBlock);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the viewed user's id first and the current user's id second, the order
         * PersonalInfoActivity passes them.
         */
        void loadUserInfo(String userId,String currentUserId);
        void becomeManager(String groupId);
        void startChat(String userId,String userName);
        void addUserContact(String userId,String contactUserId);
        void addGagUser(String userId,String userName,String groupId);
        void delGagUser(String userId,String userName,String groupId);
        void addBlockList(String userId,String blockUserId);
        void addBlockUser(String userId,String userName,String groupId);
        void delBlockUser(String userId,String userName,String groupId);
        void removeBlockList(String userId,String blockUserId);
    }

}
