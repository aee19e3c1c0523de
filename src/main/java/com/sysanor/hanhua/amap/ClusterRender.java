/*
 * Returns the drawable to show for a cluster with the given item count.
 */
package com.sysanor.hanhua.amap;

import android.graphics.drawable.Drawable;

public interface ClusterRender {
	/**
	 * 对marker渲染
	 */
	public Drawable getDrawAble(int clusterNum);
}
