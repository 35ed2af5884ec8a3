/*
 * Text watcher that strips every whitespace character from the edited text after each change.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 密码框不收空格 */
class PasswordTextWatcher implements TextWatcher {

	PasswordTextWatcher(JYXGMMActivity screen) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Walks from the end, so a delete does not shift indexes still to be checked. Each delete
		// calls this watcher again, which can shorten the text first; hence the length check.
		for (int i = s.length() - 1; i >= 0; i--) {
			if (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				s.delete(i, i + 1);
			}
		}
	}
}
