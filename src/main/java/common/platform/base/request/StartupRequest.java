/*
 * Counts app starts in the "user_data" preferences: it reads the stored count (0 when absent),
 * adds one, saves the new count with the current wall-clock time in ms, then passes the count to
 * the callback.
 */
package common.platform.base.request;

import android.content.Context;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import feature.app.domain.module.startup.callback.StartupCallback;

/**
 * Records an app start (count and time of the last one) and reports it to the callback.
 */
public class StartupRequest {

    public static void send(Context context, StartupCallback callback, Object extra) {
        // With nothing stored yet, the first start saves and reports 1.
        int count = SharedPreferenceUtils.getPreference("user_data", "startup_count", 0) + 1;
        SharedPreferenceUtils.setPreference("user_data", "startup_count", count);
        SharedPreferenceUtils.setPreference("user_data", "startup_last_time", System.currentTimeMillis());
        if (callback != null) {
            callback.onStartup(count);
        }
    }
}
