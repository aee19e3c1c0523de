/*
 * Formats epoch milliseconds as text in the device's default time zone, building a new formatter
 * per call so no formatter state is shared between threads.
 */
package com.ixvafen.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class FormatUtil {

    /**
     * Date and time, e.g. "2017-06-01 12:05".
     */
    public static String defaultFormatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The day, e.g. "2017-06-01".
     */
    public static String formatDayDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
