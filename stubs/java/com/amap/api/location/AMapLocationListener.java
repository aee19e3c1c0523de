package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (AMap's location SDK needs a device fix and AMap's key server,
 * neither of which exists here).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
