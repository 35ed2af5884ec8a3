/*
 * Formats and parses dates with a new SimpleDateFormat on every call, in Locale.US, so no
 * formatter instance is shared between threads and digits stay ASCII.
 */
package common.mobile.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts: "yyyy-MM-dd" dates, "HH:mm:ss" times and "yyyyMMdd" day codes. */
public class DateUtil {

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}

	public static String formatTime(Date date) {
		return new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
	}

	public static String getCurrentDate(String pattern) {
		// pattern takes SimpleDateFormat syntax, and an invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/** A "yyyyMMdd" day code as a Date; throws IllegalArgumentException on other text. */
	public static Date parseDate(String day) {
		try {
			// The parser is lenient by default, so a day beyond the month's end rolls into the
			// next month, and text after the eight digits is ignored.
			return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(day);
		} catch (ParseException e) {
			throw new IllegalArgumentException(day, e);
		}
	}
}
