package com.sysanor.hanhua.ui.circleconversation.fragment;

import com.sysanor.hanhua.bean.Gift;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

import io.rong.imlib.model.UserInfo;

/**
 * Contract between the chat room's gift panel and its presenter.
 */
public class CircleConversationContract {
    /**
     * Implemented by the chat tab fragment.
     */
    interface View extends BaseView {
        void updateGifts(List<Gift> gifts);

        /**
         * Called when the user's coins do not cover the chosen gift; the fragment offers a
         * recharge.
         */
        void showCoinUnEnough();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The gift list arrives through updateGifts.
         */
        void loadGifts();

        /**
         * targetId is the chat room the gift message goes to.
         */
        void sendGift(UserInfo toUser, Gift gift, String targetId);
    }
}
