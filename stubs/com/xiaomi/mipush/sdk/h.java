// Stands in for the Xiaomi push SDK's shrunk client class (not served), as the code calls it:
// B(context) asks whether MiPush should run (never here), d registers the app, i starts pushing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class h {
    public static boolean B(Context context) {
        return false;
    }

    public static void d(Context context, String appId, String appKey) {
    }

    public static void i(Context context, String arg) {
    }
}
