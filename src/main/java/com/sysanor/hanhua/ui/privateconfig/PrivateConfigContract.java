/*
 * Pairs the privacy settings view, which shows a list of UserConfig entries, with a presenter that
 * loads the configs for a user id and saves a map of parameters.
 */
package com.sysanor.hanhua.ui.privateconfig;

import com.sysanor.hanhua.bean.UserConfig;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;
import java.util.Map;

public class PrivateConfigContract {
    interface View extends BaseView {
        void showConfig(List<UserConfig> configs);
    }

    interface Presenter extends BasePresenter<View> {
        public void loadConfig(String uid);
        public void updateConfig(Map<String, String> param);
    }
}
