/*
 * Estimates the server's current time from an HTTP date header. setIdentDateValue records the
 * header time together with a monotonic device timestamp, and getIdentDateValue adds the monotonic
 * time elapsed since then.
 */
package com.fennovik.common.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.http.Header;

public class IdentifyDateUtils {

    public static IdentifyDateUtils identifyDateUtils;
    /**
     * Milliseconds since the epoch; zero means no header has been recorded yet.
     */
    public static long serverTime;//当前服务器改天此时此刻时间
    public long serverNowTime = 0L;
    public long firstTime = 0L;

    public static IdentifyDateUtils getInstance() {
        if (identifyDateUtils == null) {
            identifyDateUtils = new IdentifyDateUtils();
        }
        return identifyDateUtils;
    }


    /**
     * 获取服务器时间
     */
    public long getIdentDateValue() {

        serverNowTime = calcuServerTime();

        return serverNowTime;


    }

    //时间=服务器时间+（当前时刻-收到响应头时刻）
    private long calcuServerTime() {
        // Before any header is recorded, the device wall clock is used.
        if (0 == serverTime) {
            return System.currentTimeMillis();
        }
        long now = SystemClock.elapsedRealtime();
        // Monotonic clock, unaffected by device clock changes: serverTime 1000, firstTime 500, now
        // 800 gives 1300.
        return serverTime + (now - firstTime);
    }

    public void setIdentDateValue(Header header) {

        if (header == null || TextUtils.isEmpty(header.getValue())) {
            firstTime = SystemClock.elapsedRealtime();
            serverTime = System.currentTimeMillis();
            return;
        }
        String s = header.getValue();
        // English locale so day and month names parse on any device language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        firstTime = SystemClock.elapsedRealtime();
        try {
            serverTime = sdf.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // If the header cannot be parsed, the device clock is used instead.
            serverTime = System.currentTimeMillis();
        }

    }


}
