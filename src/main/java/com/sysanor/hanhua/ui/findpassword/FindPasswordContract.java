/*
 * Pairs the view and presenter interfaces of the password-reset screen; FindPasswordActivity
 * implements View and FindPasswordPresenter implements Presenter.
 */
package com.sysanor.hanhua.ui.findpassword;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class FindPasswordContract {
    /**
     * Screen updates the presenter calls back into.
     */
    interface View extends BaseView {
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

    /**
     * Actions the screen sends to the presenter.
     */
    interface Presenter extends BasePresenter<View> {
        void sendRegCode(String phone);

        void modifyPassword(String phone, String password, String vcode);
    }
}
