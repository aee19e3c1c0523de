/*
 * Declares the two interfaces the notification screen and its presenter talk through: the
 * presenter fetches a page by number, and the view receives that page's messages.
 */
package com.sysanor.hanhua.ui.notified;

import com.sysanor.hanhua.bean.UserNotifyMessage;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class NotifiedContract {

    interface View extends BaseView {
        void setMsg( List<UserNotifyMessage> msgList);
    }

    interface Presenter extends BasePresenter<View> {
        void refreshMsgList( int page);
    }
}
