// Stands in for xUtils' com.lidroid.xutils.util.LogUtils (not served on Maven Central): the log
// calls this code makes, written to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "LogUtils";

	public static void d(String content) {
		// The tag here is always "LogUtils", whereas xUtils builds the tag from the calling class,
		// method and line.
		Log.d(TAG, String.valueOf(content));
	}

	public static void a(String content) {
		d(content);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		debug(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
