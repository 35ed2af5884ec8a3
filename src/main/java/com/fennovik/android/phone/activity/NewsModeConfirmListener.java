/*
 * Applies the chosen news mode on the old or the newer settings screen. It sets AppConfig.newsMode
 * from the values array at the stored index and shows the label at the same index.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.config.AppConfig;

class NewsModeConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	NewsModeConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	NewsModeConfirmListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null) {
			// The stored index must be valid in both the values array and the names array of the
			// same screen.
			AppConfig.newsMode = old.newsModeValues[old.newsModeIndex];
			old.newsModeValue.setText(old.newsModeNames[old.newsModeIndex]);
			return;
		}
		AppConfig.newsMode = activity.newsModeValues[activity.newsModeIndex];
		activity.newsModeText.setText(activity.newsModeLabels[activity.newsModeIndex]);
	}
}
