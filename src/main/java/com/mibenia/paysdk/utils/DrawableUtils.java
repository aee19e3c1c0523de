/*
 * Builds drawables and bitmaps from asset files, and shape drawables in code. The two loaders open
 * an asset and decode it as a high-density resource, so Android scales it to the screen's density.
 * Each loader closes the stream in finally, and a failure is printed and gives null.
 * createShapeDrawable maps a TYPE constant to a new drawable and returns null for TYPE_NONE or any
 * unlisted value.
 */
package com.mibenia.paysdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.mibenia.paysdk.config.Colors;

import java.io.InputStream;

public class DrawableUtils {

    /**
     * Type codes for createShapeDrawable; TYPE_NONE and any value not listed here both return
     * null.
     */
    public static final int TYPE_NONE = 10000, TYPE_SELECTOR = 10001;

    public static final int TYPE_ROUND_RECT = 20001;

    public static Drawable loadDrawable(Context context, String path) {
        Drawable drawable = null;
        AssetManager am = context.getResources().getAssets();
        InputStream input = null;
        try {
            input = am.open(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            TypedValue value = new TypedValue();
            // Marking the source as DENSITY_HIGH (240 dpi) makes decoding scale to the device: on
            // a 480 dpi screen a 100 px wide asset becomes 200 px wide.
            value.density = DisplayMetrics.DENSITY_HIGH;
            // MANUFACTURER is compared case-sensitively, so only the exact string HTC on SDK below
            // 11 takes this branch.
            if(Build.VERSION.SDK_INT < 11 && "HTC".equals(Build.MANUFACTURER)) {
                // 旧版HTC设备直接解码，不按资源密度缩放
                Bitmap bitmap = BitmapFactory.decodeStream(input, null, opts);
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                // createFromResourceStream also detects nine-patch chunks and returns a
                // NinePatchDrawable for them.
                drawable = Drawable.createFromResourceStream(context.getResources(), value, input, null, opts);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
        return drawable;
    }


    /**
     * Uses the same density scaling as loadDrawable, without the HTC branch, and returns the
     * Bitmap itself; the result is null when opening fails.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        Bitmap bitmap = null;
        AssetManager am = context.getResources().getAssets();
        InputStream input = null;
        try {
            input = am.open(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            TypedValue value = new TypedValue();
            value.density = DisplayMetrics.DENSITY_HIGH;
            bitmap = BitmapFactory.decodeResourceStream(context.getResources(), value, input, null, opts);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public static Drawable createShapeDrawable(int type) {
        Drawable retval = null;
        switch (type) {
            // A state list uses the first entry whose states all match, so focused takes priority
            // over pressed, and a disabled view that is neither focused nor pressed gets
            // disabledDrawable.
            case TYPE_SELECTOR: {
                StateListDrawable stateDrawable = new StateListDrawable();

                GradientDrawable fillStroke = new GradientDrawable();
                fillStroke.setShape(GradientDrawable.RECTANGLE);
                fillStroke.setColor(Colors.BACKGROUND);
                // Corner radius is in raw pixels, not dp, so these 2 px corners, and the 16 px
                // ones below, look smaller on denser screens.
                fillStroke.setCornerRadius(2);
                GradientDrawable pressedDrawable = new GradientDrawable();
                pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                pressedDrawable.setColor(Colors.BORDER_GRAY);
                pressedDrawable.setCornerRadius(2);
                GradientDrawable disabledDrawable = new GradientDrawable();
                disabledDrawable.setShape(GradientDrawable.RECTANGLE);
                disabledDrawable.setColor(Colors.BACKGROUND);
                disabledDrawable.setCornerRadius(2);

                stateDrawable.addState(new int[]{android.R.attr.state_focused}, fillStroke);
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                // A negative attribute means the state must be absent, so this entry matches a
                // view that is not enabled.
                stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
                // A spec of {0} matches every state, so it is the fallback and must stay last; any
                // entry added after it would never be reached.
                stateDrawable.addState(new int[]{0}, fillStroke);
                retval = stateDrawable;
            }
            break;
            case TYPE_ROUND_RECT: {
                // White rectangle with 16 px corners, shared by no other type.
                GradientDrawable fillStroke = new GradientDrawable();
                fillStroke.setShape(GradientDrawable.RECTANGLE);
                fillStroke.setColor(Color.WHITE);
                fillStroke.setCornerRadius(16);
                retval = fillStroke;
            }
            break;
            case TYPE_NONE: {
            }
            break;
            default:
                break;
        }
        return retval;
    }
}
