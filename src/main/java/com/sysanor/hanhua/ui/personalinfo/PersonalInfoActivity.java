/*
 * Shows another user's profile, reached either from a private message or from a circle, and sets
 * role, friend and block controls to match. Intent extras pick the user and the source, and for a
 * circle the "group" extra decides whether the current user manages it. initUI asks the presenter
 * for the user. The presenter answers through updateUserInfo, addUserContactSuccess and
 * updateAddBlockStatus, each of which rewrites binding variables or view visibility.
 */
package com.sysanor.hanhua.ui.personalinfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.ActivityPersonalInfoBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

public class PersonalInfoActivity extends BaseActivity implements PersonalInfoContract.View{
    /**
     * 0:从个人私信过来的数据
     * 1:从圈子过来的数据
     */
    public static final int FROM_TYPE_PRIVATE = 0;
    public static final int FROM_TYPE_CIRCLE = 1;
    @Inject UserStorage mUserStorage;
    private ActivityPersonalInfoBinding mBinding;
    private ActivityComponent mComponent;
    @Inject PersonalInfoPresenter mPresenter;
    private GroupInfo mGroupInfo;
    private User mCurrentUser;
    private String mUserId;
    /**
     * Defaults to FROM_TYPE_CIRCLE, the same default used when the intent has no "fromType" extra.
     */
    private int mFromType = 1;
    /**
     * mIamManager means the current user manages the group; mIsManager means the viewed user does.
     */
    private boolean mIamManager = false;
    private boolean mIsManager = false;
    private boolean mIsFriend = false;


    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_personal_info, null, false);
        mBinding.setHandler(mPresenter);
        // Placeholder binding values that stay until the real user arrives. The current user id is
        // read from the injected mUserStorage, so injection must already have happened.
        mBinding.setUser(null);
        mBinding.setIamManager(true);
        mBinding.setIsFriend(false);
        mBinding.setIsFromGroup(true);
        mBinding.setIsManager(false);
        mBinding.setCurrentUserId(mUserStorage.getUid());
        mBinding.setGroupName("");
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // The view is attached first so the response to loadUserInfo has somewhere to go.
        mPresenter.attachView(this);
        Intent dataIntent = getIntent();
        if (dataIntent == null) {
            finish();
        } else {
            if (dataIntent.hasExtra("userId")) {
                mUserId = dataIntent.getStringExtra("userId");
                showProgress(false);
                // A missing "fromType" is treated as the circle source, which then expects a
                // "group" extra.
                mFromType = dataIntent.getIntExtra("fromType", FROM_TYPE_CIRCLE);
                if (mFromType == FROM_TYPE_CIRCLE){
                    mGroupInfo = (GroupInfo) dataIntent.getSerializableExtra("group");
                    // Example: current uid "42" and a group manager id "42" set mIamManager to
                    // true; a group with no manager gives false.
                    if (mGroupInfo.manager != null && mUserStorage.getUid().equals(mGroupInfo.manager.id)){
                        mIamManager = true;
                    }else{
                        mIamManager = false;
                    }
                    mBinding.setIamManager(mIamManager);
                    mBinding.setIsFromGroup(true);
                    mBinding.setGroupName(mGroupInfo.name);
                    mBinding.setGroupId(mGroupInfo.id);
                }else{
                    mBinding.setIsFromGroup(false);
                }


                mBinding.vToolbar.setTitle("用户信息");
                setSupportActionBar(mBinding.vToolbar);
                mBinding.vToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);

                // The progress view shown above stays up until updateUserInfo calls showContent or
                // showError.
                mPresenter.loadUserInfo(mUserId,mUserStorage.getUid());
            } else {
                finish();
            }
        }
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mComponent.inject(this);
    }

    @Override protected boolean isApplyStatusBarTranslucency() {return false;}
    @Override protected boolean isApplyStatusBarColor() { return false; }

    @Override
    public void updateUserInfo(User user) {
        if (user != null){
            mCurrentUser = user;
            // The user counts as a friend only when pal is exactly 1.
            mIsFriend = user.pal == 1;
            // The viewed user's manager flag is recomputed only for the circle source; from a
            // private message it keeps its initial false.
            if (mFromType == FROM_TYPE_CIRCLE){
                if (mGroupInfo.manager != null && user.id.equals(mGroupInfo.manager.id)){
                    mIsManager = true;
                }else{
                    mIsManager = false;
                }
            }
            // A level of zero or below gets the gray badge, for example level 0 is gray and level
            // 3 is orange.
            if (user.level <= 0){
                mBinding.tvUserLevel.setBackgroundResource(R.drawable.button_gray_background);
            }else{
                mBinding.tvUserLevel.setBackgroundResource(R.drawable.button_orange_background);
            }
            // A null or empty URL leaves the portrait as the layout sets it.
            if(!TextUtils.isEmpty(user.imageUrl)){
                Glide.with(mActivity).load(user.imageUrl).into(mBinding.minePortrait);
            }
            mBinding.setUser(user);
            mBinding.setIsManager(mIsManager);
            mBinding.setIsFriend(mIsFriend);

            // Exactly one of the two block buttons is visible, by the same rule as in
            // updateAddBlockStatus.
            if (user.isInBlock){
                mBinding.addToBlock.setVisibility(View.GONE);
                mBinding.removeFromBlock.setVisibility(View.VISIBLE);
            }else{
                mBinding.addToBlock.setVisibility(View.VISIBLE);
                mBinding.removeFromBlock.setVisibility(View.GONE);
            }
            showContent(true);
        }else{
            // A null user shows the error view instead of the profile.
            showError(false);
        }

    }

    @Override
    public void addUserContactSuccess() {
        ToastUtils.showShort(this,"添加成功");
        // Only the binding flag changes; the mIsFriend field keeps its old value until the next
        // updateUserInfo.
        mBinding.setIsFriend(true);
    }

    @Override
    public void updateAddBlockStatus(boolean isInBlock) {
        // true shows only the remove-from-block button, and false shows only the add-to-block
        // button.
        if (isInBlock){
            mBinding.addToBlock.setVisibility(View.GONE);
            mBinding.removeFromBlock.setVisibility(View.VISIBLE);
        }else{
            mBinding.addToBlock.setVisibility(View.VISIBLE);
            mBinding.removeFromBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishSelf() {
        finish();
    }
}
