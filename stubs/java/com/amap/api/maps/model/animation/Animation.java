package com.amap.api.maps.model.animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for AMap's marker Animation (the AMap map SDK needs its native renderer, so the map is a plain
 * view here): a duration and an interpolator, run by the marker as an Android ValueAnimator.
 */
public abstract class Animation {
    private long duration = 500;
    private Interpolator interpolator = new LinearInterpolator();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Used by Marker.startAnimation: a 0..1 animator with this duration and interpolator. */
    public ValueAnimator toAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
