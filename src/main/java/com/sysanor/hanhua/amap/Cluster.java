package com.sysanor.hanhua.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of items drawn as one marker, centred on its first item.
 */
class Cluster {
	private LatLng mCenter;
	private List<ClusterItem> mItems = new ArrayList<ClusterItem>();
	private Marker mMarker;

	/**
	 * The centre stays the first item's position. Items added later never move it or the marker.
	 */
	Cluster(LatLng center) {
		mCenter = center;
	}

	void addClusterItem(ClusterItem item) {
		mItems.add(item);
	}

	int getClusterCount() {
		return mItems.size();
	}

	LatLng getCenterLatLng() {
		return mCenter;
	}

	void setMarker(Marker marker) {
		mMarker = marker;
	}

	Marker getMarker() {
		return mMarker;
	}
}
