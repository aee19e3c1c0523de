/*
 * View and presenter interfaces for the edit screen, adding nothing to the shared base contract.
 */
package com.sysanor.hanhua.ui.edit;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class EditContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
