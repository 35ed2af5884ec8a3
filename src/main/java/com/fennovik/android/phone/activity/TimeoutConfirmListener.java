/*
 * Applies the pending timeout choice when the dialog is confirmed: the index becomes current, its
 * value goes to SettingsManager and its label to the screen.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.config.SettingsManager;

class TimeoutConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	TimeoutConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	TimeoutConfirmListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		// A pending index of -1 means nothing was chosen, so confirming then leaves the setting
		// and the text unchanged.
		if (old != null && old.pendingTimeoutIndex != -1) {
			old.timeoutIndex = old.pendingTimeoutIndex;
			// The value and label arrays are indexed in parallel, so index 2 stores
			// timeoutValues[2] and shows label 2.
			SettingsManager.getInstance().setTimeout(old.timeoutValues[old.timeoutIndex]);
			old.timeoutValue.setText(old.timeoutOptions[old.timeoutIndex]);
		} else if (old == null && activity.timeoutDefault != -1) {
			activity.timeoutIndex = activity.timeoutDefault;
			SettingsManager.getInstance().setTimeout(activity.timeoutValues[activity.timeoutIndex]);
			activity.timeoutText.setText(activity.timeoutLabels[activity.timeoutIndex]);
		}
	}
}
