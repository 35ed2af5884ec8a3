/*
 * Queues statistics records for posting on the handler inherited from StatisticsBase. Report
 * methods join a group and labels into one label and choose a type code. sendRecord then packs
 * bid, key, type, name and value into ContentValues on a pooled or new task. reportOnce and
 * reportTime work as a pair: the first stores a start time under an id derived from the key, and
 * the second removes it and reports the elapsed milliseconds as a TAF_TIME count.
 */
package com.velrodor.taf.model;

import android.content.ContentValues;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.taf.util.ContextUtil;

/**
 * 行为统计辅助类
 */
public final class StatReporter extends StatisticsBase {

    /**
     * Shared by all instances; only reportOnce and reportTime check it, and both return at once
     * while it is false.
     */
    private static boolean enabled = false;

    private final String bid;
    /**
     * Maps a key-derived id to a start time from elapsedRealtime; every access is synchronized on
     * the map itself.
     */
    private final SparseArray<Long> lastReportTimes;

    public StatReporter(Context ctx) {
        this(ctx, "");
    }

    public StatReporter(Context ctx, String bid) {
        super(ctx);
        this.bid = TextUtils.isEmpty(bid) ? "stock" : bid;
        this.lastReportTimes = new SparseArray<>();
    }

    /**
     * 上报事件统计
     */
    public void reportClick(String group, String[] labels) {
        reportNamed("TAF_UI_CLICK", group, labels);
    }

    /**
     * 上报一次事件
     */
    public void reportNamed(String key, String group, String[] labels) {
        report(key, group, labels, 1);
    }

    /**
     * 上报事件的值
     */
    public void report(String key, String group, String[] labels, int value) {
        String label = joinNames(group, labels);
        // Type 4 when a label is present, 2 otherwise; the count methods below use 3 and 1.
        int type = !TextUtils.isEmpty(label) ? 4 : 2;
        sendRecord(key, type, label, value);
    }

    /**
     * Example: ("btn", ["ok","x"]) gives "btn_ok_x"; a null or empty array returns name unchanged,
     * even when it is null.
     */
    private String joinNames(String name, String[] names) {
        String ret = name;
        if (names != null && names.length > 0) {
            int count = names.length;
            StringBuilder sb = new StringBuilder(32);
            sb.append(name);
            for (int i = 0; i < count; i++) {
                sb.append('_');
                sb.append(names[i]);
            }
            ret = sb.toString();
        }
        return ret;
    }

    public void reportCount(String key, String group, int value) {
        reportWithNames(key, group, null, value);
    }

    public void reportWithNames(String key, String group, String[] labels, int value) {
        String label = joinNames(group, labels);
        int type = !TextUtils.isEmpty(label) ? 3 : 1;
        sendRecord(key, type, label, value);
    }

    private void sendRecord(String key, int type, String label, int value) {
        if (TextUtils.isEmpty(key)) {
            // An empty key throws an unchecked exception before any task is taken from the pool.
            throw new RuntimeException("key is empty");
        }
        StatisticsTask task = taskPool.acquire();
        if (task == null) {
            task = new StatisticsTask();
        }
        ContentValues v = new ContentValues(5);
        v.put("bid", bid);
        v.put("key", key);
        v.put("type", type);
        v.put("name", label);
        v.put("value", value);
        task.setData(context, "statistics", v);
        handler.post(task);
    }

    /**
     * Example: ("ui", "open", null, "5") gives "ui/open/5"; an empty label or value is left out.
     */
    private String buildKey(String category, String action, String label, String value) {
        StringBuilder b = new StringBuilder(32);
        b.append(category).append('/').append(action);
        if (!TextUtils.isEmpty(label)) {
            b.append('/').append(label);
        }
        if (!TextUtils.isEmpty(value)) {
            b.append('/').append(value);
        }
        return b.toString();
    }

    public void reportTime(String category, String action, String label, String value, int appId, int timeType) {
        if (!enabled || TextUtils.isEmpty(action)) {
            return;
        }
        String key = buildKey(category, action, label, value);
        int id = key.hashCode() + appId * 31;
        long now = SystemClock.elapsedRealtime();
        long lastTime = -1;
        synchronized (lastReportTimes) {
            int index = lastReportTimes.indexOfKey(id);
            if (index >= 0) {
                long time = lastReportTimes.valueAt(index);
                // Removing the entry means one reportOnce allows at most one timed report.
                lastReportTimes.removeAt(index);
                lastTime = time;
            }
        }
        if (lastTime >= 0) {
            // Example: a start of 3200 and now of 5000 reports 1800; the label ends with
            // ContextUtil's app id, not the appId argument, plus timeType.
            reportCount("TAF_TIME", key + "|" + ContextUtil.getAppId(this.context) + "|" + timeType, (int) (now - lastTime));
        }
    }

    public void reportOnce(String category, String action, String label, String value, int appId) {
        if (!enabled || TextUtils.isEmpty(action)) {
            return;
        }
        String key = buildKey(category, action, label, value);
        int id = key.hashCode() + appId * 31;
        synchronized (lastReportTimes) {
            int index = lastReportTimes.indexOfKey(id);
            // A repeat call keeps the first start time until reportTime consumes it.
            if (index >= 0) { // 已经上报过
                return;
            }
            lastReportTimes.put(id, SystemClock.elapsedRealtime());
        }
    }
}
