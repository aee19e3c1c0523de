/*
 * Builds one horizontal channel row in code: a fixed-size left icon, a title taking the remaining
 * width and a right icon sized to its image. It only lays the views out; callers fill them through
 * the three getters.
 */
package com.mibenia.paysdk.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenia.paysdk.config.Colors;
import com.mibenia.paysdk.utils.DrawableUtils;
import com.mibenia.paysdk.utils.ScreenUtils;

/**
 * Channel row: icon, title and a badge on the right.
 */
public class HeaderBar extends LinearLayout {

	private final ImageView leftIcon;
	private final TextView titleView;
	private final ImageView rightIcon;

	public HeaderBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundDrawable(DrawableUtils.createShapeDrawable(DrawableUtils.TYPE_SELECTOR));
		int pad = ScreenUtils.dpToPx(12);
		setPadding(pad, pad, pad, pad);
		// The left icon is 32 dp square, converted to pixels once and used for both sides.
		int icon = ScreenUtils.dpToPx(32);

		leftIcon = new ImageView(context);
		addView(leftIcon, new LayoutParams(icon, icon));
		titleView = new TextView(context);
		titleView.setTextColor(Colors.TEXT);
		// Reuses the row padding horizontally only, keeping the title clear of both icons.
		titleView.setPadding(pad, 0, pad, 0);
		// Width 0 with weight 1 lets the title absorb all free space, which pushes the right icon
		// to the end of the row.
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		rightIcon = new ImageView(context);
		addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public TextView getTitleView() {
		return titleView;
	}

	public ImageView getLeftIcon() {
		return leftIcon;
	}

	public ImageView getRightIcon() {
		return rightIcon;
	}
}
