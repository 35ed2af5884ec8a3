/*
 * Static statistics front end: init stores the app key, and every resume, pause, page and event
 * call becomes a debug log line through log, which stays silent until init has set a non-empty
 * key. Calls made before init are dropped, not queued.
 */
package com.fennovik.android.phone;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Usage statistics facade (page starts/ends, events). The statistics SDK it fed is not part of
 * this build: events are only logged, and only after init was given an app key.
 */
public class KdsAgentMgr {
    private static final String TAG = "KdsAgentMgr";
    /**
     * Empty until init runs; a non-empty value is the only thing that lets log write.
     */
    private static String appKey = "";

    public static void init(Context context, String key, String channel) {
        // A null key is stored as empty, so log's length check never meets null and logging stays
        // off.
        appKey = key == null ? "" : key;
        Log.d(TAG, "init key=" + appKey + " channel=" + channel);
    }

    public static void openActivityDurationTrack(boolean open) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void onResume(Context context) {
        // context must not be null: its class name is read even when logging is off.
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        log("event " + eventId + " " + map + " = " + value);
    }

    private static void log(String msg) {
        if (appKey.length() > 0) {
            Log.d(TAG, msg);
        }
    }
}
