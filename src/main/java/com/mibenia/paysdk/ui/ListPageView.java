/*
 * Vertical white panel with a fixed title above a ListView; the caller sets the adapter and
 * listeners through getListView.
 */
package com.mibenia.paysdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mibenia.paysdk.config.Colors;
import com.mibenia.paysdk.utils.ScreenUtils;

/**
 * Bottom sheet with a title and the channel list.
 */
public class ListPageView extends LinearLayout {

	private final ListView listView;

	public ListPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);

		TextView title = new TextView(context);
		title.setText("选择支付方式");
		title.setTextColor(Colors.TEXT);
		int pad = ScreenUtils.dpToPx(12);
		title.setPadding(pad, pad, pad, pad);
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		listView = new ListView(context);
		// A WRAP_CONTENT height makes the ListView measure its rows, so the panel grows with the
		// number of channels until the parent's height limits it.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public ListView getListView() {
		return listView;
	}
}
