/*
 * Supplies the map coordinate for each item that can be clustered.
 */
package com.sysanor.hanhua.amap;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem{
	/**
	 * 
	 * @return 点的坐标
	 */
	public LatLng getPosition();
}
