/*
 * Pairs the two interfaces of the registration screen. The presenter side takes user actions such
 * as registering or requesting a code. The view side exposes the display switches the presenter
 * drives.
 */
package com.sysanor.hanhua.ui.register;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class RegisterContract {

    interface Presenter extends BasePresenter<View> {
        void register(String phone, String password, String vcode);
        void sendRegCode(String phone);
        void showYinsi();
        void forgetPassword();
    }

    interface View extends BaseView {
        void showPassword();
        void hidePassword();

        void showCountDown(int time);
        void showSendCode();
        void changeRegisterBtnStatus();

        void showClearPhone();
        void hideClearPhone();
        void showClearPassword();
        void hideClearPassword();

        void clearPhone();
        void clearPassword();
    }
}
