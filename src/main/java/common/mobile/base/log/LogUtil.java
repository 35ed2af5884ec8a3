/*
 * Sends each message to android.util.Log at a fixed level. The short and alternate names only
 * forward to verbose, debug, info or error. isDebug reads the debuggable flag of the app held in
 * OriginalContext.context.
 */
package common.mobile.base.log;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.fennovik.common.android.base.OriginalContext;

/**
 * App log lines through android.util.Log; the method name picks the level.
 */
public class LogUtil {

	/** True when the running app is a debuggable build. */
	public static boolean isDebug() {
		// This reports false until OriginalContext.context is set, so early callers see a
		// non-debug build.
		return OriginalContext.context != null
				&& (OriginalContext.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isDebugEnabled() {
		return isDebug();
	}

	public static void verbose(String tag, String msg) {
		// String.valueOf turns a null msg into the text "null". Every level logs whatever isDebug
		// says.
		Log.v(tag, String.valueOf(msg));
	}

	public static void trace(String tag, String msg) {
		verbose(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	/**
	 * log, print and d all end at debug level.
	 */
	public static void log(String tag, String msg) {
		debug(tag, msg);
	}

	public static void print(String tag, String msg) {
		debug(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		info(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		error(tag, msg);
	}
}
