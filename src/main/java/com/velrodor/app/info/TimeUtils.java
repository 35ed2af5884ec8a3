/*
 * Gives today's calendar date as a yyyyMMdd number, and tests through DateUtils whether two
 * timestamps fall on the same day.
 */
package com.velrodor.app.info;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today helpers in the default time zone.
 */
public final class TimeUtils {

    public static boolean isToday(long time, long now) {
        return DateUtils.isSameDay(time, now);
    }

    /**
     * Today as the number yyyyMMdd.
     */
    public static long getToday() {
        // SimpleDateFormat uses the default time zone, and Locale.US keeps the digits ASCII so
        // that parseLong succeeds.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }
}
