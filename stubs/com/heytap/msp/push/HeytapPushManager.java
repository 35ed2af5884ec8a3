// Stands in for the OPPO (HeyTap) push SDK's HeytapPushManager (not served): push is never
// supported here, so registering does nothing.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        // Always false here, whereas the SDK answers by whether the device supports its push.
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
