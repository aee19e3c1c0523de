/*
 * Contract for the feedback screen: the view supplies the typed message, and the presenter submits
 * it.
 */
package com.sysanor.hanhua.ui.feedback;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class FeedbackContract {
    interface View extends BaseView {
        String getMsg();
    }

    interface Presenter extends BasePresenter<View> {
        void commit();
    }
}
