package com.ixvafen.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * String checks and formatting.
 */
public class StringUtils {

    /**
     * True for a mainland mobile number: 11 digits starting with 1 and a digit 3 to 9.
     */
    public static boolean isMobileNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The text with every occurrence of part shown in the colour.
     */
    public static CharSequence colorSpannableString(String text, String part, int color) {
        SpannableString spannable = new SpannableString(text);
        // An empty part would match at the same index forever, so it is skipped.
        if (!TextUtils.isEmpty(part)) {
            int index = text.indexOf(part);
            while (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), index, index + part.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes after the match, so overlaps are not coloured: in "aaa", "aa"
                // colours only the first two.
                index = text.indexOf(part, index + part.length());
            }
        }
        return spannable;
    }

    /**
     * The file extension of a path without the dot, or "" when it has none.
     */
    public static String getExtByPath(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, e.g. "a.b/c" gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }
}
