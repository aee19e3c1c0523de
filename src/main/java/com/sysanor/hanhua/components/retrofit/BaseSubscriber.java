/*
 * Gives every API subscriber one error type and a toast helper for its text.
 */
package com.sysanor.hanhua.components.retrofit;

import android.content.Context;

import com.ixvafen.common.utils.ToastUtils;

import rx.Subscriber;

/**
 * Subscriber of API calls: every error arrives as a ResponseThrowable.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private final Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onError(Throwable e) {
        // Normalises any Throwable; a ResponseThrowable passes through as it is.
        onError(ExceptionHandle.handleException(e));
    }

    public abstract void onError(ExceptionHandle.ResponseThrowable e);

    protected void showError(ExceptionHandle.ResponseThrowable e) {
        // Shows the ResponseThrowable's message text as a short toast.
        ToastUtils.showShort(mContext, e.message);
    }
}
