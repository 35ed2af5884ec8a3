/*
 * Stateless Android helpers. They resolve the application context (three entry points share one
 * lookup) and read the package's version and the MD5 of its signing certificate. They also
 * register a non-exported broadcast receiver across API levels, style the status bar, and check or
 * open notification settings. The version and signature readers catch every exception and return
 * an empty string, so callers always get a string back.
 */
package com.velrodor.app.info;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.security.MessageDigest;

/**
 * Application context, package info, receiver registration and window helpers.
 */
public final class ActivityUtils {

    /**
     * Falls back to the passed context when getApplicationContext() returns null, so a non-null
     * argument never gives a null result.
     */
    public static Context getAppContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /**
     * Delegates to getAppContext and so shares its null fallback; asApplication below does the
     * same.
     */
    public static Context getApplicationContext(Context context) {
        return getAppContext(context);
    }

    public static Context asApplication(Context context) {
        return getAppContext(context);
    }

    /**
     * Null when the context is not attached to an Application.
     */
    public static Application getApplication(Context context) {
        // If the fallback returned a context that is not an Application, the result is null.
        Context app = getAppContext(context);
        return app instanceof Application ? (Application) app : null;
    }

    /**
     * Returns "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks only for basic package info.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Package name and version, e.g. "datong.fennovik.android.phone;1.0".
     */
    public static String getClientInfo(Context context) {
        // getVersionName never throws, so a failed version lookup still yields the package name
        // followed by a bare semicolon.
        return context.getPackageName() + ";" + getVersionName(context);
    }

    /**
     * MD5 of the installed package's first signing certificate, as 32 upper-case hex characters.
     * Returns "" when the package has no signature to read.
     */
    @SuppressWarnings("deprecation")
    public static String getAppSign(Context context) {
        try {
            // GET_SIGNATURES is deprecated, hence the suppression above. Only signatures[0] is
            // hashed, so any further certificates do not affect the result.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder(digest.length * 2);
            // b & 0xFF turns the signed byte into the range 0..255 so that %02X prints two digits;
            // for example, byte -1 becomes "FF". The 16 MD5 bytes therefore give 32 characters.
            for (byte b : digest) {
                builder.append(String.format("%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Registers a receiver for this app's own broadcasts, not exported: from API 33 by the flag,
     * below 33 by the app's signature permission, which stands in for it.
     */
    public static Intent registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // The returned Intent is the current sticky broadcast matching the filter, or null
            // when there is none, as registerReceiver defines.
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // The permission name is built from the package name; a broadcaster must hold that
            // permission for its intents to reach this receiver.
            return context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public static void setStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        // The system-bar-backgrounds flag must be set and translucent status cleared, or the
        // colour set below is not drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /**
     * Light mode draws dark status bar icons (API 23+).
     */
    public static void setStatusBarLightMode(Window window, boolean light) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        // Starts from the decor view's current flags so the other UI visibility bits are kept;
        // only the light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing NotificationManager is reported as enabled.
        return manager == null || manager.areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings, or its details page before API 26.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // Before API 26 the app details page is opened by a package URI instead of the per-app
        // notification screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // NEW_TASK allows starting from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no settings activity matches, the exception is dropped and nothing opens.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
