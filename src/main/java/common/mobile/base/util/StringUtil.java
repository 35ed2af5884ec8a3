/*
 * Provides blank checks, a push alias/tag pattern, and number-text parsing, comparing, multiplying
 * and display formatting, with the arithmetic done in BigDecimal on the exact text. The aliases
 * each forward to one base method. The format methods catch failures and hand their input back,
 * while the parse, compare and multiply methods let exceptions through, including
 * NullPointerException on null.
 */
package common.mobile.base.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String checks and number-text helpers shared by the quote, news and trade screens.
 * The parse methods throw NumberFormatException on text that is not a number.
 */
public class StringUtil {

	public static boolean isEmpty(CharSequence s) {
		// Whitespace-only text counts as empty, so "  " is empty.
		return s == null || s.toString().trim().length() == 0;
	}

	public static boolean isNotEmpty(CharSequence s) {
		return !isEmpty(s);
	}

	public static boolean isEqual(String a, String b) {
		// TextUtils.equals treats two nulls as equal and null versus "" as different.
		return TextUtils.equals(a, b);
	}

	/** Push alias/tag format: letters, digits, Chinese and _!@#$&*+=.| only. */
	public static boolean isValid(String s) {
		return !isEmpty(s) && s.matches("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
	}

	/** null becomes "", other text is trimmed. */
	public static String normalize(String s) {
		return s == null ? "" : s.trim();
	}

	public static String formatText(String s) {
		return normalize(s);
	}

	public static int toInt(String s) {
		return Integer.parseInt(s.trim());
	}

	public static int parseInt(String s) {
		return toInt(s);
	}

	public static float toFloat(String s) {
		return Float.parseFloat(s.trim());
	}

	public static float parseFloat(String s) {
		return toFloat(s);
	}

	/** News type number; empty or non-numeric text is type 0 (plain news). */
	public static int newsTypeOf(String type) {
		try {
			// RuntimeException covers NumberFormatException on "" or "abc" and
			// NullPointerException on null, and all of these map to 0.
			return toInt(type);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static int getNewsTypeValue(String type) {
		return newsTypeOf(type);
	}

	/** -1, 0 or 1 as the number in a is below, equal to or above the number in b. */
	public static int compare(String a, String b) {
		// BigDecimal.compareTo ignores scale, so "1.0" and "1.00" give 0.
		return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
	}

	public static int compareNumber(String a, String b) {
		return compare(a, b);
	}

	public static int compareValues(String a, String b) {
		return compare(a, b);
	}

	/** Product of two number texts without trailing zeros, e.g. "5.5" x "100" gives "550". */
	public static String multiply(String a, String b) {
		BigDecimal r = new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim()));
		// toPlainString avoids exponent form. For example, "5.5" x "100" is 550.0, which
		// stripTrailingZeros turns into 5.5E+2, printed as "550". A zero product always gives "0".
		return r.signum() == 0 ? "0" : r.stripTrailingZeros().toPlainString();
	}

	public static String multiplyText(String a, String b) {
		return multiply(a, b);
	}

	/** Price text with two decimals; text that is not a number is returned as it is. */
	public static String formatPrice(String price) {
		try {
			// HALF_UP turns "1.005" into "1.01" and "12" into "12.00". A null price is returned as
			// null.
			return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return price;
		}
	}

	/** Volume or amount text in 万 / 亿 units; text that is not a number is returned as it is. */
	public static String formatNumber(String num) {
		try {
			BigDecimal v = new BigDecimal(num.trim());
			// The thresholds compare absolute values, so negatives get units as well. For example,
			// "-123456" gives "-12.35万" and "123456789" gives "1.23亿".
			if (v.abs().compareTo(new BigDecimal(100000000)) >= 0) {
				return v.divide(new BigDecimal(100000000), 2, RoundingMode.HALF_UP).toPlainString() + "亿";
			}
			if (v.abs().compareTo(new BigDecimal(10000)) >= 0) {
				return v.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString() + "万";
			}
			// Below 10000 the original text comes back untrimmed and unrounded.
			return num;
		} catch (RuntimeException e) {
			return num;
		}
	}
}
