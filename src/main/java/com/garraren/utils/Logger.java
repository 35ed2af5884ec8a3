/*
 * Static helpers around android.util.Log. d, debug and log all write at debug level and e writes
 * at error level; a null message is logged as the text null.
 */
package com.garraren.utils;

import android.util.Log;

/** Log lines through android.util.Log; getInstance() is for callers that log through an instance. */
public class Logger {
	private static final Logger INSTANCE = new Logger();

	public static Logger getInstance() {
		return INSTANCE;
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void log(String tag, String msg) {
		d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
