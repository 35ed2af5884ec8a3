/*
 * Trims the seconds from "yyyy-MM-dd HH:mm:ss" text by a strict parse and reformat; toShowTime is
 * an alias.
 */
package core.module.news.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** News times for display: "yyyy-MM-dd HH:mm:ss" is shown without seconds. */
public class TimeFormatUtil {

	/** Other text, or null, is returned as it is. */
	public static String formatTime(String time) {
		if (time == null) {
			return null;
		}
		try {
			// Formatters are created per call, so concurrent callers share no SimpleDateFormat
			// state.
			SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			// Strict parsing makes out-of-range fields, such as month 13, fail, so the input is
			// returned unchanged.
			in.setLenient(false);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(in.parse(time));
		} catch (ParseException e) {
			return time;
		}
	}

	public static String toShowTime(String time) {
		return formatTime(time);
	}
}
