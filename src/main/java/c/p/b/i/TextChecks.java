/*
 * Text made only of whitespace counts as blank because it is trimmed first.
 */
package c.p.b.i;

/** Text checks. */
public class TextChecks {

	/** True for null, empty or blank text. */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
