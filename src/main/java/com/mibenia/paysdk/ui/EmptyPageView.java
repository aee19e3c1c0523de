package com.mibenia.paysdk.ui;

import android.content.Context;
import android.view.View;

/**
 * Blank page for screens that only pass a result on.
 */
public class EmptyPageView extends View {

	/**
	 * This draws nothing and has no children; it only needs a context.
	 */
	public EmptyPageView(Context context) {
		super(context);
	}
}
