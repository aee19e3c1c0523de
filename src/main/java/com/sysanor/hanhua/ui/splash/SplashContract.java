/*
 * Pairs the splash view and presenter types: the view adds nothing to BaseView, and the presenter
 * declares four startup actions.
 */
package com.sysanor.hanhua.ui.splash;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class SplashContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void autoLogin();

        void connectRongIM();

        void startLocation();

        void exit();
    }
}
