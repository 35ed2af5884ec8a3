/*
 * Exits the app on a second back press within two seconds, or kills the process at once.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.os.Process;
import android.widget.Toast;

/**
 * Leaving the app from a root screen: back twice within two seconds exits.
 */
public class ExitConfirm {
    private static final long WINDOW_MS = 2000;
    /**
     * Static, so one timestamp is shared by every root screen. Its start value of 0 makes the
     * first press always show the hint.
     */
    private static long lastBack;

    public static void confirmExit(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBack < WINDOW_MS) {
            // Reset so that a third press starts a new two-second window instead of counting as
            // another confirmation.
            lastBack = 0;
            activity.finish();
        } else {
            lastBack = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    /** Ends the app at once (after a forced upgrade has been handed to the download service). */
    public static void finishProcess(Activity activity) {
        activity.finish();
        // Killing the process right after finish ends every other activity and service of the app
        // as well.
        Process.killProcess(Process.myPid());
    }
}
