/*
 * Presenter for the edit screen. It keeps the injected BaseActivity and, once attachView runs, a
 * reference to the view. It carries no activity scope annotation.
 */
package com.sysanor.hanhua.ui.edit;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.ui.BaseActivity;

import javax.inject.Inject;

public class EditPresenter implements EditContract.Presenter {

    private EditContract.View mView;
    private BaseActivity baseActivity;
    @Inject
    public EditPresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void attachView(@NonNull EditContract.View view) {

        mView = view;
    }

    @Override
    public void detachView() {

    }
}
