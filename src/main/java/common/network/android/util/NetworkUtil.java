/*
 * Passes the context to NetworkUtils.isNetworkAvailable and returns its answer unchanged.
 */
package common.network.android.util;

import android.content.Context;

import com.velrodor.app.info.NetworkUtils;

/** Whether a network connection is up. */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}
}
