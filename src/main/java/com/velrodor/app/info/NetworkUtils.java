/*
 * Checks the active network through ConnectivityManager. Every public check reduces to whether an
 * active NetworkInfo exists and is connected. getNetworkType also returns that network's type.
 */
package com.velrodor.app.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks on the active network.
 */
public final class NetworkUtils {

    private static NetworkInfo getActiveNetwork(Context context) {
        // Any exception while getting the service or the network info is treated as no active
        // network.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null ? manager.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network can be active but still connecting; only a connected one counts as available.
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        // Same result as isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        // Same result as isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    /**
     * ConnectivityManager type of the connected network (1 is Wi-Fi), or -1 when offline.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Returns ConnectivityManager.TYPE_MOBILE, 0, for mobile data and TYPE_WIFI, 1, for Wi-Fi.
        // An active network that is not yet connected also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
