/*
 * Collects a newly registered user's profile details and shows them to the presenter through
 * getters: sex from a radio group, a user ID chosen from a spinner that the presenter fills, an
 * avatar chosen with the image picker, and the id intent extra. initUI reads the "id" and "phone"
 * extras, attaches itself to the presenter, sets up the toolbar and an empty spinner adapter, and
 * then asks the presenter for the IDs linked to the phone. The picker result comes back through
 * onActivityResult, which stores the image path and shows a square thumbnail.
 */
package com.sysanor.hanhua.ui.registercomplete;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityRegisterCompleteBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.DisplayUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RegisterCompleteActivity extends BaseActivity implements RegisterCompleteContract.View {


    /**
     * Set by initInjector through the activity component, and also bound as the layout's
     * data-binding handler, so it must be injected before onCreateContentView runs.
     */
    @Inject
    RegisterCompletePresenter registerCompletePresenter;

    ActivityRegisterCompleteBinding registerCompleteBinding;
    ActivityComponent activityComponent;

    /**
     * Request code that the presenter passes to the photo chooser and that onActivityResult checks
     * for, so both sides must use this same value.
     */
    public static final int IMAGE_PICKER = 1;
    /**
     * 选中的图片文件路径
     */
    private String mCurrentSelectImage;
    //用户昵称
    String mNickName = "";
    /**
     * Starts with no items and is filled only by updateUserIDs once the presenter's ID request
     * answers.
     */
    private ArrayAdapter<String> idsAdapter;
    /**
     * Taken from the "id" intent extra; the presenter reads it through getId and sends it first
     * when saving the profile.
     */
    private String id;
    /**
     * Used only to ask the presenter for the IDs linked to this phone.
     */
    private String phone;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is returned for the base class to
        // place.
        registerCompleteBinding = DataBindingUtil.inflate(inflater, R.layout.activity_register_complete, null, false);
        registerCompleteBinding.setHandler(registerCompletePresenter);
        return registerCompleteBinding.getRoot();
    }

    @Override
    public void initUI() {
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        // Must come before loadIds, because the response callback calls view.updateUserIDs and
        // would find no view otherwise.
        registerCompletePresenter.attachView(this);
        registerCompleteBinding.toolbarRegisterComplete.setTitle("完善资料");
        setSupportActionBar(registerCompleteBinding.toolbarRegisterComplete);
        registerCompleteBinding.toolbarRegisterComplete.setNavigationIcon(R.mipmap.nav_arrow_back);
        idsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        idsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        registerCompleteBinding.spinnerChooseId.setAdapter(idsAdapter);
        registerCompletePresenter.loadIds(phone);
        showContent(false);
    }


    @Override
    public void initInjector() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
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
    public void updateUserIDs(List<String> ids) {
        // addAll appends rather than replaces, so a second call would list the new IDs after the
        // ones already shown.
        idsAdapter.addAll(ids);
        idsAdapter.notifyDataSetChanged();
    }

    @Override
    public String getSex() {
        // If any other button is checked, or none is (-1), the second label is returned.
        boolean select = registerCompleteBinding.radiogroup.getCheckedRadioButtonId() == R.id.btn_0;
        return select ? "男" : "女";
    }

    @Override
    public String getSelectedUserId() {
        // Returns whatever entry the spinner currently shows, which depends on the IDs having
        // loaded.
        return registerCompleteBinding.spinnerChooseId.getSelectedItem().toString();
    }

    @Override
    public String getImagePath() {
        // Null until a picture is picked; the presenter treats null or empty as "no avatar" and
        // skips the upload.
        return mCurrentSelectImage;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 头像显示尺寸
        int size = DisplayUtil.dip2px(this, 80);


        // 选择图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            if (images != null && images.size() > 0) {

                // Only the first picked item is used, since the chooser is opened for a single
                // photo.
                ImageItem imageItem = images.get(0);
                mCurrentSelectImage = imageItem.path;
                Glide.with(mActivity)
                        .load(mCurrentSelectImage)
                        .override(size, size)
                        .into(registerCompleteBinding.userPortrait);
            }
        }
    }
}
