// Stands in for the push SDK's controller (not served): turning push on or off starts or stops the
// app's own push service.
package push.client.api.core;

import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.kdspush.PushService;

public class PushController {

	public static void startPush(Context context) {
		context.startService(new Intent(context, PushService.class));
	}

	public static void stopPush(Context context) {
		context.stopService(new Intent(context, PushService.class));
	}
}
