package c.p.b.i;

/** Text checks (shrunk name kept from its callers). */
public class r {

	/** True for null, empty or blank text. */
	public static boolean a(String s) {
		return s == null || s.trim().length() == 0;
	}
}
