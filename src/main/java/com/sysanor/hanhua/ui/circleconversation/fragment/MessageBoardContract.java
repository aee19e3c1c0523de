/*
 * Links a message board view and its presenter. The view supplies its group id and takes either a
 * page of posts or a load-failure signal. The presenter loads one page of a group's posts and
 * offers gotoAddMessageBoard.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.bean.MessageBoard;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class MessageBoardContract {
    interface View extends BaseView {
        String getGroupId();

        void loadMessagesError();

        void updateMessageData(List<MessageBoard> messageBoards);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page and pageSize drive paging of the board messages.
         */
        void loadMessageData(String groupId, int page, int pageSize);

        void gotoAddMessageBoard();
    }
}
