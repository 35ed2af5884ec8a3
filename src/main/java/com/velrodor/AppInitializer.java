/*
 * Identifies the main process by finding this pid among the running app processes and comparing
 * that process's name with the package name.
 */
package com.velrodor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

/**
 * 进程相关的初始化判断
 */
public class AppInitializer {

    /**
     * 当前进程是否为主进程（进程名与包名相同）
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list counts as not main, so setup limited to the main
        // process is skipped.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return TextUtils.equals(info.processName, context.getPackageName());
            }
        }
        // A pid that is not in the list also gives false.
        return false;
    }
}
