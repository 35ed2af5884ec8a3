// Stands in for the push SDK's manager as the kpush receiver calls it (the SDK is not in this build).
package push.sdk.common.manager;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import socket.client.core.PushClient;

public class PushManager {
    public static PushClient pushClient;
    public static boolean isStopSelf;
    public static Context pushContext;

    public static void setAlias(String firstAlias, String secondAlias) {
    }

    /** Whether a process of this app is in the foreground. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo p : list) {
                if (p.processName.equals(context.getPackageName())
                        && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
