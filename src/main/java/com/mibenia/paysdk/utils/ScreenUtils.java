/*
 * Caches display width, height and density from the first non-null context passed to init, and
 * converts between dp and px with that density, adding 0.5 before truncating.
 */
package com.mibenia.paysdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    private static boolean initialized = false;

    public static void init(Context context) {
        // Later calls keep the first values, so width and height are not refreshed after a
        // rotation.
        if(initialized) {
            return;
        }
        if(context == null) {
            return;
        }
        initialized = true;
        Context app = context.getApplicationContext();
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static int dpToPx(float dp) {
        // With density 2, 10 dp gives (int)20.5 = 20; before init density is 0, so dpToPx returns
        // 0 and pxToDp of a positive value gives Integer.MAX_VALUE.
        return (int)((dp * density) + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int)((px / density) + 0.5f);
    }
}
