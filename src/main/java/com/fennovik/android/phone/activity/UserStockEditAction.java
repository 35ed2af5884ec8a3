/*
 * Handles the positive answer of the edit dialog; the button pressed is not checked, so any button
 * using this listener opens page 101.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** Yes to the edit question: the edit screen (101). */
class UserStockEditAction implements DialogInterface.OnClickListener {
	final UserStockActivity page;

	UserStockEditAction(UserStockActivity page) {
		this.page = page;
	}

	public void onClick(DialogInterface dialog, int which) {
		page.navigateTo(101, null, false);
	}
}
