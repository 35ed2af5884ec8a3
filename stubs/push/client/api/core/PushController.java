// Stands in for the push SDK's controller (not served): turning push on or off starts or stops the
// app's own push service (com.fennovik.android.phone.kdspush.PushService).
package push.client.api.core;

import android.content.Context;
import android.content.Intent;

public class PushController {
	private static final String SERVICE = "com.fennovik.android.phone.kdspush.PushService";

	public static void startPush(Context context) {
		context.startService(new Intent().setClassName(context, SERVICE));
	}

	public static void stopPush(Context context) {
		context.stopService(new Intent().setClassName(context, SERVICE));
	}
}
