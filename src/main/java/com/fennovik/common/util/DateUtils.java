/*
 * Formats dates as compact digit strings in the default time zone. Each call builds a new
 * SimpleDateFormat because that class is not thread-safe, and Locale.US keeps the digits ASCII.
 */
package com.fennovik.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/** yyyyMMdd */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
	}

	/** yyyyMMddHHmm */
	public static String formatDateTime(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(date);
	}
}
