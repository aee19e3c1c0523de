/*
 * Privacy settings screen with three switches, each tied to one config key. Injection in
 * initInjector must fill mPresenter before onCreateContentView, because the presenter is handed to
 * the binding there. initUI attaches the view, wires the switches and, when a user is stored, asks
 * the presenter for the saved config. Each switch change sends the user id plus one key set to "1"
 * or "0" through updateConfig, and showConfig sets the switches from the list the server returns.
 */
package com.sysanor.hanhua.ui.privateconfig;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.UserConfig;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.ActivityPrivateConfigBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PrivateConfigActivity extends BaseActivity implements PrivateConfigContract.View {
    /**
     * These keys serve both as request parameter names in the switch listeners and as the values
     * matched against UserConfig.configKey in showConfig.
     */
    public static final String TYPE_SHOW_PHONE_KEY = "showPhone";
    public static final String TYPE_ALLOW_ADD_FRIEND_KEY = "allowAddFriends";
    public static final String TYPE_CHANGE_CIRCLE_KEY = "autoSwitchGroup";

    @Inject
    PrivateConfigPresenter mPresenter;
    @Inject
    UserStorage mUserStorage;

    private ActivityPrivateConfigBinding mBinding;
    private ActivityComponent mComponent;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_private_config, null, false);
        mBinding.setHandler(mPresenter);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        showContent(false);
        mPresenter.attachView(this);
        mBinding.vToolbar.setTitle("隐私设置");
        setSupportActionBar(mBinding.vToolbar);
        mBinding.vToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);

        mBinding.switchAllowAddFriend.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Skips the request when no user is stored, since the parameters need the stored
                // user id.
                if (mUserStorage==null||mUserStorage.getUser()==null){
                    return;
                }
                Map<String, String> param = new HashMap<String, String>();
                param.put("userId", mUserStorage.getUid());
                // The switch is encoded as "1" for on and "0" for off, the same encoding
                // showConfig reads back.
                param.put(TYPE_ALLOW_ADD_FRIEND_KEY, isChecked ? "1" : "0");
                mPresenter.updateConfig(param);
            }
        });

        mBinding.switchChangeCircle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Same guard as the other switches: without a stored user nothing is sent.
                if (mUserStorage==null||mUserStorage.getUser()==null){
                    return;
                }
                Map<String, String> param = new HashMap<String, String>();
                param.put("userId", mUserStorage.getUid());
                param.put(TYPE_CHANGE_CIRCLE_KEY, isChecked ? "1" : "0");
                mPresenter.updateConfig(param);
            }
        });
        mBinding.switchShowPhone.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mUserStorage==null||mUserStorage.getUser()==null){
                    return;
                }
                Map<String, String> param = new HashMap<String, String>();
                param.put("userId", mUserStorage.getUid());
                // Only the key of the switch that changed is sent, so each request updates one
                // setting.
                param.put(TYPE_SHOW_PHONE_KEY, isChecked ? "1" : "0");
                mPresenter.updateConfig(param);
            }
        });

        // Without a stored user the config is not requested and the switches keep their initial
        // state.
        if (mUserStorage.getUser()!=null){
            mPresenter.loadConfig(mUserStorage.getUid());
        }
    }

    @Override
    public void initInjector() {
        // Builds an activity component from the application component and this activity's module,
        // then injects mPresenter and mUserStorage into this activity.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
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

    @Override
    public void finishSelf() {
        finish();
    }

    /**
     * Entries with other keys are skipped, and a key repeated in the list leaves its switch at the
     * last entry's value; any value other than "1" turns the switch off.
     */
    @Override
    public void showConfig(List<UserConfig> configs) {
        for (UserConfig config:configs){
            if (config.configKey.equals(TYPE_SHOW_PHONE_KEY)){
                mBinding.switchShowPhone.setChecked(config.configValue.equals("1"));
            }else if (config.configKey.equals(TYPE_ALLOW_ADD_FRIEND_KEY)){
                mBinding.switchAllowAddFriend.setChecked(config.configValue.equals("1"));
            }else if (config.configKey.equals(TYPE_CHANGE_CIRCLE_KEY)){
                mBinding.switchChangeCircle.setChecked(config.configValue.equals("1"));
            }
        }
    }
}
