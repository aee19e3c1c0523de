/*
 * Sizing rule for one dimension: a style code plus a length. getLength turns it into a
 * LayoutParams value, which is MATCH_PARENT, WRAP_CONTENT, a pixel count, or a fraction of the
 * screen length it is given. The Build methods normalise the inputs, so a stored rule always has a
 * known style and a length that is never negative.
 */
package com.sysanor.hanhua.dialog.base;

import android.view.ViewGroup;

public class LayoutLengthStyle {
    public static final int STYLE_MATCH = 0;
    public static final int STYLE_WRAP = 16;
    public static final int STYLE_WRAP_LIMIT_EXACT = 17;
    public static final int STYLE_WRAP_LIMIT_RATIO = 18;
    public static final int STYLE_EXACT = 32;
    public static final int STYLE_RATIO = 33;//屏幕宽/高*p
    /**
     * Defaults to MATCH with length 0, which is also what the Build methods fall back to.
     */
    public int mStyle = STYLE_MATCH;
    public float mLength = 0;// 像素值或屏幕比例

    /**
     * length is the screen size in pixels along this axis; a style not matched below returns 0.
     */
    public int getLength(int length) {
        int v = 0;
        if (mStyle == STYLE_MATCH) {
            v = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (STYLE_WRAP == mStyle) {
            v = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (STYLE_WRAP_LIMIT_EXACT == mStyle || STYLE_EXACT == mStyle) {
            v = (int) mLength;
        } else if (STYLE_WRAP_LIMIT_RATIO == mStyle || STYLE_RATIO == mStyle) {
            // The cast truncates, for example 1080 times 0.9 gives 972.
            v = (int) (length * mLength);
        }
        return v;
    }

    public static class Build {
        /**
         * Only MATCH and WRAP are kept; any other style, including RATIO or EXACT, becomes MATCH,
         * because this overload has no length to use.
         */
        public static LayoutLengthStyle build(int style) {

            LayoutLengthStyle model = new LayoutLengthStyle();
            if (style != STYLE_MATCH && STYLE_WRAP != style) {
                style = STYLE_MATCH;
            }
            model.mStyle = style;
            model.mLength = 0;
            return model;
        }

        /**
         * Exact lengths below 0 become 0, and ratios outside 0 to 1 become 0, so a ratio of 1.2
         * gives 0 px. An unknown style becomes MATCH.
         */
        public static LayoutLengthStyle build(int style, float v) {

            LayoutLengthStyle model = new LayoutLengthStyle();
            if (style != STYLE_MATCH && STYLE_WRAP != style) {
                if (style == STYLE_WRAP_LIMIT_EXACT || style == STYLE_EXACT) {
                    model.mStyle = style;
                    if (v >= 0) {
                        model.mLength = v;
                    } else {
                        model.mLength = 0f;
                    }
                } else if (style == STYLE_WRAP_LIMIT_RATIO || style == STYLE_RATIO) {
                    model.mStyle = style;
                    if (0f <= v && v <= 1f) {
                        model.mLength = v;
                    } else {
                        model.mLength = 0f;
                    }
                } else {
                    model.mStyle = STYLE_MATCH;
                    model.mLength = 0;
                }
            } else {
                model.mStyle = style;
                model.mLength = 0;
            }

            return model;
        }
    }

}
