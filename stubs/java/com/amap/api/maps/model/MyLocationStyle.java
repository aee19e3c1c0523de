package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle (the AMap map SDK needs its native renderer, so the map is a plain
 * view here): how the map shows and follows the user's own location.
 */
public final class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;
    private int myLocationType = 4;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    /** See AMap.setMyLocationType. */
    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    /** Fixes reach the map through its LocationSource at the source's own pace, so the interval has no use here. */
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
