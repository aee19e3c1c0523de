package com.sysanor.hanhua.ui.aboutapp;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.AppVersion;
import com.sysanor.hanhua.databinding.ActivityAboutAppBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.DownloadService;

import javax.inject.Inject;

/**
 * About screen: shows the installed version and checks the server for a newer one, which is then
 * downloaded by DownloadService.
 */
public class AboutAppActivity extends BaseActivity implements AboutAppContract.View {

    @Inject
    AboutAppPresenter mPresenter;
    private ActivityAboutAppBinding mBinding;
    private ActivityComponent mComponent;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the returned root is what the caller places
        // on screen.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_about_app, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        showContent(false);
        Toolbar toolbar = (Toolbar) mBinding.getRoot().findViewById(R.id.vToolbar);
        toolbar.setTitle("关于");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.nav_arrow_back);

        TextView version = (TextView) mBinding.getRoot().findViewById(R.id.tv_version);
        try {
            // The label reads "版本 " plus the installed versionName; if the package lookup fails
            // the label is left blank instead.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
        mBinding.getRoot().findViewById(R.id.btn_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkVersion();
            }
        });
    }

    @Override
    public void initInjector() {
        // The component must be built and injected before attachView, since mPresenter stays null
        // until inject runs.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mComponent.inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    public void showNewVersion(final AppVersion version) {
        new MaterialDialog.Builder(this)
                .title("发现新版本 " + version.verName)
                .content(version.verDesc == null ? "" : version.verDesc)
                .positiveText("立即下载")
                .negativeText("以后再说")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The download starts only from the positive button; the negative button
                        // just closes the dialog.
                        DownloadService.start(AboutAppActivity.this, version.verUrl);
                    }
                })
                .show();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; from then on a late version reply finds no view and does not
        // open the dialog.
        mPresenter.detachView();
    }
}
