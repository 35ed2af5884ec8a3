/*
 * Passes the news time text to TimeFormatUtil.formatTime and returns its result unchanged.
 */
package common.mobile.feature.format.util;

import core.module.news.util.time.TimeFormatUtil;

/** News times for display, as TimeFormatUtil formats them. */
public class TimeUtil {

	public static String formatTime(String time) {
		return TimeFormatUtil.formatTime(time);
	}
}
