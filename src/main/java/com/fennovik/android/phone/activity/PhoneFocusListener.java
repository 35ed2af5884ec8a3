/*
 * Checks the phone field only when it loses focus. The trimmed text must be exactly eleven digits,
 * or an error is set on the field.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** Leaving the phone field checks it is an 11-digit number. */
class PhoneFocusListener implements View.OnFocusChangeListener {
	final UserRegistActivity activity;

	PhoneFocusListener(UserRegistActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// The text is trimmed first, so ' 12345678901 ' passes, while ten digits or a leading '+'
		// fails.
		if (!hasFocus && !activity.phoneInput.getText().toString().trim().matches("\\d{11}")) {
			activity.phoneInput.setError("请输入11位手机号码");
		}
	}
}
