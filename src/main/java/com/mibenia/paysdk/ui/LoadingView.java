/*
 * Centred rounded box with an indeterminate spinner above a message line; setMessage only changes
 * the text.
 */
package com.mibenia.paysdk.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibenia.paysdk.config.Colors;
import com.mibenia.paysdk.utils.DrawableUtils;
import com.mibenia.paysdk.utils.ScreenUtils;

/**
 * Spinner with a message.
 */
public class LoadingView extends LinearLayout {

	private final TextView messageView;

	public LoadingView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundDrawable(DrawableUtils.createShapeDrawable(DrawableUtils.TYPE_ROUND_RECT));
		int pad = ScreenUtils.dpToPx(20);
		setPadding(pad, pad, pad, pad);

		// The default ProgressBar style is the indeterminate spinner, so it animates without any
		// progress value.
		addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setTextColor(Colors.TEXT);
		// The message stays empty until setMessage is called, which must happen on the UI thread
		// like any view change.
		addView(messageView);
	}

	public void setMessage(String msg) {
		messageView.setText(msg);
	}
}
