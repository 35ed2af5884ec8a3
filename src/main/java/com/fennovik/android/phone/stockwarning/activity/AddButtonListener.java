/*
 * Opens screen 5300 with no extra data when the alert list's add button is clicked.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

/** The title's add button: a new alert (5300). */
class AddButtonListener implements View.OnClickListener {
	final GPYJActivity activity;

	AddButtonListener(GPYJActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(5300, null, false);
	}
}
