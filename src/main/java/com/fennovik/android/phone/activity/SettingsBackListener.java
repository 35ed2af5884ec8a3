/*
 * Any click on its view makes the SHEZHIActivity settings page go back.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
	final SHEZHIActivity activity;

	SettingsBackListener(SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
