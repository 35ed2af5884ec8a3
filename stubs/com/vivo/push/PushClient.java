// Stands in for the vivo push SDK's PushClient (not served): push is never supported here, and
// turning it on reports state -1.
package com.vivo.push;

import android.content.Context;

public final class PushClient {
    private static final PushClient instance = new PushClient();

    public static PushClient getInstance(Context context) {
        return instance;
    }

    /**
     * Always false; the SDK checks device support.
     */
    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(-1);
    }
}
