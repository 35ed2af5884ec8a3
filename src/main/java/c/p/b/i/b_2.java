package c.p.b.i;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts (shrunk name kept from its callers). */
public class b_2 {

	/** Today in the given pattern, e.g. "yyyyMMdd". */
	public static String a(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
