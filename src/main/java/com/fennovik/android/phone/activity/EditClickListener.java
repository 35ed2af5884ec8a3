/*
 * Handles the edit page's title buttons. The finish button goes back through onNavigateBack, and
 * every other button goes to page 10 by navigateTo.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** Title buttons: back leaves the order as it was, finish saves it. */
class EditClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	EditClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.bar_finish_button) {
			activity.onNavigateBack();
		} else {
			activity.navigateTo(10, null, true);
		}
	}
}
