/*
 * Presenter tied to one view type; attachView and detachView bracket its use of the view.
 */
package com.ixvafen.common.ui;

import android.support.annotation.NonNull;

public interface BasePresenter<T extends BaseView> {

    void attachView(@NonNull T view);

    void detachView();
}
