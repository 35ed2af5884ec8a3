/*
 * Forwards to NumberUtils.parseInt with 0 as the fallback value.
 */
package common.modules.base.utils;

import com.fennovik.common.util.NumberUtils;

/** Lenient whole-number parsing: text that is not a number gives 0. */
public class ParseUtils {

	public static int toInt(String s) {
		return NumberUtils.parseInt(s, 0);
	}
}
