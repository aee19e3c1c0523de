package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's TranslateAnimation (the AMap map SDK needs its native renderer, so the map is a
 * plain view here): moves a marker towards a point by the interpolated fraction.
 */
public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
