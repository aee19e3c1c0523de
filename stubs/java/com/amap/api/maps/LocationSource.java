package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's LocationSource (the AMap map SDK needs its native renderer, so the map is a plain
 * view here): the app's supplier of fixes, activated by the map while my-location is enabled.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
