/*
 * A plain view standing in for AMap's map. It fills a flat colour instead of map tiles, pans on a
 * one-finger drag and has no zoom gesture. AMap's own view renders tiles and zooms on pinch and
 * double tap.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's MapView (the AMap map SDK needs its native renderer, which can't load here): a
 * plain view with no tiles that draws the markers and the my-location dot at their projected points,
 * pans the camera when dragged and clicks the topmost marker under a tap.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pinSize;
    private boolean loaded;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pinSize = 20 * context.getResources().getDisplayMetrics().density;
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CAMERA)) {
            double[] camera = savedInstanceState.getDoubleArray(STATE_CAMERA);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    public void onResume() {
        map.activateLocation();
    }

    public void onPause() {
        map.deactivateLocation();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    public void onDestroy() {
        map.deactivateLocation();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // AMap reports the map as loaded once its tiles have loaded. This view reports it once,
        // posted after its first layout with a non-zero size.
        if (!loaded && getWidth() > 0 && getHeight() > 0) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.loaded();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(lastX - x, lastY - y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.panFinished();
                } else {
                    tap(x, y);
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = new ArrayList<>(map.markers());
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerOptions options = markers.get(i).getOptions();
            if (bounds(projection.toScreenLocation(markers.get(i).getPosition()), options.getIcon(),
                    options.getAnchorU(), options.getAnchorV()).contains(x, y)) {
                map.markerTapped(markers.get(i));
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF2EFE9);
        Projection projection = map.getProjection();
        Location myLocation = map.myLocation();
        if (myLocation != null) {
            Point point = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            draw(canvas, point, map.myLocationIcon(), 0.5f, 0.5f, 0xFF1E88E5);
        }
        for (Marker marker : map.markers()) {
            MarkerOptions options = marker.getOptions();
            draw(canvas, projection.toScreenLocation(marker.getPosition()), options.getIcon(),
                    options.getAnchorU(), options.getAnchorV(), 0xFFE53935);
        }
    }

    /** An icon at its anchor, or a round pin of the given colour when there is no icon image. */
    private void draw(Canvas canvas, Point point, BitmapDescriptor icon, float anchorU, float anchorV, int pinColor) {
        RectF bounds = bounds(point, icon, anchorU, anchorV);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(getContext());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } else {
            paint.setColor(pinColor);
            canvas.drawOval(bounds, paint);
        }
    }

    private RectF bounds(Point point, BitmapDescriptor icon, float anchorU, float anchorV) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(getContext());
        float width = bitmap != null ? bitmap.getWidth() : pinSize;
        float height = bitmap != null ? bitmap.getHeight() : pinSize;
        float left = point.x - anchorU * width;
        float top = point.y - anchorV * height;
        return new RectF(left, top, left + width, top + height);
    }
}
