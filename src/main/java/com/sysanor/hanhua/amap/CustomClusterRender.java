/*
 * Supplies the cluster icon drawable for ClusterOverlay. The bucket size is turned into pixels
 * here, and its intrinsic size later sizes the icon bitmap.
 */
package com.sysanor.hanhua.amap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Draws a cluster as a round badge: larger and warmer in colour as the cluster holds more points.
 */
public class CustomClusterRender implements ClusterRender {
	/**
	 * Pixels per dp, read once from the display.
	 */
	private float mDensity;

	public CustomClusterRender(Context context) {
		mDensity = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public Drawable getDrawAble(int clusterNum) {
		int color;
		int sizeDp;
		// Buckets are 1 → 30dp, 2–4 → 36dp, 5–9 → 42dp, and 10 or more → 48dp. Every colour has
		// alpha 0xCC, so the badge is partly see-through.
		if (clusterNum == 1) {
			color = 0xCC3F51B5;
			sizeDp = 30;
		} else if (clusterNum < 5) {
			color = 0xCC4CAF50;
			sizeDp = 36;
		} else if (clusterNum < 10) {
			color = 0xCCFF9800;
			sizeDp = 42;
		} else {
			color = 0xCCF44336;
			sizeDp = 48;
		}
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		drawable.getPaint().setColor(color);
		// Converts dp to pixels; for example, 36dp at density 2.0 gives 72 px.
		int size = Math.round(sizeDp * mDensity);
		drawable.setIntrinsicWidth(size);
		drawable.setIntrinsicHeight(size);
		return drawable;
	}
}
