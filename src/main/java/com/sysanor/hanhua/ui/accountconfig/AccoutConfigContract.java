/*
 * Declares the account settings screen's contract: three presenter actions and an empty view type.
 */
package com.sysanor.hanhua.ui.accountconfig;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class AccoutConfigContract {
     interface Presenter extends BasePresenter<View> {
         void changePassword();

         void forgetPassword();

         void exitLogin();
    }

    interface View extends BaseView {
    }
}
