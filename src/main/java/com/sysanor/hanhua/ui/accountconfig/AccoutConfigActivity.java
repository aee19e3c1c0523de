/*
 * Shows the account settings screen, whose layout buttons call the presenter bound as the
 * binding's handler. The screen gets that presenter from the Dagger activity component built in
 * initInjector. It builds the toolbar in initUI and turns off the status bar translucency and
 * colouring that BaseActivity offers. The activity does not implement the contract's View, so the
 * presenter is never attached to it.
 */
package com.sysanor.hanhua.ui.accountconfig;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityAccountConfigBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class AccoutConfigActivity extends BaseActivity {
    private ActivityComponent mComponent;

    @Inject
    AccoutConfigPresenter mPresenter;
    private ActivityAccountConfigBinding mBinding;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_account_config, null, false);
        // mPresenter must already be injected by this point; otherwise the layout's click bindings
        // get a null handler.
        mBinding.setHandler(mPresenter);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        showContent(false);
        mBinding.vToolbar.setTitle("账号设置");
        setSupportActionBar(mBinding.vToolbar);
        mBinding.vToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);
    }

    @Override
    public void initInjector() {
        // The component joins the app-wide graph with this activity's module; inject(this) then
        // fills the @Inject fields such as mPresenter.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        mComponent.inject(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }
}
