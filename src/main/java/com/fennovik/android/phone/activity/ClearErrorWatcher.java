/*
 * Text watcher that removes the field's error mark after every edit; the before and during
 * callbacks do nothing.
 */
package com.fennovik.android.phone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Typing in a field clears the prompt shown on it. */
class ClearErrorWatcher implements TextWatcher {
	final EditText edit;

	ClearErrorWatcher(EditText edit) {
		this.edit = edit;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Clears the error even when the edit leaves the field empty.
		edit.setError(null);
	}
}
