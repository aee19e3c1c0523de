/*
 * Shows the user's current chat circle above a RongIM conversation list and tries to keep that
 * circle matched to the device location. initUI asks the presenter for the current circle. Its
 * callbacks either draw the circle and offer a switch when the location differs, or, when there is
 * no circle, find a location and ask the presenter to join one. The location comes from the
 * bundle, then the cached preference, then a fresh AMap fix. enterNewCircle receives the joined
 * circle and opens its chat room, either directly or after a prompt. EventBus events redraw the
 * circle card when the group or its manager changes.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.LocationInfo;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.FragmentMainBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.ui.BaseFragment;
import com.sysanor.hanhua.utils.CurrentGroupInfoManager;
import com.sysanor.hanhua.utils.SettingPrefUtils;
import com.ixvafen.common.utils.PreferencesUtils;
import com.ixvafen.common.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements MainFragmentContract.View {

    @Inject
    MainFragmentPresenter mainFragmentPresenter;

    @Inject
    UserStorage mUserStorage;

    /**
     * Set in onCreateContentView and read by every presenter callback and event handler, so those
     * rely on the view already having been created.
     */
    private FragmentMainBinding fragmentMainBinding;

    /**
     * Empty id and title are bound until updateCurrentCircleItem replaces them with the group's id
     * and name.
     */
    private String chatRoom = "";
    private String chatRoomTitle = "";

    /**
     * Read from preferences in initUI and copied into mCurrentLocationInfo whenever no other
     * location is known.
     */
    private LocationInfo mLastedLocationInfo; //上一个定位信息
    private LocationInfo mCurrentLocationInfo;// 当前定位信息
    /**
     * Set in loadCurrentGroupInfoError so that path tries an automatic enterCircle at most once
     * per fragment instance.
     */
    private boolean mIsUpdateLocation = false;// 是否已经上传过自己的位置信息
    /**
     * Becomes true only in changeCircle; once true, enterNewCircle opens the chat room without the
     * first-join prompt.
     */
    private boolean mIsChangeCircle = false;

    /**
     * The circle last drawn by updateCurrentCircleItem; onUpdateUserInfo checks its manager
     * against incoming user updates.
     */
    private GroupInfo mCurrentGroupInfo;

    private MaterialDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initInjector() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {
        if (bundle != null) {
            // Reads the "location" key; the field stays null when the bundle or key is missing,
            // and the circle callbacks then fall back on the cached location.
            mCurrentLocationInfo = (LocationInfo) bundle.getSerializable("location");
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        fragmentMainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main,
                null, false);
        fragmentMainBinding.setChatRoom(chatRoom);
        fragmentMainBinding.setHandler(mainFragmentPresenter);
        fragmentMainBinding.setChatRoomTitle(chatRoomTitle);
        // Runs after inflation because it looks up the conversation list by R.id.conversation_list
        // inside the inflated layout.
        enterFragment();
        return fragmentMainBinding.getRoot();
    }

    @Override
    public void initUI(View view) {

        // Built before the presenter is attached and the first request is sent, because
        // enterNewCircle and the location listener hide or dismiss it.
        mProgressDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .progressIndeterminateStyle(true).build();

        mainFragmentPresenter.attachView(this);
        showProgress(false);
        // The cached location is loaded before getCurrentCircle so that the error and empty-circle
        // callbacks can fall back on it.
        mLastedLocationInfo = SettingPrefUtils.getLocationInfo(getContext());
        mainFragmentPresenter.getCurrentCircle();
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishSelf() {
        getActivity().finish();
    }

    /**
     * 加载融云会话列表 ConversationListFragment
     */
    private void enterFragment() {

        ConversationListFragment fragment = (ConversationListFragment)getChildFragmentManager().findFragmentById(R.id.conversation_list);

        Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //私聊会话不聚合显示
                .build();

        fragment.setUri(uri);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 进入一个新圈子
    @Override
    public void enterNewCircle(final GroupInfo groupInfo) {
        // Hides the "switching" progress that changeCircle may have shown.
        mProgressDialog.hide();

        // After a manual switch the chat room opens at once; an automatic first join instead tells
        // the user which circle was joined and lets them choose.
        if (mIsChangeCircle) {
            RongIM.getInstance().startChatRoomChat(getContext(), groupInfo.id, true);
        } else {

            String dialogContent = "您暂无圈子，以根据您的位置自动为您加入"+groupInfo.name+"圈子,进入畅聊吧！";

            // The chat action is wired to the negative button; the positive button has no
            // callback, so it only closes the dialog.
            new MaterialDialog.Builder(getContext())
                    .title("进入圈子提醒")
                    .content(StringUtils.colorSpannableString(dialogContent, groupInfo.name, getResources().getColor(R.color.colorPrimary)))
                    .positiveText("取消")
                    .negativeText("立即畅聊")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            RongIM.getInstance().startChatRoomChat(getContext(), groupInfo.id, true);
                        }
                    }).show();

        }
        // Runs in both branches, so the card shows the new circle even if the user declines to
        // chat.
        updateCurrentCircleItem(fragmentMainBinding.layoutCurrentCircle, groupInfo);
    }

    // 更改位置，改变当前圈子的弹出框
    public void showChangeCircleDialog() {
        // No prompt is shown without a known location, or when the preference records a manual
        // circle change (it defaults to false).
        if (mCurrentLocationInfo != null) {
            Boolean isChangeCircle = (Boolean) PreferencesUtils.get(getActivity(), "pref_is_manual_change_circle", false);
            if (!isChangeCircle) {// 是否手动修改
                // The place name is province + city + district, and that same string is coloured
                // in the primary colour within the message.
                String dialogContent = "您已进入"+mCurrentLocationInfo.province+mCurrentLocationInfo.city+mCurrentLocationInfo.district+",是否切换圈子进行畅聊?";

                    new MaterialDialog.Builder(getContext())
                            .title("切换圈子提醒")
                            .content(StringUtils.colorSpannableString(dialogContent,
                                    mCurrentLocationInfo.province+mCurrentLocationInfo.city+mCurrentLocationInfo.district,
                                    getResources().getColor(R.color.colorPrimary)))
                            .positiveText("取消")
                            .negativeText("进入圈子")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    changeCircle();
                                }
                            }).show();
            }
        }
    }

    /**
     * Shows progress, asks the presenter to join the circle for mCurrentLocationInfo, and marks
     * the switch as manual so that enterNewCircle skips its prompt.
     */
    private void changeCircle() {
        mProgressDialog.setContent("正在切换圈子...");
        mProgressDialog.show();

        mainFragmentPresenter.enterCircle(mCurrentLocationInfo);
        mIsChangeCircle = true;
    }

    @Override
    public void loadCurrentGroupInfoError() {
        fragmentMainBinding.layoutNoCircle.setVisibility(View.VISIBLE);
        fragmentMainBinding.layoutCurrentCircle.setVisibility(View.GONE);

        // Only the first failure tries a join, using the bundle location or else the cached one;
        // with neither, only the no-circle layout is shown.
        if (!mIsUpdateLocation) {
            mIsUpdateLocation = true;
            if (mCurrentLocationInfo == null) {
                mCurrentLocationInfo = mLastedLocationInfo;
            }
            if (mCurrentLocationInfo != null) {
                mainFragmentPresenter.enterCircle(mCurrentLocationInfo);
            }
        }

        showContent(false);
    }

    @Override
    public void updateCurrentCircle(GroupInfo groupInfo) {

        // A null group or one with an empty id counts as "no circle".
        if (groupInfo == null || TextUtils.isEmpty(groupInfo.id)) {
            fragmentMainBinding.layoutNoCircle.setVisibility(View.VISIBLE);
            fragmentMainBinding.layoutCurrentCircle.setVisibility(View.GONE);

            if (mCurrentLocationInfo == null) {
                mCurrentLocationInfo = mLastedLocationInfo;
            }

            // With no location at all, a fresh fix is requested with needEnterCircle true, so the
            // join happens later inside the location listener.
            if (mCurrentLocationInfo == null) {
                retryLocation(true);
            } else {
                mainFragmentPresenter.updateUserLocation(mUserStorage.getUid(),
                        mCurrentLocationInfo);
                mainFragmentPresenter.enterCircle(mCurrentLocationInfo);
            }
            
        } else {
            // 更新当前圈子信息
            updateCurrentCircleItem(fragmentMainBinding.layoutCurrentCircle, groupInfo);

            if (mCurrentLocationInfo != null) {
                // 更新当前用户的位置
                mainFragmentPresenter.updateUserLocation(mUserStorage.getUid(),
                        mCurrentLocationInfo);
                //开始changecircle提醒
                if(!groupInfo.province.equalsIgnoreCase(mCurrentLocationInfo.province)
                        || !groupInfo.city.equalsIgnoreCase(mCurrentLocationInfo.city)
                        || !groupInfo.country.equalsIgnoreCase(mCurrentLocationInfo.district)){
                    showChangeCircleDialog();
                }
            } else {
                // A circle exists but no location is known, so the fresh fix only reports the
                // user's position and does not join a circle.
                retryLocation(false);
            }
        }

        showContent(false);
    }

    private void retryLocation(final boolean needEnterCircle) {

        // A new client is made on each call, and the listener stops and destroys it on the first
        // callback, so each call yields at most one result.
        final AMapLocationClient client = new AMapLocationClient(getActivity());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 获取地址信息
        mLocationOption.setNeedAddress(true);
        client.setLocationOption(mLocationOption);

        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // 停止定位服务
                client.stopLocation();
                client.onDestroy();
                mProgressDialog.dismiss();

                // A zero error code is taken as success; the address fields are filled because
                // setNeedAddress(true) was requested.
                if(amapLocation.getErrorCode() == 0){
                    mCurrentLocationInfo = new LocationInfo();
                    mCurrentLocationInfo.latitude = amapLocation.getLatitude();
                    mCurrentLocationInfo.longitude = amapLocation.getLongitude();
                    mCurrentLocationInfo.province = amapLocation.getProvince();
                    mCurrentLocationInfo.city = amapLocation.getCity();
                    mCurrentLocationInfo.district = amapLocation.getDistrict();
                    mCurrentLocationInfo.street = amapLocation.getStreet();

                    LocationInfo lastedLocation = SettingPrefUtils.getLocationInfo(MyApplication.getInstance());
                    // Only the first successful fix is cached; later fixes do not overwrite a
                    // stored location here.
                    if (lastedLocation == null) {
                        SettingPrefUtils.saveLocationInfo(MyApplication.getInstance(), mCurrentLocationInfo);
                    }

                    // 更新当前用户的位置
                    mainFragmentPresenter.updateUserLocation(mUserStorage.getUid(),
                            mCurrentLocationInfo);
                    if (needEnterCircle) {
                        mainFragmentPresenter.enterCircle(mCurrentLocationInfo);
                    }

                } else {
                    //定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        };

        // 设置定位监听
        client.setLocationListener(locationListener);
        // 启动定位
        client.startLocation();
    }

    /**
     * Records the group in three places: the CurrentGroupInfoManager singleton, mCurrentGroupInfo
     * and UserStorage. It then switches to the current-circle layout and fills the card.
     */
    private void updateCurrentCircleItem(View itemRoot, final GroupInfo groupInfo) {

        CurrentGroupInfoManager.getInstance().setCurrentGroupInfo(groupInfo);
        this.mCurrentGroupInfo = groupInfo;
        mUserStorage.saveCurrentGroupInfo(mCurrentGroupInfo);

        fragmentMainBinding.layoutNoCircle.setVisibility(View.GONE);
        fragmentMainBinding.layoutCurrentCircle.setVisibility(View.VISIBLE);

        fragmentMainBinding.setChatRoom(groupInfo.id);
        fragmentMainBinding.setChatRoomTitle(groupInfo.name);

        View masterInfo = itemRoot.findViewById(R.id.layout_circle_master_info);
        View noMaster = itemRoot.findViewById(R.id.layout_circle_no_master);
        TextView circleMasterName = (TextView) itemRoot.findViewById(R.id.tv_circle_master);
        TextView circleName = (TextView) itemRoot.findViewById(R.id.tv_circle_name);
        TextView circleMaterLevel = (TextView) itemRoot.findViewById(R.id.tv_circle_master_level);
        RoundedImageView roundedImageView = (RoundedImageView) itemRoot.findViewById(R.id.img_circle_default);

        TextView circleLocation = (TextView) itemRoot.findViewById(R.id.tv_group_location);

        // The location line joins province, city and country with no separators.
        circleLocation.setText("位置：" + groupInfo.province + groupInfo.city + groupInfo.country);

        circleName.setText(groupInfo.name);
        // A null manager shows the "no master" block instead of the master's name, level and
        // avatar.
        if (groupInfo.manager == null) {
            masterInfo.setVisibility(View.GONE);
            noMaster.setVisibility(View.VISIBLE);
        } else {
            masterInfo.setVisibility(View.VISIBLE);
            noMaster.setVisibility(View.GONE);
            circleMasterName.setText("城主:" + groupInfo.manager.userNickname);

            // The level picks the badge colour, e.g. level 0 gives gray "VIP0" and level 3 gives
            // orange "VIP3".
            if (groupInfo.manager.level <= 0) {
                circleMaterLevel.setBackgroundResource(R.drawable.button_gray_background);
            } else {
                circleMaterLevel.setBackgroundResource(R.drawable.button_orange_background);
            }
            circleMaterLevel.setText("VIP" + groupInfo.manager.level);

            // If the avatar fails to load, R.mipmap.default_choose_icon is shown instead.
            Glide.with(getActivity()).load(groupInfo.manager.imageUrl).asBitmap().error(R.mipmap.default_choose_icon).into(roundedImageView);
        }
    }

    /**
     * Returns null until a circle has been drawn.
     */
    public GroupInfo getCurrentGroupInfo() {
        return mCurrentGroupInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any GroupInfo posted on the default bus redraws the card and replaces the stored current
     * circle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChange(GroupInfo groupInfo){
        updateCurrentCircleItem(fragmentMainBinding.layoutCurrentCircle, groupInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(OnUpdateUserInfoEvent event) {
        // Acts only when the updated user is the manager of the circle now shown; it swaps in the
        // new user object and redraws the card.
        if (mCurrentGroupInfo != null && mCurrentGroupInfo.manager != null && mCurrentGroupInfo.manager.id.equals(event.user.id)) {
            mCurrentGroupInfo.manager = event.user;
            updateCurrentCircleItem(fragmentMainBinding.layoutCurrentCircle, mCurrentGroupInfo);
        }
    }
}
