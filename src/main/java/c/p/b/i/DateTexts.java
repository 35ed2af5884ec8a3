/*
 * Formats the current date with a pattern the caller gives; Locale.US keeps the digits and names
 * the same on every device locale.
 */
package c.p.b.i;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts. */
public class DateTexts {

	/** Today in the given pattern, e.g. "yyyyMMdd". */
	public static String today(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
