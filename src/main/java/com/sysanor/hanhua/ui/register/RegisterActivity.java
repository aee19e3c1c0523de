/*
 * Builds the registration screen from a data-bound layout, wires it to an injected
 * RegisterPresenter, and carries out the display changes the presenter asks for. The layout's
 * handler is the presenter, so user actions in the layout go to the presenter. The presenter calls
 * back through RegisterContract.View to switch between the send-code button and the countdown
 * text, and to empty the input fields. Two text watchers keep each clear button visible only while
 * its field has text.
 */
package com.sysanor.hanhua.ui.register;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityRegisterBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    /**
     * Set in onCreateContentView; every view method below dereferences it, so none may run before
     * the content view is created.
     */
    ActivityRegisterBinding registerBinding;

    ActivityComponent activityComponent;

    @Inject
    RegisterPresenter registerPresenter;

    private String phone = "";
    private String vcode = "";
    private String password = "";

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with no parent and no attach, so the root is returned unattached for the caller
        // to place.
        registerBinding = DataBindingUtil.inflate(inflater, R.layout.activity_register, null,false);
        // The binding takes whatever registerPresenter holds at this moment, so injection must
        // already have filled the field for layout events to reach the presenter.
        registerBinding.setHandler(registerPresenter);
        // These seed the binding with the empty strings the three fields start with.
        registerBinding.setPassword(password);
        registerBinding.setPhone(phone);
        registerBinding.setVcode(vcode);
        return registerBinding.getRoot();
    }

    @Override
    public void initUI() {
        // The presenter's countdown and clear methods dereference its view, so attaching here must
        // come before any of them can run.
        registerPresenter.attachView(this);
        showContent(false);

        registerBinding.registerToolbar.setTitle("注册");
        setSupportActionBar(registerBinding.registerToolbar);
        registerBinding.registerToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);

        registerBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty means no characters, so deleting the last digit hides the clear button and
                // typing one digit shows it again.
                if (TextUtils.isEmpty(s)) {
                    hideClearPhone();
                } else {
                    showClearPhone();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        registerBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    hideClearPassword();
                } else {
                    showClearPassword();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initInjector() {
        // The component combines the application-wide graph with this activity's module, and
        // inject() fills the @Inject field registerPresenter.
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        activityComponent.inject(this);
    }

    @Override
    public void showPassword() {

    }

    @Override
    public void hidePassword() {

    }

    @Override
    public void showCountDown(int time) {
        // The send button and the countdown text swap places; with time 60 the text reads "60s"
        // followed by the retry suffix.
        registerBinding.btnSendCode.setVisibility(View.GONE);
        registerBinding.tvShowCountDown.setVisibility(View.VISIBLE);
        registerBinding.tvShowCountDown.setText(time+"s后重新获取");
    }

    @Override
    public void showSendCode() {
        // Reverses showCountDown, restoring the button once the presenter's countdown reaches
        // zero.
        registerBinding.btnSendCode.setVisibility(View.VISIBLE);
        registerBinding.tvShowCountDown.setVisibility(View.GONE);
    }

    @Override
    public void changeRegisterBtnStatus() {

    }

    @Override
    public void showClearPhone() {
        registerBinding.btnClearPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearPhone() {
        registerBinding.btnClearPhone.setVisibility(View.GONE);
    }

    @Override
    public void showClearPassword() {
        registerBinding.btnClearPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearPassword() {
        registerBinding.btnClearPassword.setVisibility(View.GONE);
    }

    @Override
    public void clearPhone() {
        // Setting empty text fires the phone watcher above, which then hides the phone clear
        // button as well.
        registerBinding.etPhone.setText("");
    }

    @Override
    public void clearPassword() {
        registerBinding.etPassword.setText("");
    }

    @Override
    public void finishSelf() {
        finish();
    }
}
