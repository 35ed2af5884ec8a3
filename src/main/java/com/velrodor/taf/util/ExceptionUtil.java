/*
 * Forwards log lines and exceptions to a crash-reporting library that is looked up by reflection
 * on first use, so callers work whether or not that library is present. Each public method first
 * calls loadBuglyMethods, which resolves the two static methods once. Any lookup or invoke failure
 * sets enabled to false, and after that every call returns without doing anything. The short log
 * and report methods only forward to the longer-named ones; log passes an empty tag.
 */
package com.velrodor.taf.util;

import java.lang.reflect.Method;

public final class ExceptionUtil {

    private static volatile boolean initialized = false;
    private static volatile boolean enabled = true;

    private static Method bugLogMethod;
    private static Method crashReportMethod;

    /**
     * initialized is set before the lookups run, so a lookup that fails is never retried; if
     * either class is missing, logging and reporting both stay off.
     */
    private static void loadBuglyMethods() {
        if (initialized) {
            return;
        }
        initialized = true;

        try {
            Class<?> clz = Class.forName("com.tencent.bugly.crashreport.BuglyLog");
            bugLogMethod = clz.getDeclaredMethod("e", String.class, String.class);
            bugLogMethod.setAccessible(true);
            clz = Class.forName("com.tencent.bugly.crashreport.CrashReport");
            crashReportMethod = clz.getDeclaredMethod("postCatchedException", Throwable.class);
            crashReportMethod.setAccessible(true);
        } catch (Throwable e) {
            enabled = false;
        }
    }

    public static void logToBugly(String tag, String msg) {
        loadBuglyMethods();

        if (!enabled) {
            return;
        }
        try {
            if (bugLogMethod != null) {
                bugLogMethod.invoke(null, tag, msg);
            }
        } catch (Throwable e) {
            enabled = false;
        }
    }

    public static void reportError(String msg) {
        loadBuglyMethods();

        if (!enabled) {
            return;
        }

        try {
            if (crashReportMethod != null) {
                // A plain message is wrapped in an IllegalStateException because the reporting
                // method accepts only a Throwable.
                crashReportMethod.invoke(null, new IllegalStateException(msg));
            }
        } catch (Throwable e) {
            enabled = false;
        }
    }

    public static void reportThrowable(Throwable t) {
        loadBuglyMethods();

        if (!enabled) {
            return;
        }

        try {
            if (crashReportMethod != null) {
                crashReportMethod.invoke(null, t);
            }
        } catch (Throwable e) {
            enabled = false;
        }
    }

    public static void log(String msg) {
        logToBugly("", msg);
    }

    public static void report(String msg) {
        reportError(msg);
    }

    public static void report(Throwable t) {
        reportThrowable(t);
    }
}
