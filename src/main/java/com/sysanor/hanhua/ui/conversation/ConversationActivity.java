package com.sysanor.hanhua.ui.conversation;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityConversationBinding;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

/**
 * Private chat, opened by the IM's rong://<package>/conversation/private?targetId=..&title=..
 * intent: the IM kit's chat view under a toolbar titled from the intent.
 */
public class ConversationActivity extends BaseActivity implements ConversationContract.View {

    @Inject
    ConversationPresenter conversationPresenter;

    private ActivityConversationBinding activityConversationBinding;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        activityConversationBinding = DataBindingUtil.inflate(inflater, R.layout.activity_conversation, null, false);
        return activityConversationBinding.getRoot();
    }

    @Override
    public void initUI() {
        // The toolbar must be the action bar before updateTitle, which sets the title through
        // getSupportActionBar.
        setSupportActionBar(activityConversationBinding.toolbarConversation);
        activityConversationBinding.toolbarConversation.setNavigationIcon(R.mipmap.nav_arrow_back);
        updateTitle();
        showContent(false);
    }

    @Override
    public void initInjector() {
        // The presenter is null until this inject, so attachView must come after it.
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        conversationPresenter.attachView(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * The title the conversation was started with, or the other user's id when it has none.
     */
    @Override
    public void updateTitle() {
        // The intent must carry a data URI, otherwise this throws.
        Uri data = getIntent().getData();
        String title = data.getQueryParameter("title");
        // isEmpty treats a missing and an empty title alike; with no title the targetId is shown.
        getSupportActionBar().setTitle(TextUtils.isEmpty(title) ? data.getQueryParameter("targetId") : title);
    }

    @Override
    public void finishSelf() {
        finish();
    }
}
