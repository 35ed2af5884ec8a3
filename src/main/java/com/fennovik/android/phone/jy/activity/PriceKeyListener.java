/*
 * Key listener limiting the price field to digits and '.', with a decimal number keyboard.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/** 价格框只收数字和小数点 */
class PriceKeyListener extends NumberKeyListener {
	final JYTradeActivity screen;

	PriceKeyListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	@Override
	protected char[] getAcceptedChars() {
		// Filtering is per character, so the format of the whole price is not checked here.
		return "0123456789.".toCharArray();
	}

	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}
