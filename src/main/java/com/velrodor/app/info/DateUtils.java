/*
 * Day-level date helpers that use the default time zone. isSameDay compares calendar fields,
 * formatDate gives a dashed date, and daysAfter and daysBefore shift a date by whole days and
 * return it as the number yyyyMMdd.
 */
package com.velrodor.app.info;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day-level date helpers in the default time zone.
 */
public final class DateUtils {
    /**
     * yyyyMMdd, the date form of trade queries. Shared and not thread-safe.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Two times match when both year and day of year agree. Late evening and early next
        // morning differ by a few hours but still count as different days.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * News flashes are grouped by day.
     */
    public static boolean isSameTimeGroup(long time1, long time2) {
        return isSameDay(time1, time2);
    }

    public static String formatDate(Date date) {
        // A new formatter per call keeps this method usable from any thread, unlike the shared
        // dateFormat.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * The day that many days before date, as the number yyyyMMdd.
     */
    public static long daysBefore(Date date, int days) {
        // Implemented as daysAfter with the count negated, so days 3 means three days earlier.
        return daysAfter(date, -days);
    }

    public static long daysAfter(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries across month and year ends, so -1 applied to the first of a month
        // gives the last day of the previous month.
        c.add(Calendar.DATE, days);
        // Locale.US keeps the digits ASCII, so parseLong never meets locale-specific numerals. The
        // result is an eight-digit number such as yyyyMMdd read as a long.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime()));
    }
}
