/*
 * Percent-encodes text so it can be used inside a URL path.
 */
package c.p.b.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL path helpers. */
public class UrlUtil {

	/** The text as one URL path segment (UTF-8 percent-encoded). */
	public static String encodePathSegment(String text) {
		try {
			// URLEncoder writes spaces as "+", which only means a space in a query; replacing it
			// gives "a%20b" for "a b".
			return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
