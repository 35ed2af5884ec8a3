/*
 * Any click on its view makes the MySHEZHIActivity settings page go back.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
	final MySHEZHIActivity activity;

	SettingsBackClickListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
