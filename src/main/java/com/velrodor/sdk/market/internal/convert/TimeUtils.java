/*
 * Converts an HHMMSS time into minutes past midnight.
 */
package com.velrodor.sdk.market.internal.convert;

/**
 * 时间相关的内部转换
 */
public class TimeUtils {

    /**
     * value 为 HHMMSS 形式的时间，返回自零点起的分钟数；isNextDay 时再加一天
     */
    public static short hhmmToMinutes(int value, boolean isNextDay) {
        // Seconds are dropped: 93015 gives 9 hours, 9*60 + 3015/100 = 570, and with isNextDay it
        // gives 570 + 1440 = 2010.
        int hours = value / 10000;
        int minutes = hours * 60 + (value - hours * 10000) / 100;
        if (isNextDay) {
            minutes += 24 * 60;
        }
        return (short) minutes;
    }
}
