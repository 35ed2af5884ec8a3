/*
 * Runs statistics inserts on one low-priority background thread shared by every subclass instance.
 * Each StatisticsBase keeps the application context and a Handler on that thread. Callers fill a
 * StatisticsTask from the pool and post it; the task writes its values through TafProviderClient
 * and then returns itself to the pool.
 */
package com.velrodor.taf.model;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.util.Pools;

import com.velrodor.taf.TafProviderClient;
import com.velrodor.taf.util.ContextUtil;

/**
 * 统计基类：在共享的后台线程中写入统计记录。
 */
public class StatisticsBase {
    private static final HandlerThread thread = new HandlerThread("TAFStatistics");

    static {
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    static class StatisticsTask implements Runnable {

        Context context;
        String path;
        /**
         * Reused across runs, so setData adds to an empty set only because reset() clears it after
         * each run.
         */
        final ContentValues values = new ContentValues(7);

        public void setData(Context context, String path, ContentValues data) {
            this.context = context;
            this.path = path;
            if (data != null) {
                values.putAll(data);
            }
        }

        @Override
        public void run() {
            try {
                TafProviderClient.insert(context, "statistics", path, values);
            } finally {
                reset();
                taskPool.release(this);
            }

        }

        public void reset() {
            context = null;
            path = null;
            values.clear();
        }
    }
    static final Pools.SynchronizedPool<StatisticsTask> taskPool = new Pools.SynchronizedPool<>(64);
    final Context context;
    final Handler handler;

    StatisticsBase(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = ContextUtil.getAppContext(context);

        // Every instance posts to the same looper, so all inserts run one at a time in posting
        // order.
        handler = new Handler(thread.getLooper());
    }
}
