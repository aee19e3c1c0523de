/*
 * Declares the main screen's view and presenter roles; the presenter receives a GroupInfo through
 * map.
 */
package com.sysanor.hanhua.ui.main;

import com.sysanor.hanhua.bean.GroupInfo;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class MainContract{
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void map(GroupInfo info);
    }
}
