/*
 * LinearLayout that becomes vertical at construction by calling its own onShow; onHide and the
 * two-argument setBackground have empty bodies.
 */
package com.mibenia.paysdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.mibenia.paysdk.app.ViewUpdateListener;

public class VerticalLayout extends LinearLayout implements ViewUpdateListener{
	public VerticalLayout(Context context) {
		super(context);
		onShow();
		onHide();
	}

	@Override
	public void onShow() {
		setOrientation(LinearLayout.VERTICAL);
	}

	@Override
	public void onHide() {
	}

	@Override
	public void setBackground(View v, Drawable d) {
				
	}	
	
}
