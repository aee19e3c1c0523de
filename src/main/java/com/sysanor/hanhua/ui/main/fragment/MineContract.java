/*
 * Defines how the "mine" screen's view and presenter talk to each other. The view shows user info
 * and the cache size and opens portrait selection. The presenter loads the user and handles the
 * screen's actions, such as portrait change, cache clearing, feedback and the settings pages.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.bean.User;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class MineContract {

    interface  View extends BaseView {
        void updateUserInfo(User user);

        void showCacheSize(String size);

        void chooseUserPortrait();
    }

    interface  Presenter extends BasePresenter<MineContract.View> {

        void loadUserInfo(String uid);

        void personalInfo();

        void notified();

        void chooseUserPortrait();

        void commitChangeUserPortrait(String newImgPath);

        void charge();

        void myGroup();

        void accountConfig();

        void privateConfig();

        void clearCache();

        void feedback();

        void about();

        void updateUserPortrait(String path);
    }
}
