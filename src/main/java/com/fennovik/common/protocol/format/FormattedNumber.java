/*
 * Converts the text once in the constructor; toString only returns the stored result.
 */
package com.fennovik.common.protocol.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格文字：两位小数；空或不是数字时为"0.00"
 */
public class FormattedNumber {

	private final String text;

	public FormattedNumber(String value) {
		String t;
		try {
			// HALF_UP rounding: "1.005" becomes "1.01" and "2" becomes "2.00". toPlainString
			// avoids exponent forms such as 1E+3.
			t = new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			// Also catches a null value, whose trim throws NullPointerException.
			t = "0.00";
		}
		text = t;
	}

	@Override
	public String toString() {
		return text;
	}
}
