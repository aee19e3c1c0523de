/*
 * Pairs a width rule with a height rule and resolves them against the display's widthPixels and
 * heightPixels. The Build overloads differ in which axis takes a length value. An axis built
 * without a value accepts only MATCH or WRAP.
 */
package com.sysanor.hanhua.dialog.base;

import android.util.DisplayMetrics;

public class LayoutSizeStyle {
    /**
     * Set only through Build, so both rules are present whenever a built instance is used.
     */
    LayoutLengthStyle mWidthStyle;
    LayoutLengthStyle mHeightStyle;

    /**
     * For example, a 0.9 ratio width on a 1080 px wide display returns 972.
     */
    public int getWidth(DisplayMetrics dm) {
        return mWidthStyle.getLength(dm.widthPixels);
    }

    public int getHeight(DisplayMetrics dm) {
        return mHeightStyle.getLength(dm.heightPixels);
    }

    public static class Build {
        // w style h style
        public static LayoutSizeStyle build(int wStyle, int hStyle) {
            LayoutSizeStyle model = new LayoutSizeStyle();
            model.mWidthStyle = LayoutLengthStyle.Build.build(wStyle);
            model.mHeightStyle = LayoutLengthStyle.Build.build(hStyle);
            return model;
        }

        // w style ratio h style
        public static LayoutSizeStyle build(int wStyle, float wRatio, int hStyle) {
            LayoutSizeStyle model = new LayoutSizeStyle();
            model.mWidthStyle = LayoutLengthStyle.Build.build(wStyle, wRatio);
            model.mHeightStyle = LayoutLengthStyle.Build.build(hStyle);
            return model;
        }

        // w style h style hRatio
        public static LayoutSizeStyle build(int wStyle, int hStyle, float hRatio) {
            LayoutSizeStyle model = new LayoutSizeStyle();
            model.mWidthStyle = LayoutLengthStyle.Build.build(wStyle);
            model.mHeightStyle = LayoutLengthStyle.Build.build(hStyle, hRatio);
            return model;
        }

        // w style ratio h style hRatio
        public static LayoutSizeStyle build(int wStyle, float wRatio, int hStyle, float hRatio) {
            LayoutSizeStyle model = new LayoutSizeStyle();
            model.mWidthStyle = LayoutLengthStyle.Build.build(wStyle, wRatio);
            model.mHeightStyle = LayoutLengthStyle.Build.build(hStyle, hRatio);
            return model;
        }
    }
}
