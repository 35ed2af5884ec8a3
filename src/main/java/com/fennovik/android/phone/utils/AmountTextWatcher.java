/*
 * Edits the amount text in place after each change: a leading dot gets a "0" in front, and digits
 * beyond two after the dot are cut off.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额输入框：小数点后最多两位，开头的小数点补成"0."
 */
public class AmountTextWatcher implements TextWatcher {

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String t = s.toString();
		// Only the first '.' is checked.
		int dot = t.indexOf('.');
		if (dot == 0) {
			// The insert triggers afterTextChanged again with "0.5". That call finds nothing to
			// change, so there is no loop.
			s.insert(0, "0");
		} else if (dot > 0 && t.length() - dot > 3) {
			// For example, "1.234": dot 1, length 5, 5 − 1 = 4 > 3, so chars 4..5 are deleted,
			// leaving "1.23".
			s.delete(dot + 3, t.length());
		}
	}
}
