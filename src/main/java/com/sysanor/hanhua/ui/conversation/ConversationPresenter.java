/*
 * Presenter for the conversation screen, scoped per activity; its constructor keeps the
 * BaseActivity handed in by injection, which is the only state it holds.
 */
package com.sysanor.hanhua.ui.conversation;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

@PerActivity
public class ConversationPresenter implements ConversationContract.Presenter {
    private BaseActivity activity;

    @Inject
    public ConversationPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attachView(@NonNull ConversationContract.View view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void gotoUserInfo() {

    }
}
