package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (the AMap map SDK needs its native renderer, so the map is a plain view
 * here): the map's control switches, kept as set; this plain map draws no controls.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
