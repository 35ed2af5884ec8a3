/*
 * Shows a short toast when a broadcast arrives and the active network is missing or not connected;
 * a reconnection shows nothing.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the user when the network goes away while the main screen is up.
 */
public class YtNetWorkReceiver extends BroadcastReceiver {
    /**
     * The flag is per instance, so a newly registered receiver skips its own first broadcast
     * again.
     */
    private boolean first = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // the sticky broadcast delivered at registration is not news
        if (first) {
            first = false;
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, "网络连接已断开，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
