package com.sysanor.hanhua.amap;

import com.amap.api.maps.model.LatLng;

/**
 * A titled point to cluster on the map (a user's location).
 */
public class RegionItem implements ClusterItem {
	private LatLng mLatLng;
	private String mTitle;

	/**
	 * The title is kept as given, null included. Clustering uses only the position.
	 */
	public RegionItem(LatLng latLng, String title) {
		mLatLng = latLng;
		mTitle = title;
	}

	@Override
	public LatLng getPosition() {
		return mLatLng;
	}

	public String getTitle() {
		return mTitle;
	}
}
