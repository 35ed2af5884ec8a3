/*
 * Applies the pending refresh choice. Its index selects the interval from refreshValues, which is
 * saved in SettingsManager, and the label from refreshOptions, which is shown.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.config.SettingsManager;

class RefreshConfirmListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	RefreshConfirmListener(SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// -1 means no choice is pending, and then nothing changes.
		if (activity.pendingRefreshIndex != -1) {
			activity.refreshIndex = activity.pendingRefreshIndex;
			SettingsManager.getInstance().setRefreshInterval(activity.refreshValues[activity.refreshIndex]);
			activity.refreshValue.setText(activity.refreshOptions[activity.refreshIndex]);
		}
	}
}
