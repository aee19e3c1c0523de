package com.sysanor.hanhua.amap;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Callback for taps on a cluster marker on the map.
 */
public interface ClusterClickListener {
	/**
	 * 响应聚合点的点击事件
	 * @param marker
	 * @param clusterItems
	 */
	public void onClick(Marker marker, List<ClusterItem> clusterItems);
}
