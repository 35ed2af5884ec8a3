/*
 * Forwards the emptiness and equality checks to StringUtil unchanged, so null handling is whatever
 * StringUtil does.
 */
package core.common.base.text;

import common.mobile.base.util.StringUtil;

/** Text checks, as StringUtil does them. */
public class StringHelper {

	public static boolean isEmpty(CharSequence s) {
		return StringUtil.isEmpty(s);
	}

	public static boolean isEqual(String a, String b) {
		return StringUtil.isEqual(a, b);
	}
}
