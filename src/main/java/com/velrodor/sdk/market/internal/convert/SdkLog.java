/*
 * Formats a title plus an optional payload and passes it to AppLog under the fixed tag
 * "UPMarketSDK". The Object variants of info and error do the formatting, and the String[]
 * overload joins the array first. The remaining methods only forward: log and debug go to info,
 * and warn and logError go to error.
 */
package com.velrodor.sdk.market.internal.convert;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.log.AppLog;

public final class SdkLog {
    public static void info(Context ctx, String title, Object data) {
        // The payload's toString is appended in brackets, so title "load" with data 42 gives "load
        // [42]"; a null or empty string logs the title alone.
        String log = (data != null ? data.toString() : null);
        if (TextUtils.isEmpty(log)) {
            AppLog.info(ctx, "UPMarketSDK", title, true);
        } else {
            AppLog.info(ctx, "UPMarketSDK", title + " [" + log + "]", true);
        }
    }

    public static void error(Context ctx, String title, Object data) {
        String log = (data != null ? data.toString() : null);
        if (TextUtils.isEmpty(log)) {
            AppLog.error(ctx, "UPMarketSDK", title, true);
        } else {
            AppLog.error(ctx, "UPMarketSDK", title + " [" + log + "]", true);
        }
    }

    public static void info(Context ctx, String title, String[] list) {
        info(ctx, title, join(list));
    }

    public static void log(Context ctx, String title, Object data) {
        info(ctx, title, data);
    }

    public static void log(Context ctx, String title, String[] list) {
        info(ctx, title, list);
    }

    public static void debug(Context ctx, String title, Object data) {
        info(ctx, title, data);
    }

    public static void warn(Context ctx, String title, Object data) {
        error(ctx, title, data);
    }

    public static void logError(Context ctx, String title, Object data) {
        error(ctx, title, data);
    }

    /**
     * Each item is followed by "|", so {"a","b"} becomes "a|b|", and a null item appends "null"; a
     * null or empty array gives "", so only the title is logged.
     */
    private static String join(String[] list) {
        if (list == null || list.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            sb.append(item).append("|");
        }
        return sb.toString();
    }
}
