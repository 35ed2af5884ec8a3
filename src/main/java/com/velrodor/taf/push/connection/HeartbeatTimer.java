/*
 * Computes how long to wait before the next heartbeat or reconnect attempt, using a bitmask built
 * from the connection flag and the device's network state. Each call to nextInterval recomputes
 * the mask. When the mask differs from the last one, it resets the growing intervals, so back-off
 * restarts whenever the network changes. Connected intervals grow from baseInterval and
 * disconnected ones from retryInterval, each by 10000 per call up to a cap.
 */
package com.velrodor.taf.push.connection;

import android.content.Context;
import android.util.Log;

import com.velrodor.taf.util.ContextUtil;

public final class HeartbeatTimer {

    private final Context context;

    /**
     * Starts at 0, and resetInterval runs only on a change, so if the first computed mask is also
     * 0 both intervals stay 0 and the first disconnected result is 0.
     */
    private int state = 0;
    private long baseInterval;
    private long retryInterval;

    public HeartbeatTimer(Context context) {
        this.context = context;
    }

    public long nextInterval(boolean isConnected, long interval) {
        int newState = computeState(isConnected);
        Log.d("TAF_PUSH", "[HeartbeatTimer] oldState=" + (state)+", newState=" + newState);
        if (state != newState) {
            state = newState;
            resetInterval();
        }

        long recommendInterval = 0L;
        if (isConnected) {
            // Returns the current base and then grows it, giving 270000, 280000 and so on; the
            // 480000 cap is reached on the 22nd call after a reset.
            if ((state & NETWORK_STATE_AVAILABLE) != 0) {
                interval = baseInterval;
                baseInterval += 10000;
            } else if (interval <= 0) {
                interval = (state & NETWORK_STATE_WIFI) != 0 ? baseInterval : baseInterval;
            }
            recommendInterval = Math.min(interval, 480000);
        } else {
            if ((state & NETWORK_STATE_AVAILABLE) != 0) {
                recommendInterval = Math.min(retryInterval, 600000);
            } else if ((state & NETWORK_STATE_WIFI) != 0) {
                recommendInterval = Math.min(retryInterval, 20000);
            } else if ((state & NETWORK_STATE_MTNET) != 0) {
                recommendInterval = 60000;
            } else {
                recommendInterval = Math.min(retryInterval, 300000);
            }
            retryInterval += 10000;
        }

        Log.d("TAF_PUSH", "[HeartbeatTimer] Next interval: " + recommendInterval);
        return recommendInterval;
    }

    public void resetInterval() {
        baseInterval = 270000;
        if ((state & NETWORK_STATE_AVAILABLE) != 0) {
            retryInterval = 120000;
        } else if ((state & NETWORK_STATE_WIFI) != 0) {
            retryInterval = 5000;
        } else {
            retryInterval = 60000;
        }
    }

    private int computeState(boolean isConnected) {
        int state = 0;
        if (isConnected) {
            state |= NETWORK_STATE_CONNECTED;
        }
        if (ContextUtil.isNetworkAvailable(context)) {
            state |= NETWORK_STATE_AVAILABLE;
        }
        if (ContextUtil.isWifiConnected(context)) {
            state |= NETWORK_STATE_WIFI;
        }
        if (ContextUtil.isMobileConnected(context)) {
            state |= NETWORK_STATE_MTNET;
        }
        return state;
    }

    private static final int NETWORK_STATE_CONNECTED = 1;
    private static final int NETWORK_STATE_AVAILABLE = 2; // 网络可用
    private static final int NETWORK_STATE_WIFI = 4;      // WIFI网络
    private static final int NETWORK_STATE_MTNET = 8;      // 移动网络
}
