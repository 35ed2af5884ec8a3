// Stands in for the push SDK's connection manager (the SDK is not in this build): no client is made.
package sdk.push.core.manager;

import android.content.Context;

import socket.client.core.PushClient;

public class PushManager {
    /** Set before a deliberate stop, so the service is not started again. */
    public static boolean isStopSelf;
    public static PushClient pushClient;

    public static void connectPush(Context context) {
    }
}
