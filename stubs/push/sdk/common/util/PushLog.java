// Stands in for the push SDK's log switch (the SDK is not in this build); writes to logcat.
package push.sdk.common.util;

import android.util.Log;

public class PushLog {
    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
