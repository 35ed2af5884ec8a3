/*
 * Static text helpers shared by the trade screens' listeners.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

final class JYTradeActivityListeners {

	private JYTradeActivityListeners() {
	}

	/** 输入框开头的6位代码（没有时为null） */
	static String code(CharSequence text) {
		String s = text.toString().trim();
		// "600000 abc" gives "600000"; "60000" and "60a000x" both give null.
		return s.length() >= 6 && s.substring(0, 6).matches("\\d{6}") ? s.substring(0, 6) : null;
	}

	/** 价格加减0.01（不小于0） */
	static String step(String price, boolean up) {
		java.math.BigDecimal p;
		try {
			// Null or unparsable text is caught as a RuntimeException and starts from zero, so
			// "abc" stepped up gives "0.01".
			p = new java.math.BigDecimal(price.trim());
		} catch (RuntimeException e) {
			p = java.math.BigDecimal.ZERO;
		}
		p = p.add(new java.math.BigDecimal(up ? "0.01" : "-0.01"));
		// A negative result clamps to "0.00"; others round half up to two places, so "10.005"
		// stepped up gives "10.02".
		return p.signum() < 0 ? "0.00" : p.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
	}
}
