/*
 * Shows the signed-in user's profile page: portrait, nickname, gold, charm, VIP level, user ID and
 * the image cache size. Injection fills the presenter and storage, the layout gets the presenter
 * as its handler, and initUI attaches this view before asking the presenter to load the user by
 * the stored uid, whose answer arrives in updateUserInfo. A portrait picked through ImagePicker is
 * shown at once and passed to the presenter for upload. Later profile changes posted on EventBus
 * refresh gold, charm and level.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.FragmentMineBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.ui.BaseFragment;
import com.sysanor.hanhua.utils.GlideCacheUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.View {

    @Inject
    MinePresenter minePresenter;
    @Inject
    UserStorage userStorage;
    /**
     * Request code sent by chooseUserPortrait and checked again in onActivityResult, so both
     * places must use this same value.
     */
    public static final int IMAGE_PICKER = 2;

    private FragmentMineBinding fragmentMineBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, not just while the view exists, so events
        // can arrive whenever the fragment object is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is returned to the caller, which adds
        // it to the screen.
        fragmentMineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine,
                null, false);
        // The layout reaches the presenter through this handler variable, so layout events call
        // presenter methods directly.
        fragmentMineBinding.setHandler(minePresenter);
        return fragmentMineBinding.getRoot();
    }

    @Override
    public void initInjector() {
        // Fills minePresenter and userStorage; this must happen before onCreateContentView and
        // initUI read those fields.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        minePresenter.attachView(this);
        // The loading state stays until updateUserInfo calls showContent.
        showProgress(true);
        // The cache size is measured once here; after that it changes only when the presenter
        // calls showCacheSize, for example after clearing the cache.
        showCacheSize(GlideCacheUtil.getInstance().getCacheSize(getActivity()));
        // attachView has to come first, because the response is handed to the attached view
        // through updateUserInfo.
        minePresenter.loadUserInfo(userStorage.getUid());
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishSelf() {
        getActivity().finish();
    }

    @Override
    public void updateUserInfo(User user) {
        if (user != null) {
            // The portrait is decoded as a bitmap, and a failed load shows the default icon
            // instead.
            Glide.with(this).load(user.imageUrl).asBitmap().error(R.mipmap.default_choose_icon).into(fragmentMineBinding.minePortrait);
            fragmentMineBinding.mineName.setText(user.userNickname);
            // The value is cast to int before %d formatting, so a fractional amount such as 12.9
            // shows as "12".
            fragmentMineBinding.mineGold.setText(String.format("%d", (int) user.moneyValue));
            fragmentMineBinding.mineCharm.setText(user.attractiveValue + "");
            // Any level of zero or below gets the gray background and any higher level gets
            // orange; the text is always "VIP" plus the number, so level 0 reads "VIP0".
            if (user.level <= 0) {
                fragmentMineBinding.tvUserLevel.setBackgroundResource(R.drawable.button_gray_background);
            } else {
                fragmentMineBinding.tvUserLevel.setBackgroundResource(R.drawable.button_orange_background);
            }
            fragmentMineBinding.tvUserLevel.setText("VIP" + user.level);

            // The ID row is hidden when userId is null or empty and shown with the ID otherwise.
            if (TextUtils.isEmpty(user.userId)) {
                fragmentMineBinding.layoutId.setVisibility(View.GONE);
            } else {
                fragmentMineBinding.layoutId.setVisibility(View.VISIBLE);
                fragmentMineBinding.idNum.setText(user.userId);
            }
        }
        // Runs even for a null user, so the loading state always ends once a response arrives.
        showContent(false);
    }

    @Override
    public void showCacheSize(String size) {
        // Wraps the size in parentheses, so "0M" is shown as "(0M)".
        fragmentMineBinding.tvCacheSize.setText("(" + size + ")");
    }

    @Override
    public void chooseUserPortrait() {
        // Single selection is set before every launch, which is why onActivityResult reads only
        // the first returned item.
        ImagePicker.getInstance().setMultiMode(false);
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Only gold, level and
     * charm are refreshed; the portrait, name and ID keep their current values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(OnUpdateUserInfoEvent event) {
        // Uses the same formatting and level rules as updateUserInfo, so the two places must be
        // changed together.
        fragmentMineBinding.mineGold.setText(String.format("%d", (int) event.user.moneyValue));
        if (event.user.level <= 0) {
            fragmentMineBinding.tvUserLevel.setBackgroundResource(R.drawable.button_gray_background);
        } else {
            fragmentMineBinding.tvUserLevel.setBackgroundResource(R.drawable.button_orange_background);
        }
        fragmentMineBinding.tvUserLevel.setText("VIP" + event.user.level);
        fragmentMineBinding.mineCharm.setText(event.user.attractiveValue + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    // The local file is shown right away, before the upload finishes, so the new
                    // picture appears even if the upload later fails.
                    Glide.with(this).load(imageItem.path).asBitmap().into(fragmentMineBinding.minePortrait);
                    minePresenter.commitChangeUserPortrait(imageItem.path);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
