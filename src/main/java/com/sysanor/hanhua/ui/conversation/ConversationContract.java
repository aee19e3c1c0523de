/*
 * Pair of interfaces through which the conversation screen's view and presenter talk, both built
 * on the shared base types.
 */
package com.sysanor.hanhua.ui.conversation;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

public class ConversationContract {
    interface View extends BaseView {

        void updateTitle();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 切换到查看个人信息界面
         */
        void gotoUserInfo();
    }
}
