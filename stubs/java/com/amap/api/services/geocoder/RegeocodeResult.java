package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's RegeocodeResult (AMap's geocoding server can't be had here).
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
