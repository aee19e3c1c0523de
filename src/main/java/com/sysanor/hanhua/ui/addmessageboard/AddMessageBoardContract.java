/*
 * Defines how the post screen and its presenter talk: the view supplies the picked images, and the
 * presenter publishes images, text and group id.
 */
package com.sysanor.hanhua.ui.addmessageboard;

import com.sysanor.hanhua.components.oss.ImageProvider;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class AddMessageBoardContract {
    interface View extends BaseView {
        List<AddMessageBoardActivity.ImageType> getSelectedImagePaths();
    }

    interface Presenter extends BasePresenter<View> {
        void publish(List<? extends ImageProvider> imagePaths, String content, String groupId);
    }
}
