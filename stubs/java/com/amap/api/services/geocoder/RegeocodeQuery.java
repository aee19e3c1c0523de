package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap search's RegeocodeQuery (AMap's geocoding server can't be had here): the point to
 * name. The stand-in names the district containing the point, so the radius (for nearby places) and the
 * coordinate type (the app passes AMap's own) play no part.
 */
public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
