// Stands in for the Meizu push SDK's MzSystemUtils (not served): this is never a Flyme device.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;

public final class MzSystemUtils {
    public static boolean isMeizu(Context context) {
        return false;
    }
}
