package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

/**
 * Stand-in for AMap's Marker (the AMap map SDK needs its native renderer, so the map is a plain view
 * here): a point on the map, or a point fixed on the screen after setPositionByPixels, drawn and tapped
 * through the MapView.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixels;
    private Animation animation;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    /** For a marker fixed on the screen, the map point now under it. */
    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    /** Fixes the marker at this screen point: it stays there when the camera moves. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        map.runOnDrawFrame();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Moves the marker on the screen from where it is towards the animation's target. */
    public void startAnimation() {
        final Projection projection = map.getProjection();
        final Point from = projection.toScreenLocation(getPosition());
        // Only a TranslateAnimation runs here, and any other type fails this cast; AMap also plays
        // alpha, scale and rotate animations.
        final Point to = projection.toScreenLocation(((TranslateAnimation) animation).getTarget());
        final boolean fixedOnScreen = pixels != null;
        ValueAnimator animator = animation.toAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                Point point = new Point(Math.round(from.x + (to.x - from.x) * f), Math.round(from.y + (to.y - from.y) * f));
                if (fixedOnScreen) {
                    pixels = point;
                } else {
                    position = projection.fromScreenLocation(point);
                }
                map.runOnDrawFrame();
            }
        });
        animator.start();
    }

    public void remove() {
        removed = true;
        map.runOnDrawFrame();
    }

    public boolean isRemoved() {
        return removed;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
