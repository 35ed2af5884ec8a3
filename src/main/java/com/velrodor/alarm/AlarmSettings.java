/*
 * Reads and writes one long setting through ConfigStore and caches it in a static field after the
 * first read, where a missing stored value reads as 0. A write goes to the store only when the
 * value differs from the cache, and the cache changes only if the store reports success.
 */
package com.velrodor.alarm;

import android.content.Context;

import com.velrodor.alarm.db.ConfigStore;

public final class AlarmSettings {

    private static Long cachedCheckTime;

    public static long getCheckTime(Context context) {
        if (cachedCheckTime == null) {
            String checkTime = ConfigStore.getInstance(context).getValue("alarm_settings_check_time");
            // Long.parseLong throws NumberFormatException if the stored text is not a number, and
            // the cache then stays null.
            cachedCheckTime = checkTime != null ? Long.parseLong(checkTime) : 0L;
        }
        return cachedCheckTime;
    }

    public static void setCheckTime(Context context, long checkTime) {
        if (cachedCheckTime == null || cachedCheckTime != checkTime) {
            boolean result = ConfigStore.getInstance(context).putValue("alarm_settings_check_time", String.valueOf(checkTime));
            if (result) {
                cachedCheckTime = checkTime;
            }
        }
    }
}
