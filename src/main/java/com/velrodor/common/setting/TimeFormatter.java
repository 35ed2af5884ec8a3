/*
 * Formats millisecond timestamps into short display strings whose detail depends on how far the
 * time is from now, and also gives a weekday name and a numeric timestamp. All patterns are static
 * SimpleDateFormat instances built once with the default locale and time zone. Every relative
 * choice compares against System.currentTimeMillis at call time.
 */
package com.velrodor.common.setting;

import android.content.Context;

import com.velrodor.app.info.DateUtils;
import com.velrodor.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 *
 */
public class TimeFormatter {
    private static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Digits only, most significant field first, so the parsed long sorts in time order.
     */
    private static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    private static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    /**
     * 是否是同一年
     *
     * @param time1 时间戳
     * @param time2 时间戳
     * @return True为同一年，False为不同年
     */
    public static Boolean isSameYear(long time1, long time2) {
        // Both years are read in the default time zone, so two instants near midnight at year end
        // can count as different years here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(time2));
        return (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR));

    }

    /**
     * 格式化新闻时间
     *
     * @param context 上下文
     * @param time    时间戳
     * @return 格式化后的时间字符串
     */
    public static String formatNewsTime(Context context, long time) {
        String dateStr;
        // Today shows the localized today label plus HH:mm, the current year shows MM-dd HH:mm,
        // and any other year shows yyyy-MM-dd HH:mm.
        if (DateUtils.isSameDay(time, System.currentTimeMillis())) {
            dateStr = context.getResources().getString(R.string.up_common_news_today) + " " + timeFormat.format(time);
        } else if (isSameYear(time, System.currentTimeMillis())) {
            dateStr = shortDateTimeFormat.format(time);
        } else {
            dateStr = dateTimeFormat.format(time);
        }
        return dateStr;
    }

    /**
     * 格式化中国日期
     *
     * @param time 时间戳
     * @return 格式化后的时间字符串
     */
    public static String formatChineseDate(long time) {
        String dateStr;
        // The year is dropped only for dates in the current year.
        if (isSameYear(time, System.currentTimeMillis())) {
            dateStr = monthDayFormat.format(time);
        } else {
            dateStr = fullDateFormat.format(time);
        }
        return dateStr;
    }

    /**
     * 获取日期的星期名称
     *
     * @param date 日期
     * @return 星期名称
     */
    public static String getWeekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK is read in the default time zone and mapped to the Chinese short day names.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.MONDAY) {
            return "周一";
        } else if (dayOfWeek == Calendar.TUESDAY) {
            return "周二";
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            return "周三";
        } else if (dayOfWeek == Calendar.THURSDAY) {
            return "周四";
        } else if (dayOfWeek == Calendar.FRIDAY) {
            return "周五";
        } else if (dayOfWeek == Calendar.SATURDAY) {
            return "周六";
        } else if (dayOfWeek == Calendar.SUNDAY) {
            return "周日";
        }
        return "";
    }

    /**
     * 获取当前的时间戳，格式为yyyyMMddHHmmss
     *
     * @return 时间戳
     */
    public static long getCurrentTimestamp() {
        // The 14 digits fit easily in a long, and a later moment always gives a larger number.
        return Long.parseLong(compactDateTimeFormat.format(new Date()));
    }
}
