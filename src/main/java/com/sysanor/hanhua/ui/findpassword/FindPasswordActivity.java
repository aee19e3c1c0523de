/*
 * Runs the password-reset screen, where the user enters a phone number, a verification code and a
 * new password. onCreateContentView inflates the data-bound layout and passes it the presenter as
 * its click handler. initInjector fills the injected fields. initUI attaches this view to the
 * presenter and sets up the toolbar and the field watchers. From then on the presenter updates the
 * screen through the contract methods below: it swaps the send-code button for a countdown, shows
 * or hides the clear buttons, empties fields and closes the activity.
 */
package com.sysanor.hanhua.ui.findpassword;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.ActivityFindPasswordBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class FindPasswordActivity extends BaseActivity implements FindPasswordContract.View {

    /**
     * Used in two places: the layout calls it as its handler, and initUI attaches this view to it.
     */
    @Inject
    FindPasswordPresenter findPasswordPresenter;
    ActivityComponent activityComponent;
    ActivityFindPasswordBinding findPasswordBinding;
    @Inject
    UserStorage mUserStorage;
    private String phone = "";
    private String vcode = "";
    private String password = "";

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with no parent so the base class can place the returned root.
        // findPasswordPresenter must already be injected at this point, or the layout gets a null
        // handler.
        findPasswordBinding = DataBindingUtil.inflate(inflater, R.layout.activity_find_password, null, false);
        findPasswordBinding.setHandler(findPasswordPresenter);
        findPasswordBinding.setPassword(password);
        findPasswordBinding.setPhone(phone);
        findPasswordBinding.setVcode(vcode);
        return findPasswordBinding.getRoot();
    }

    @Override
    public void initUI() {
        // Attaching first means the presenter has a view before any click or countdown tick calls
        // back into it.
        findPasswordPresenter.attachView(this);
        showContent(false);
        findPasswordBinding.findpasswordToolbar.setTitle("找回密码");
        setSupportActionBar(findPasswordBinding.findpasswordToolbar);

        // Shows the phone clear button only while the field has text. When clearPhone sets the
        // text to empty, this watcher runs again and hides the button.
        findPasswordBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        findPasswordBinding.findpasswordToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);

        // Applies the same rule to the password field and its clear button.
        findPasswordBinding.etPassword.addTextChangedListener(new TextWatcher() {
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
        // Builds a per-activity component from the application component and this activity's
        // module. inject(this) then fills this instance's @Inject fields.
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
    public void showCountDown(int time) {
        // Hides the send button so the user cannot request another code while the count runs. The
        // presenter calls this once per tick, so the label reads 60, then 59, and so on, each
        // followed by a fixed suffix.
        findPasswordBinding.btnSendCode.setVisibility(View.GONE);
        findPasswordBinding.tvShowCountDown.setVisibility(View.VISIBLE);
        findPasswordBinding.tvShowCountDown.setText(time + "s后重新获取");

    }

    @Override
    public void showSendCode() {
        // Undoes showCountDown once the presenter's count reaches zero.
        findPasswordBinding.btnSendCode.setVisibility(View.VISIBLE);
        findPasswordBinding.tvShowCountDown.setVisibility(View.GONE);

    }

    @Override
    public void changeRegisterBtnStatus() {

    }

    @Override
    public void showClearPhone() {
        findPasswordBinding.btnClearPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearPhone() {
        findPasswordBinding.btnClearPhone.setVisibility(View.GONE);
    }

    @Override
    public void showClearPassword() {
        findPasswordBinding.btnClearPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearPassword() {
        findPasswordBinding.btnClearPassword.setVisibility(View.GONE);
    }

    @Override
    public void clearPhone() {
        // Setting empty text fires the phone watcher, which then hides the clear button.
        findPasswordBinding.etPhone.setText("");
    }

    @Override
    public void clearPassword() {
        // Setting empty text fires the password watcher, which hides the password clear button in
        // the same way.
        findPasswordBinding.etPassword.setText("");
    }

    @Override
    public void finishSelf() {
        // The presenter calls this after a successful reset to close the screen.
        finish();
    }
}
