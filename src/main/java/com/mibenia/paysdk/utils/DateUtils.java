/*
 * Formats epoch milliseconds with a caller-supplied pattern, using Locale.CHINA for
 * locale-dependent text.
 */
package com.mibenia.paysdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDate(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        String retval = "";
        // An invalid pattern makes SimpleDateFormat throw; it is printed and an empty string is
        // returned.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            retval = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retval;
    }
}
