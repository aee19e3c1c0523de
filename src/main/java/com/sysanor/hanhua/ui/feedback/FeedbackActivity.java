/*
 * Screen where the user writes a feedback message and submits it. initInjector injects and
 * attaches the presenter, and the binding receives that presenter as its handler. The presenter
 * reads the text through getMsg and calls finishSelf after a successful submission. initUI sets
 * the toolbar title and back icon.
 */
package com.sysanor.hanhua.ui.feedback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityFeedbackBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @Inject
    FeedbackPresenter mPresenter;
    private ActivityFeedbackBinding mBinding;
    private ActivityComponent mComponent;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false);
        mBinding.setHandler(mPresenter);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        showContent(false);
        mBinding.vToolbar.setTitle("意见反馈");
        setSupportActionBar(mBinding.vToolbar);
        mBinding.vToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        // Injection has to come before attachView, because mPresenter stays null until inject
        // runs.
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
    public String getMsg() {
        // Surrounding whitespace is removed, so a message made only of spaces reaches the
        // presenter as an empty string.
        return mBinding.vMsg.getText().toString().trim();
    }

    @Override
    public void finishSelf() {
        finish();
    }
}
