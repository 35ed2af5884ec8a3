/*
 * Turns quote-row cell text into ints, shorts and trimmed strings, and checks number, mobile and
 * code formats. Most names are aliases of parseInt, format, formatNumber or isValidCode, so
 * changing one of those base methods changes all of its aliases.
 */
package common.mobile.base.util;

import java.util.Locale;

/**
 * Market id, stock type and code helpers for the text cells of quote rows. The parse methods
 * give 0 for text that is not a whole number (the blank row closing a list).
 */
public class MarketIdUtil {

	public static int parseInt(String s) {
		try {
			// Trimming lets " 12 " parse to 12. Blank text, a decimal such as "1.5", or
			// out-of-int-range text gives 0. A null s throws NullPointerException from trim, which
			// is not caught.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int toInt(String s) {
		return parseInt(s);
	}

	public static int parseValue(String s) {
		return parseInt(s);
	}

	public static int toNumber(String s) {
		return parseInt(s);
	}

	public static int parseNumber(String s) {
		return parseInt(s);
	}

	public static int getMarketId(String s) {
		return parseInt(s);
	}

	public static int parseMarketId(String s) {
		return parseInt(s);
	}

	public static int toMarketId(String s) {
		return parseInt(s);
	}

	public static int getMarketId16(String s) {
		return parseInt(s);
	}

	public static short getMarketType(String s) {
		// The cast keeps only the low 16 bits, so 70000 becomes 4464.
		return (short) parseInt(s);
	}

	/** null becomes "", other text is trimmed. */
	public static String format(String s) {
		return s == null ? "" : s.trim();
	}

	public static String formatValue(String s) {
		return format(s);
	}

	public static String convertId(String s) {
		return format(s);
	}

	/** Two decimals, e.g. 33.333 gives "33.33". */
	public static String formatNumber(double v) {
		// Locale.US keeps the point as the decimal separator whatever the device language. For
		// example, 2.5 gives "2.50".
		return String.format(Locale.US, "%.2f", v);
	}

	public static String formatPercent(double v) {
		return formatNumber(v);
	}

	public static String formatRatio(double v) {
		return formatNumber(v);
	}

	/** A whole or decimal number, optionally signed. */
	public static boolean isNumeric(String s) {
		// Digits are needed on both sides of a point: "12" and "-3.5" pass, while ".5", "1." and
		// "+1" fail.
		return s != null && s.matches("-?\\d+(\\.\\d+)?");
	}

	/** 11 digits starting with 1. */
	public static boolean isValidMobile(String s) {
		// String.matches must cover the whole text, so 12 digits, a leading "+" or spaces fail.
		return s != null && s.matches("1\\d{10}");
	}

	/** A stock code: letters and digits only, as placeholders like "--" are not. */
	public static boolean isValidCode(String s) {
		// Empty text fails because of the "+", and so do spaces and dots.
		return s != null && s.matches("[0-9A-Za-z]+");
	}

	public static boolean isStockCode(String s) {
		return isValidCode(s);
	}

	public static boolean isValid(String s) {
		return isValidCode(s);
	}

	public static boolean isValidStockCode(String s) {
		return isValidCode(s);
	}
}
