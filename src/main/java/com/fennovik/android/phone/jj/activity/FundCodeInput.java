/*
 * Key listener for six-digit fund codes. It accepts only digits and, after each key release, calls
 * onCode with the text when its length is exactly 6.
 */
package com.fennovik.android.phone.jj.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;

/** 基金代码输入：只收数字，满6位就查基金信息 */
class FundCodeInput extends NumberKeyListener {
	private static final char[] DIGITS = "0123456789".toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return DIGITS;
	}

	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}

	@Override
	public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
		// Base handling runs first so content already includes the key, and its result is returned
		// unchanged.
		boolean handled = super.onKeyUp(view, content, keyCode, event);
		if (content.length() == 6) {
			onCode(content.toString());
		}
		return handled;
	}

	/**
	 * Hook for subclasses; the base version does nothing.
	 */
	void onCode(String code) {
	}
}
