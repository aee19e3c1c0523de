/*
 * Composes a message-board post for the group named by the "groupId" extra: text plus up to
 * MAX_IMAGE_COUNT picked images shown in a nine-grid. mSelectedImagePath holds the picked images
 * followed by one TYPE_ADD tile while there is room. Tapping that tile opens the multi-photo
 * picker, and onActivityResult merges the picks back into the list. The publish menu action hands
 * the normal images, the text and the group id to the presenter. The presenter calls finishSelf
 * after a successful post.
 */
package com.sysanor.hanhua.ui.addmessageboard;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.oss.ImageProvider;
import com.sysanor.hanhua.databinding.ActivityAddMessageBoardBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.jaeger.ninegridimageview.BaseImageProvider;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.ixvafen.common.utils.DisplayUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddMessageBoardActivity extends BaseActivity implements AddMessageBoardContract.View {

    ActivityAddMessageBoardBinding activityAddMessageBoardBinding;

    ActivityComponent activityComponent;
    @Inject
    AddMessageBoardPresenter addMessageBoardPresenter;
    String messageContent = "";
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int CHOOSE_IMAGE_CODE = 1;
    public static final int TYPE_NORMAL = 0; // 表明的为普通图片
    public static final int TYPE_ADD = 1; // 表明 为 加号展示图
    /**
     * Counts only TYPE_NORMAL entries; it ranges from 0 to MAX_IMAGE_COUNT and sizes the next
     * picker request.
     */
    private int mSelectedCount = 0;
    /**
     * Order matters: normal images come first and any TYPE_ADD tile is always the last entry,
     * which onActivityResult relies on when it removes the final element.
     */
    private List<ImageType> mSelectedImagePath = new ArrayList<>();
    private NineGridImageViewAdapter nineGridImageViewAdapter = new NineGridImageViewAdapter() {
        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List list) {
            super.onItemImageClick(context, imageView, index, list);

            // The index from the grid matches mSelectedImagePath because the grid is always fed a
            // copy of that same list in the same order.
            ImageType imageType = mSelectedImagePath.get(index);
            // The picker is asked for only the remaining room; with 6 images chosen it may return
            // at most 3.
            if (imageType.type == TYPE_ADD && mSelectedCount < MAX_IMAGE_COUNT) {
                // 选择照片
               Navigator.chooseMultiPhoto(AddMessageBoardActivity.this,CHOOSE_IMAGE_CODE,MAX_IMAGE_COUNT-mSelectedCount);
            }
        }
    };
    private String mGroupId;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        activityAddMessageBoardBinding = DataBindingUtil.inflate(inflater,
                R.layout.activity_add_message_board, null,
                false);
        activityAddMessageBoardBinding.setMessageContent(messageContent);
        return activityAddMessageBoardBinding.getRoot();
    }

    @Override
    public void initUI() {
        Intent dataIntent = getIntent();
        // Without a group id there is nothing to post to, so the screen closes and the presenter
        // is never attached.
        if (dataIntent.hasExtra("groupId")) {
            mGroupId = dataIntent.getStringExtra("groupId");

            addMessageBoardPresenter.attachView(this);
            activityAddMessageBoardBinding.toolbarAddMessageBoard.setTitle("发布留言");
            setSupportActionBar(activityAddMessageBoardBinding.toolbarAddMessageBoard);
            activityAddMessageBoardBinding.toolbarAddMessageBoard.setNavigationIcon(R.mipmap.nav_arrow_back);

            // The add tile stores a drawable resource id as a string, in place of a file path.
            mSelectedImagePath.add(new ImageType(String.valueOf(R.mipmap.add_image), TYPE_ADD));
            activityAddMessageBoardBinding.ninegridAddMessageBoard.setAdapter(nineGridImageViewAdapter);
            // The grid gets a copy, so later changes to mSelectedImagePath show up only through
            // another setImagesData call.
            activityAddMessageBoardBinding.ninegridAddMessageBoard.setImagesData(createNewImageList(mSelectedImagePath));

            showContent(false);
        } else {
            finish();
        }
    }

    @Override
    public void initInjector() {
        activityComponent = DaggerActivityComponent
                .builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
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
    public void finishSelf() {
        finish();
    }

    @Override
    public List<ImageType> getSelectedImagePaths() {
        List<ImageType> images = new ArrayList<>();
        for ( ImageType imageType : mSelectedImagePath) {
            if (imageType.type == TYPE_NORMAL)
            images.add(imageType);
        }
        return images;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DisplayUtil.dip2px(this, 80);
        // Only a picker result for CHOOSE_IMAGE_CODE with data is handled; a cancelled pick leaves
        // the list unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == CHOOSE_IMAGE_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // Reaching the cap means no add tile is needed: with 6 chosen and 5 picked, the
                // tile is removed, only the first 9 - 6 = 3 picks are added, and the count becomes
                // 9. The test fails only when the picks fit, so images always has at least that
                // many entries.
                if (mSelectedCount + images.size() >= MAX_IMAGE_COUNT) {
                    mSelectedImagePath.remove(mSelectedImagePath.size() - 1);
                    for (int i = 0; i < MAX_IMAGE_COUNT - mSelectedCount; i++) {
                        mSelectedImagePath.add(new ImageType(images.get(i).path, TYPE_NORMAL));
                    }
                    mSelectedCount = MAX_IMAGE_COUNT;
                } else {
                    // Below the cap, the tile is taken off, all picks are appended, and the tile
                    // is put back at the end: 2 chosen plus 3 picked gives 5 images and then the
                    // tile.
                    mSelectedImagePath.remove(mSelectedImagePath.size() - 1);
                    for (ImageItem imageItem : images) {
                        mSelectedImagePath.add(new ImageType(imageItem.path, TYPE_NORMAL));
                    }
                    mSelectedImagePath.add(new ImageType(String.valueOf(R.mipmap.add_image), TYPE_ADD));
                    mSelectedCount = mSelectedCount + images.size();
                }
                activityAddMessageBoardBinding.ninegridAddMessageBoard.setImagesData(createNewImageList(mSelectedImagePath));
            }
        }
    }

    /**
     * Returns a new list, empty for null input, so the grid never holds the activity's own mutable
     * list.
     */
    List<ImageType> createNewImageList(List<ImageType> imageTypes) {
        List<ImageType> copy = new ArrayList<>();
        if (imageTypes != null)
            copy.addAll(imageTypes);
        return copy;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_message_board, menu);
        MenuItem menuItem = menu.findItem(R.id.action_publish);
        // The click is set on the action view because the item's own selection callback is not
        // used for it; the text is read when the user taps, not when the menu is built.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMessageBoardPresenter.publish(getSelectedImagePaths(), activityAddMessageBoardBinding.etMessageBoardContent.getText().toString(), mGroupId);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView clears the presenter's view, so a publish that finishes after this point does
        // not call finishSelf on a destroyed screen.
        addMessageBoardPresenter.detachView();
    }

    /**
     * type is TYPE_NORMAL or TYPE_ADD; the path given to the base class is a file path for normal
     * images or a resource id string for the add tile.
     */
    class ImageType extends BaseImageProvider implements ImageProvider{
        int type; // 0 表示正常图片 ；1表示加号图片

        public ImageType(String path, int type) {
            super(path);
            this.type = type;
        }
    }
}
