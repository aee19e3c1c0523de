/*
 * Pairs the world-channel presenter and view. The presenter fetches a page of messages for a user
 * id and sends a message to a group id. The view takes new rows, load errors, the send result and
 * whether the send button accepts clicks.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.bean.WorldChannelMessage;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class WorldTopicContract {

    interface Presenter extends BasePresenter<View> {
        void getMessage(String uid, int page);
        void sendMessage(String message, String gid);
    }

    interface View extends BaseView {
        void loadMessageError(String message);
        void setSendBtnStatus(boolean clickable);
        void sendComplete(boolean success);
        void updateMessage(List<WorldChannelMessage> messages);
    }
}
