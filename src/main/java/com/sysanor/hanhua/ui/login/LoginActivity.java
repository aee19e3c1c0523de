/*
 * Shows the login screen by inflating a data-bound layout that uses the injected LoginPresenter as
 * its handler and this activity as the contract's view. initInjector fills mLoginPresenter, and
 * onCreateContentView then passes that field to the binding, so injection has to run first or the
 * layout gets a null handler. Activity results are forwarded to Umeng so that third-party login
 * callbacks arrive.
 */
package com.sysanor.hanhua.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityLoginBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Initial values for the layout's username and password variables, handed over once when the
     * content view is built.
     */
    private String mUserName = "";
    private String mPassword = "";
    @Inject
    LoginPresenter mLoginPresenter;

    private ActivityComponent activityComponent;

    private ActivityLoginBinding activityLoginBinding;

    /**
     * Returns the binding's root view for the base class to display; the presenter handles the
     * layout's actions.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        activityLoginBinding = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
        activityLoginBinding.setHandler(mLoginPresenter);
        activityLoginBinding.setActivity(this);
        activityLoginBinding.setPassword(mPassword);
        activityLoginBinding.setUsername(mUserName);
        return activityLoginBinding.getRoot();
    }

    @Override
    public void initUI() {
        showContent(true);
    }

    @Override
    public void initInjector() {

        // Builds the activity component from the application component and the activity module;
        // inject then sets mLoginPresenter.
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        activityComponent.inject(this);
    }

    /**
     * Both hooks return false, which turns off the base class's status bar translucency and
     * coloring for this screen.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * If the password is masked by PasswordTransformationMethod it is shown in plain text; any
     * other state, including none, masks it again.
     */
    @Override
    public void changePasswordType() {
        TransformationMethod transformationMethod = activityLoginBinding.vPassword.getTransformationMethod();

        if (transformationMethod instanceof PasswordTransformationMethod) {
            activityLoginBinding.vPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activityLoginBinding.vPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the switch.
        activityLoginBinding.vPassword.setSelection(activityLoginBinding.vPassword.length());
    }

    @Override
    public void clearUserName() {
        activityLoginBinding.vAccount.setText("");
    }

    @Override
    public void finishSelf() {
        this.finish();
    }

    /**
     * Umeng needs this result to call the UMAuthListener set up by the presenter's third-party
     * login methods.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
