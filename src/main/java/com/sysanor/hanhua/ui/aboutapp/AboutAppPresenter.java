package com.sysanor.hanhua.ui.aboutapp;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.bean.AppVersion;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Checks the server's latest version against the installed one.
 */
@PerActivity
public class AboutAppPresenter implements AboutAppContract.Presenter {

    private AboutAppContract.View mView;
    private BaseActivity baseActivity;
    private SystemApi systemApi;

    @Inject
    public AboutAppPresenter(BaseActivity baseActivity, SystemApi systemApi) {
        this.baseActivity = baseActivity;
        this.systemApi = systemApi;
    }

    @Override
    public void attachView(@NonNull AboutAppContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void checkVersion() {
        // The dialog opened here is hidden in both onError and onNext, so either outcome closes
        // it.
        baseActivity.showProgressDialog("正在检查更新...");
        systemApi.getAppVersion()
                .subscribe(new BaseSubscriber<BaseResponseData<AppVersion>>(baseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        baseActivity.hideProgressDialog();
                        showError(e);
                    }

                    // Nothing to do on completion; onNext has already handled the reply.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<AppVersion> response) {
                        baseActivity.hideProgressDialog();
                        AppVersion version = response.getData();
                        // Offered only when the server's verCode is strictly greater than the
                        // installed one: server 12 against installed 11 opens the dialog, 11
                        // against 11 toasts. Null data or a detached view also ends in the toast.
                        if (mView != null && version != null && version.verCode > installedVersionCode()) {
                            mView.showNewVersion(version);
                        } else {
                            ToastUtils.showShort(baseActivity, "已是最新版本");
                        }
                    }
                });
    }

    /**
     * Returns 0 when the package lookup fails, so any positive server code then counts as newer.
     */
    private int installedVersionCode() {
        try {
            return baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
