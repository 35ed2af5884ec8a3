// Stands in for the push SDK's start-up helper (the SDK is not in this build).
package sdk.push.core.common;

import android.content.Context;

public class PushHelper {

    public static void initialize(Context context) {
    }
}
