// Stands in for the push SDK's initialiser (the SDK is not in this build): keeps the context.
package push.sdk.common.util;

import android.content.Context;

import push.sdk.common.manager.PushManager;

public class SdkInitializer {

    public static void init(Context context) {
        PushManager.pushContext = context.getApplicationContext();
    }
}
