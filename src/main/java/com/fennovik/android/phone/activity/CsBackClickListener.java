/*
 * Click handler that sends the activity back through goBack, whichever view was clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

class CsBackClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	CsBackClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
