/*
 * Records page start and end events from the UI thread and queues them for storage on the shared
 * statistics thread. Only one page is open at a time: starting a page first ends the open one, and
 * ending any page other than the open one is ignored. Each event is written as a "statisticsEvent"
 * row through a pooled StatisticsTask, with type 0 for start and 1 for end. The lifecycle
 * callbacks do nothing.
 */
package com.velrodor.taf.model;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 页面统计：记录页面的开始与结束事件。
 */
public class PageStatistics extends StatisticsBase implements Application.ActivityLifecycleCallbacks {

    /**
     * Set by the constructor; until then every tracking call returns without doing anything.
     */
    private static volatile PageStatistics instance;
    /**
     * Path of the open page, or null when none is open; both tracking methods enforce the main
     * thread before touching it.
     */
    private static String currentPath;


    public static void trackPageStart(String path, String params) {
        if (instance == null) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Must be called in UI thread!");
        }

        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path is empty");
        }

        // Example: with "home" open, trackPageStart("detail", p) first sends an end event for
        // "home" with empty params, then a start event for "detail".
        if (!TextUtils.isEmpty(currentPath)) {
            trackPageEndSimple(currentPath);
        }

        currentPath = path;
        instance.sendEvent(path, params, 0);
    }

    public static void trackPageEnd(String path, String params) {
        if (instance == null) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Must be called in UI thread!");
        }
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path is empty");
        }

        // Only the open page can be ended, so a repeated or stale end call sends nothing.
        if (!TextUtils.equals(path, currentPath)) {
            return;
        }

        instance.sendEvent(path, params, 1);
        currentPath = null;

    }

    public static void trackPageEndSimple(String path) {
        trackPageEnd(path, "");
    }


    /**
     * Reuses a pooled task when one is free and builds a new one otherwise; the time is taken
     * here, at send time, while the row is written later on the handler thread.
     */
    private void sendEvent(String key, String value, int type) {
        StatisticsTask s = taskPool.acquire();
        if (s == null) {
            s = new StatisticsTask();
        }
        ContentValues values = new ContentValues(3);
        values.put("type", type);
        values.put("key", key);
        values.put("value", value);
        values.put("time", System.currentTimeMillis());

        s.setData(context, "statisticsEvent", values);
        handler.post(s);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    protected PageStatistics() {
        super(null);
        instance = this;
    }
}
