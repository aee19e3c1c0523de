/*
 * Pairs the login screen's view, which toggles password visibility and clears the account field,
 * with a presenter that offers password, third-party and helper actions.
 */
package com.sysanor.hanhua.ui.login;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class LoginContract {

    interface View extends BaseView {

        void changePasswordType();

        void clearUserName();

    }

    interface Presenter extends BasePresenter<View> {

        void forgetPassword();

        void register();

        void changeIp();

        void loginByWechat();

        void loginByQQ();

        void loginBySina();

        void login(String userName, String password);
    }
}
