// Stands in for the push SDK's connection manager (common.mobile.service.push, not served):
// there is no push server in this build, so the client is never connected or logged in.
package common.mobile.service.push;

import android.content.Context;

public class PushManager {

	public static boolean isConnected(Context context) {
		return false;
	}

	public static boolean isLoggedIn() {
		return false;
	}

	public static boolean isVersionValid() {
		return true;
	}
}
