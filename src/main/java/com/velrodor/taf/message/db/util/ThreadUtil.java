/*
 * Posts message results to the main thread through one shared Handler on the main Looper.
 */
package com.velrodor.taf.message.db.util;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.message.ResultCallback;

import java.util.List;

/**
 * Delivers message results on the main thread.
 */
public final class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void deliverResult(final ResultCallback<T> callback, final boolean isSuccess, final List<T> result) {
        // A null callback causes nothing to be posted.
        if (callback == null) {
            return;
        }
        // The callback always runs later in the main queue, even when deliverResult is called on
        // the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(isSuccess, result);
            }
        });
    }
}
