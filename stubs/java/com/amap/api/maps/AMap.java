/*
 * Imitates the map controller over a plain MapView. Camera, markers and listener slots are kept in
 * fields, and the package-private methods loaded, touched, panBy, panFinished and markerTapped are
 * the entry points for layout, touch, drag and marker-tap events. moveCamera clamps zoom to 3–20
 * and fires both camera callbacks at once, while a drag fires only onCameraChange until
 * panFinished. Each reported location is kept for drawing. It recentres the camera at the current
 * zoom unless the type is LOCATION_TYPE_LOCATE and a location has already been reported since
 * activation.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the AMap map SDK needs its native renderer, which can't load here,
 * so the map is a plain view): keeps the camera, markers, UI settings and listeners, and calls the app's
 * listeners as the map does: loaded once laid out, camera change and change-finish on every move, marker
 * click on a tap, LocationSource activation while my-location is enabled.
 */
public final class AMap {
    /** Centre on the first fix after activation only; any other type follows every fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final MapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean located;
    private int myLocationType = 4;
    private BitmapDescriptor myLocationIcon;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            if (myLocationType != LOCATION_TYPE_LOCATE || !located) {
                located = true;
                moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
            }
            runOnDrawFrame();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.position;
        camera = new CameraPosition(p.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom)), p.tilt, p.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
        runOnDrawFrame();
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        runOnDrawFrame();
        return marker;
    }

    /** The app passes moveToCenter false only: the camera stays. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        markers.clear();
    }

    /** The real map drops its downloaded tiles; this one has none. */
    public void removecache() {
    }

    /** Redraws the map view. */
    public void runOnDrawFrame() {
        view.invalidate();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
            myLocation = null;
            runOnDrawFrame();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationIcon = style.getMyLocationIcon();
        myLocationType = style.getMyLocationType();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    void activateLocation() {
        if (myLocationEnabled && locationSource != null && !locationActive) {
            locationActive = true;
            located = false;
            locationSource.activate(locationListener);
        }
    }

    void deactivateLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    void loaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void touched(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /** A drag: the map follows the finger by (dx, dy) pixels. */
    void panBy(float dx, float dy) {
        Point centre = new Point(Math.round(view.getWidth() / 2f + dx), Math.round(view.getHeight() / 2f + dy));
        camera = new CameraPosition(getProjection().fromScreenLocation(centre), camera.zoom, camera.tilt, camera.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        runOnDrawFrame();
    }

    void panFinished() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    void markerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    /** The markers still on the map, in the order they were added. */
    List<Marker> markers() {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).isRemoved()) {
                markers.remove(i);
            }
        }
        return markers;
    }

    Location myLocation() {
        return myLocation;
    }

    BitmapDescriptor myLocationIcon() {
        return myLocationIcon;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
