/*
 * Serves as the splash screen: it inflates its layout with data binding, injects its presenter,
 * then hides its content and hands startup to that presenter, which locates the device, connects
 * the IM service and later leaves through finishSelf. initUI uses splashPresenter, so initInjector
 * has to have run first.
 */
package com.sysanor.hanhua.ui.splash;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivitySplashBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    ActivitySplashBinding activitySplashBinding;

    @Inject
    SplashPresenter splashPresenter;

    ActivityComponent activityComponent;

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater) {
        activitySplashBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false);
        return activitySplashBinding.getRoot();
    }

    @Override
    public void initUI() {

        showContent(false);

        // The view must be attached before startLocation, because exit only takes its location
        // path while the view is non-null.
        splashPresenter.attachView(this);

        splashPresenter.startLocation();

        splashPresenter.connectRongIM();
    }

    @Override
    public void initInjector() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        activityComponent.inject(this);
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
    public void finishSelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashPresenter.detachView();
    }
}
