/*
 * Carries out the account settings actions against the hosting activity: it shows the
 * change-password dialog, opens find-password, or logs out. It is scoped per activity, so one
 * instance serves one screen. It keeps no view state, which is why attachView and detachView do
 * nothing.
 */
package com.sysanor.hanhua.ui.accountconfig;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.dialog.ChangePasswordDialog;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.FileHelper;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.AppManager;

import io.rong.imkit.RongIM;

import javax.inject.Inject;

@PerActivity
public class AccoutConfigPresenter implements AccoutConfigContract.Presenter {

    private BaseActivity baseActivity;
    private UserStorage userStorage;

    @Inject
    public AccoutConfigPresenter(BaseActivity baseActivity, UserStorage userStorage) {
        this.baseActivity = baseActivity;
        this.userStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull AccoutConfigContract.View view) {

    }

    @Override
    public void detachView() {

    }


    @Override
    public void changePassword() {
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(baseActivity);
        changePasswordDialog.show();
    }

    @Override
    public void forgetPassword() {
        Navigator.gotoFindPassword(baseActivity);
    }

    @Override
    public void exitLogin() {
        RongIM.getInstance().disconnect();

        // 清除缓存文件夹
        FileHelper.clearCache(baseActivity);
        AppManager.getAppManager().finishAllActivity();
        userStorage.clearUserInfo();

        Navigator.gotoLogin(baseActivity);
    }
}
