package com.sysanor.hanhua.ui.aboutapp;

import com.sysanor.hanhua.bean.AppVersion;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class AboutAppContract {

    /**
     * Implemented by AboutAppActivity.
     */
    interface View extends BaseView {
        /**
         * Offers the newer version to download.
         */
        void showNewVersion(AppVersion version);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The reply goes either to showNewVersion or to a toast.
         */
        void checkVersion();
    }
}
