/*
 * Screen where the user types one text value and hands it back to the screen that launched it.
 * initInjector builds the activity component, injects the presenter and attaches this view. initUI
 * reads the title, prefill text and line count from the launching intent. The menu's publish
 * action returns the entered text as the "content" extra with RESULT_OK and then closes. Empty
 * input is refused with a toast, and the screen stays open.
 */
package com.sysanor.hanhua.ui.edit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityEditBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

public class EditActivity extends BaseActivity implements EditContract.View {

    @Inject
    EditPresenter mPresenter;
    private ActivityEditBinding activityEditBinding;
    private ActivityComponent mComponent;
    private String mEditTitle;
    private String mEditHint;
    /**
     * Stays 1 when the intent has no "maxLines" extra.
     */
    private int mMaxLines = 1;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        activityEditBinding = DataBindingUtil.inflate(inflater, R.layout.activity_edit, null, false);
        return activityEditBinding.getRoot();
    }

    @Override
    public void initUI() {
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            mEditTitle = dataIntent.getStringExtra("editTitle");
            mEditHint = dataIntent.getStringExtra("editHint");
            mMaxLines = dataIntent.getIntExtra("maxLines", 1);
            // The "editHint" extra is placed as real text rather than a hint, and the cursor moves
            // to its end so that typing appends; a five-character value puts the selection at 5.
            if(!TextUtils.isEmpty(mEditHint)){
                activityEditBinding.editContent.setText(mEditHint);
                activityEditBinding.editContent.setSelection(mEditHint.length());
            }
            activityEditBinding.editContent.setLines(mMaxLines);
            activityEditBinding.tvEditTitle.setText(mEditTitle);
            activityEditBinding.toolbarEdit.setTitle(mEditTitle);
            setSupportActionBar(activityEditBinding.toolbarEdit);
            activityEditBinding.toolbarEdit.setNavigationIcon(R.mipmap.nav_arrow_back);
        }
        showContent(false);
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_save, menu);
        MenuItem item = menu.findItem(R.id.action_publish);
        // The listener is set on the item's action view, so the menu layout must give
        // action_publish an action view; a plain item makes getActionView return null here.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = activityEditBinding.editContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(mActivity, "请输入内容");
                } else {
                    // A fresh intent carries only the typed text, and callers read it under the
                    // "content" key in their result.
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    setResult(RESULT_OK, intent);
                    finishSelf();
                }

            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void finishSelf() {
        finish();
    }
}
