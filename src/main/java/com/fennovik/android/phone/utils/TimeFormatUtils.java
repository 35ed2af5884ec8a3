/*
 * Formats an HHmmss integer with colons; for example, 93005 gives "09:30:05".
 */
package com.fennovik.android.phone.utils;

public class TimeFormatUtils {

	/** HHmmss (as the quote server sends a time) to "HH:mm:ss". */
	public static String formatTime(int time) {
		return String.format("%02d:%02d:%02d", time / 10000, time / 100 % 100, time % 100);
	}
}
