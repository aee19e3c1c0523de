/*
 * Builds a rounded dialog body in code: a centred question above two equal-width buttons, leave
 * and continue. It sets no click handling; the owner reaches both buttons through the getters and
 * attaches listeners there.
 */
package com.mibenia.paysdk.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenia.paysdk.config.Colors;
import com.mibenia.paysdk.utils.DrawableUtils;
import com.mibenia.paysdk.utils.ScreenUtils;

/**
 * Asks whether to leave the payment: "放弃支付" (getConfirmButton) or "继续支付" (getContinueButton).
 */
public class ConfirmDialogView extends LinearLayout {

	private final Button confirmButton;
	private final Button continueButton;

	public ConfirmDialogView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// setBackgroundDrawable is used because setBackground only exists from API 16.
		setBackgroundDrawable(DrawableUtils.createShapeDrawable(DrawableUtils.TYPE_ROUND_RECT));
		// Padding is given in dp and converted, so it keeps the same physical size on every
		// density.
		int pad = ScreenUtils.dpToPx(16);
		setPadding(pad, pad, pad, pad);

		TextView message = new TextView(context);
		message.setText("确定要放弃本次支付吗？");
		message.setTextColor(Colors.TEXT);
		message.setGravity(Gravity.CENTER);
		addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		confirmButton = new Button(context);
		confirmButton.setText("放弃支付");
		continueButton = new Button(context);
		continueButton.setText("继续支付");
		// Only the continue button gets the accent colour; the leave button keeps the default text
		// colour.
		continueButton.setTextColor(Colors.ACCENT);
		// Width 0 with weight 1 on each button splits the row in half, whatever the text lengths.
		buttons.addView(confirmButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(continueButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public Button getContinueButton() {
		return continueButton;
	}
}
