/*
 * Answers Android Context queries for the TAF client: the application context, the package name
 * and manifest meta-data, the permissions of this process, device identifiers and the state of the
 * active network. The network answers all come from a single lookup of ConnectivityManager's
 * active NetworkInfo. They therefore describe the same default network, and when there is none
 * they all report it as disconnected.
 */
package com.velrodor.taf.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Context, permission and network helpers of the TAF client. Every method tolerates a missing
 * service or permission and then answers "unknown" (false, 0, "" or null).
 */
public final class ContextUtil {

    public static Context getAppContext(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext() returns null.
        return app != null ? app : context;
    }

    /**
     * External storage root, where data shared between apps of the same vendor is kept.
     */
    public static File getRootDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            // The check uses this process's own pid and uid, and any exception from it counts as
            // not granted.
            return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDebuggable(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getMetaString(Context context, String key) {
        try {
            // The meta-data Bundle is null when the manifest declares none, and the method then
            // returns null.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta != null ? meta.get(key) : null;
            // Values of any type are converted to text, so an integer meta-data value 5 comes back
            // as "5".
            return value != null ? String.valueOf(value) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Empty unless the phone-state permission is granted and the system still hands the id out.
     */
    public static String getImei(Context context) {
        try {
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                // A null id, a SecurityException and a null telephony service all end in the empty
                // catch or the "" fallback.
                String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return id != null ? id : "";
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The wlan0 hardware address as the kernel reports it, or "" when it cannot be read.
     */
    public static String getMacAddress(Context context) {
        // At most 64 bytes are read. trim() removes a trailing newline. A missing file or
        // interface gives null here and therefore "".
        byte[] data = FileIo.readBytes(new File("/sys/class/net/wlan0/address"), 64L);
        return data != null ? new String(data).trim() : "";
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 0 unknown or none, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G (the ENETTYPE values).
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            // No active network, or one that is not connected, maps to 0.
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Transports other than Wi-Fi and mobile, such as Ethernet, also map to 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Only the listed subtypes are classified explicitly. Every other known subtype, e.g. HSPA
        // or EVDO, falls to the default and counts as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return 0;
            default:
                return 3;
        }
    }
}
