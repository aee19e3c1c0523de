/*
 * Dialog base that applies the theme_dialog style and keeps the context for subclasses. It turns
 * the platform show event into an overridable onShowed hook that subclasses use to work with views
 * created in onCreate.
 */
package com.sysanor.hanhua.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sysanor.hanhua.R;

public class BaseDialog extends Dialog {
    protected Context mContext;
    /**
     * Lets anonymous listeners in subclasses reach the dialog without qualifying this.
     */
    protected Dialog mDialog = this;

    public BaseDialog(Context context) {
        super(context, R.style.theme_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so onShowed fires on every show after the content exists;
        // calling setOnShowListener again later would replace this hook.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onShowed();
            }
        });
    }

    protected void onShowed() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
