package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Regions;

/**
 * Stand-in for AMap's AMapLocationClient (AMap's location SDK needs a device fix and AMap's key server,
 * neither of which exists here): a device whose fix is the system property {@code amap.location}
 * ("latitude,longitude"). startLocation reports on the main thread, once or every interval until stopped;
 * without the property it reports the SDK's "no fix" error 13. The address comes from the same region
 * table the geocoder stand-in uses.
 */
public class AMapLocationClient {
    private static final String FIX_PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    /**
     * The context is ignored here; AMap's client uses it to reach the device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String fix = System.getProperty(FIX_PROPERTY);
        if (fix == null) {
            location.setError(13, "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
            return location;
        }
        String[] latLng = fix.split(",");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        Regions.Region region = Regions.find(location.getLatitude(), location.getLongitude());
        if (option.needAddress && region != null) {
            location.setAddress(region.province, region.city, region.district, region.street);
        }
        return location;
    }
}
