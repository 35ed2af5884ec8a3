/*
 * Forwards the emptiness check to StringUtil.isEmpty with no changes.
 */
package core.mobile.app.util;

import common.mobile.base.util.StringUtil;

/** Text checks, as StringUtil does them. */
public class TextUtil {

	public static boolean isEmpty(CharSequence s) {
		return StringUtil.isEmpty(s);
	}
}
