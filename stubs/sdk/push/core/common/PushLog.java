// Stands in for the push SDK's log switch (the SDK is not in this build); writes to logcat.
package sdk.push.core.common;

import android.util.Log;

public class PushLog {
    private static boolean enabled;

    public static void setLogEnabled(boolean on) {
        enabled = on;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
