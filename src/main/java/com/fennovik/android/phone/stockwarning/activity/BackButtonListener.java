/*
 * Click handler that sends the given activity back through onNavigateBack, whichever view was
 * clicked.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

import com.fennovik.android.phone.activity.KdsBaseActivity;

class BackButtonListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	BackButtonListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onNavigateBack();
	}
}
