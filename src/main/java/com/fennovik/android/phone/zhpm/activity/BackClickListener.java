/*
 * Sends every click on its view to the activity's goBack, whichever view was clicked.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ZHPMBaseActivity activity;

	BackClickListener(ZHPMBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
