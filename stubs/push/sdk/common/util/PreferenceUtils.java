// Stands in for the push SDK's settings store (the SDK is not in this build): one preferences file.
package push.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import push.sdk.common.manager.PushManager;

public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return PushManager.pushContext.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
