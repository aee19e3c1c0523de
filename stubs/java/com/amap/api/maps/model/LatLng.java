package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng (the AMap map SDK needs its native renderer, so the map is a plain view
 * here): a point in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    /** With isCheck the latitude is held to [-90, 90] and a longitude outside [-180, 180) wrapped into it. */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            latitude = Math.max(-90, Math.min(90, latitude));
            if (longitude < -180 || longitude >= 180) {
                longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
            }
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
