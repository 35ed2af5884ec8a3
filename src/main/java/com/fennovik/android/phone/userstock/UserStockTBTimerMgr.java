/*
 * Uploads the local watchlist only when the "DATA_USER"/"isUserStockChange" flag is set, either
 * once on request or from a repeating main-thread timer. Each upload uses a new UserStockTBServer
 * built with the Activity last passed to getInstance. A completed upload clears the flag, so later
 * checks do nothing until the flag is set again.
 */
package com.fennovik.android.phone.userstock;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * Timed watchlist upload: while running, a changed local list ("DATA_USER"/"isUserStockChange")
 * is uploaded every five minutes.
 */
public class UserStockTBTimerMgr {
    private static final long PERIOD_MS = 5 * 60 * 1000;
    private static UserStockTBTimerMgr instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private boolean running;

    public static synchronized UserStockTBTimerMgr getInstance(Activity activity) {
        if (instance == null) {
            instance = new UserStockTBTimerMgr();
        }
        // Each call replaces the held Activity, so uploads always use the caller that asked most
        // recently.
        instance.activity = activity;
        return instance;
    }

    /**
     * Runs one check and then reposts itself, so after it starts it repeats every 300000 ms (5 ×
     * 60 × 1000) on the main thread.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            syncIfChanged(null);
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    /** timed: start the periodic upload; otherwise upload once now if the list changed. */
    public void startSync(boolean timed, UserStockTBServer.OnTBUpdateListener listener) {
        if (!timed) {
            syncIfChanged(listener);
        } else if (!running) {
            running = true;
            handler.postDelayed(tick, PERIOD_MS);
        }
    }

    private void syncIfChanged(final UserStockTBServer.OnTBUpdateListener listener) {
        if (!SharedPreferenceUtils.getPreference("DATA_USER", "isUserStockChange", false)) {
            return;
        }
        new UserStockTBServer(activity).startTBUpload(new UserStockTBServer.OnTBUpdateListener() {
            @Override
            public void onTBReqHqComplete() {
            }

            @Override
            public void onTBComplete() {
                // The flag is cleared only here. An upload that never completes leaves it set, so
                // the next check tries again. If the flag is already false, the caller's listener
                // is never called.
                SharedPreferenceUtils.setPreference("DATA_USER", "isUserStockChange", false);
                if (listener != null) {
                    listener.onTBComplete();
                }
            }
        });
    }
}
