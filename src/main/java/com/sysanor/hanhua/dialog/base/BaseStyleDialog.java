/*
 * Wraps a caller's layout in a full-screen frame. onCreate sets dialog_base_style as the content,
 * stretches the window to fill the screen, inflates the configured layout into the container, and
 * sizes the content and the container from the size style and the screen metrics. Taps on the
 * frame outside the container cancel the dialog when the style allows it. mContentView is ready
 * for subclasses only after onCreate.
 */
package com.sysanor.hanhua.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sysanor.hanhua.R;

public class BaseStyleDialog extends BaseDialog {
    private View _vMain;

    protected LinearLayout _vContainer;
    protected View mContentView;
    private BaseStyle mConfigModel;

    public BaseStyleDialog(Context context, BaseStyle configModel) {
        super(context);
        mConfigModel = configModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_style);
        // The window fills the screen so that the surrounding _vMain area can receive taps outside
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(mConfigModel.mIsTouchCancel);

        _vMain = findViewById(R.id._vMain);
        _vContainer = (LinearLayout) this
                .findViewById(R.id._vContainer);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        // Inflating with a null parent drops the root layout params from the XML; addView then
        // gives the view default LinearLayout params, which is why getLayoutParams below is not
        // null.
        mContentView = LayoutInflater.from(mContext).inflate(
                mConfigModel.mRes, null);
        _vContainer.addView(mContentView);

        ViewGroup.LayoutParams vl = mContentView.getLayoutParams();
        // Resolved against the screen size, for example a 0.9 ratio on a 1080 px width gives 972,
        // and a WRAP style gives WRAP_CONTENT.
        vl.width = mConfigModel.mSizeStyle.getWidth(dm);
        vl.height = mConfigModel.mSizeStyle.getHeight(dm);
        mContentView.setLayoutParams(vl);

        // The container gets the same size, so the only tappable area of _vMain is the space
        // outside the content.
        ViewGroup.LayoutParams vlp = _vContainer.getLayoutParams();
        vlp.width = mConfigModel.mSizeStyle.getWidth(dm);
        vlp.height = mConfigModel.mSizeStyle.getHeight(dm);
        _vContainer.setLayoutParams(vlp);

        _vMain.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfigModel.mIsTouchCancel) {
                    BaseStyleDialog.this.cancel();
                }
            }
        });

        // The empty listener makes the container clickable, so taps inside it are consumed and do
        // not reach _vMain and cancel the dialog.
        _vContainer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onShowed() {
        super.onShowed();
    }
}
