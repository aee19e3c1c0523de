/*
 * Pairs the screen and presenter: the presenter pushes loaded IDs to the view and later reads sex,
 * chosen ID, image path and id back from it.
 */
package com.sysanor.hanhua.ui.registercomplete;

import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class RegisterCompleteContract {
    interface View extends BaseView {
        void updateUserIDs(List<String> ids);
        String getSex();
        String getSelectedUserId();
        String getImagePath();

        String getId();
    }

    interface Presenter extends BasePresenter<RegisterCompleteContract.View> {
        void loadIds(String phone);

        void complete(String nickName);

        void choosePhoto();
    }
}
