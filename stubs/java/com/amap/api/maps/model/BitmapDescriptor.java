package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AMap's BitmapDescriptor (the AMap map SDK needs its native renderer, so the map is a plain
 * view here): a marker image, a bitmap, a resource drawn when the map first needs it, or none for the
 * default pin the map draws itself.
 */
public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image, or null for the default pin. The map view passes its context to load a resource. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            Drawable drawable = context.getResources().getDrawable(resourceId);
            int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
