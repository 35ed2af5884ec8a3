/*
 * Runs a Runnable on the main thread: at once if the caller is already on it, otherwise by posting
 * it to a shared main-looper Handler.
 */
package com.velrodor.base.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when already on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers detects the main thread; posting from the main thread would delay the
        // work until later in its queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
