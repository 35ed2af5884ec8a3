/*
 * Restricts share input to digits and the point, and reports a decimal number input type so the
 * soft keyboard offers a point key.
 */
package com.fennovik.android.phone.jj.activity;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/** 份额输入：数字和小数点 */
class FundAmountKeyListener extends NumberKeyListener {
	private static final char[] CHARS = "0123456789.".toCharArray();

	FundAmountKeyListener(FundChangeActivity screen) {
	}

	@Override
	protected char[] getAcceptedChars() {
		return CHARS;
	}

	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}
