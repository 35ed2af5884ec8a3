/*
 * On confirm, a stored choice other than -1 becomes refreshIndex. That index picks both the
 * interval saved to SettingsManager and the label shown, so refreshIntervalValues and
 * refreshIntervalLabels must line up.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.config.SettingsManager;

class RefreshIntervalConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	RefreshIntervalConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (activity.refreshIntervalDefault != -1) {
			activity.refreshIndex = activity.refreshIntervalDefault;
			SettingsManager.getInstance().setRefreshInterval(activity.refreshIntervalValues[activity.refreshIndex]);
			activity.refreshIntervalText.setText(activity.refreshIntervalLabels[activity.refreshIndex]);
		}
	}
}
