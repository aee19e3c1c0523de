/*
 * Holds the settings for a styled dialog: the layout resource to inflate, how to size it, and
 * whether a tap outside it cancels. The static Build methods fill these in.
 */
package com.sysanor.hanhua.dialog.base;

public class BaseStyle {
    /**
     * -1 marks that no layout has been set.
     */
    public int mRes = -1;//资源ID
    public LayoutSizeStyle mSizeStyle;
    /**
     * The two-argument build leaves this true, so outside taps cancel by default.
     */
    public boolean mIsTouchCancel = true;

    public static class Build {
        public static BaseStyle build(int res, LayoutSizeStyle sizeStyle) {
            BaseStyle model = new BaseStyle();
            model.mRes = res;
            model.mSizeStyle = sizeStyle;
            return model;
        }

        public static BaseStyle build(int res, LayoutSizeStyle sizeStyle, boolean isTouchCancel) {
            BaseStyle model = new BaseStyle();
            model.mRes = res;
            model.mSizeStyle = sizeStyle;
            model.mIsTouchCancel = isTouchCancel;
            return model;
        }
    }
}
