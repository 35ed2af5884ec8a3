/*
 * Keeps a fund-code field at six characters at most by trimming any excess after every edit.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 基金代码输入框：最多6位
 */
public class InputTextWatcher implements TextWatcher {

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		if (s.length() > 6) {
			// Deleting inside afterTextChanged calls this watcher again; that second pass sees
			// length 6 and stops. For example, a pasted 8-character code keeps its first 6.
			s.delete(6, s.length());
		}
	}
}
