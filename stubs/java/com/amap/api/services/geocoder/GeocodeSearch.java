package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Regions;

/**
 * Stand-in for AMap search's GeocodeSearch (AMap's geocoding server can't be had here): a small reverse
 * geocoder over the stand-in region table. It answers later on the main thread, as the real one does
 * after its request: code 1000 with the district containing the point, or 1101 (an engine data error)
 * with an empty address when the point is in none.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NO_DATA = 1101;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Regions.Region region = Regions.find(query.point.getLatitude(), query.point.getLongitude());
                if (listener == null) {
                    return;
                }
                if (region == null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress("", "", "", "")), CODE_NO_DATA);
                } else {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(region.province,
                            region.city, region.district, region.township)), CODE_SUCCESS);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
