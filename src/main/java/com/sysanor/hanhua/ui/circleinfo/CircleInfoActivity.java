/*
 * Shows a group's information screen and passes the user's actions to the presenter. initInjector
 * builds the activity component, injects the presenter and attaches this activity as its view.
 * onCreateContentView binds that presenter as the layout's handler, so it relies on injection
 * having already run. initUI reads the group id, sets up the toolbar, shows progress and asks the
 * presenter to load the group. The presenter answers through updateGroupInfo or one of three
 * dialogs, and edit screen results come back through onActivityResult.
 */
package com.sysanor.hanhua.ui.circleinfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.databinding.ActivityCircleInfoBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class CircleInfoActivity extends BaseActivity implements CircleInfoContract.View {


    @Inject
    CircleInfoPresenter mPresenter;

    private ActivityComponent mComponent;
    private String mGroupId;
    private ActivityCircleInfoBinding activityCircleInfoBinding;

    /**
     * The presenter passes these request codes to the edit screen, and onActivityResult matches
     * them to choose between modifyName (0x10) and modifyBulletin (0x11).
     */
    public static final int REQUEST_MODIFY_CIRCLE_NAME = 0x10;
    public static final int REQUEST_MODIFY_CIRCLE_BULLETIN = 0x11;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        activityCircleInfoBinding = DataBindingUtil.inflate(inflater, R.layout.activity_circle_info, null, false);
        activityCircleInfoBinding.setHandler(mPresenter);
        return activityCircleInfoBinding.getRoot();
    }

    @Override
    public void initUI() {
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            // If there is no intent or no "groupId" extra, mGroupId stays null and is passed
            // unchanged to loadGroupInfo and to both modify calls.
            mGroupId = dataIntent.getStringExtra("groupId");
        }
        activityCircleInfoBinding.toolbarCircleInfo.setTitle("群信息");
        setSupportActionBar(activityCircleInfoBinding.toolbarCircleInfo);
        activityCircleInfoBinding.toolbarCircleInfo.setNavigationIcon(R.mipmap.nav_arrow_back);

        // The progress state is replaced only by showContent in updateGroupInfo.
        showProgress(false);

        mPresenter.loadGroupInfo(mGroupId);
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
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
    public void finishSelf() {
        this.finish();
    }

    @Override
    public void showCannotEditName() {
        new MaterialDialog.Builder(this)
                .content("只有城主才能修改群名称。")
                .positiveText("知道了")
                .show();
    }

    @Override
    public void showCannotEditBulletin() {
        new MaterialDialog.Builder(this)
                .content("只有城主才能修改群公告。")
                .positiveText("知道了")
                .show();
    }

    @Override
    public void showBulletinInfo(String content) {
        new MaterialDialog.Builder(this)
                .title("群公告")
                .content(content)
                .positiveText("知道了")
                .show();
    }

    @Override
    public void updateGroupInfo(GroupInfo info) {
        //加载头像
        Glide.with(this).load(info.manager == null ? null : info.manager.imageUrl).into(activityCircleInfoBinding.minePortrait);
        activityCircleInfoBinding.setGroup(info);
        // The user binding gets the manager object, which can be null here.
        activityCircleInfoBinding.setUser(info.manager);

        showContent(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns are handled. The "content" extra goes to the presenter for the
        // matching request code, and any other code is ignored.
        if (resultCode == RESULT_OK) {
            String content = data.getStringExtra("content");
            if (requestCode == REQUEST_MODIFY_CIRCLE_NAME) {
                mPresenter.modifyName(mGroupId, content);
            } else if (requestCode == REQUEST_MODIFY_CIRCLE_BULLETIN) {
                mPresenter.modifyBulletin(mGroupId, content);
            }
        }
    }
}
