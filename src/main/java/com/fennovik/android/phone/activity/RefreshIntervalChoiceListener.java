/*
 * Stores the tapped index in refreshIntervalDefault. RefreshIntervalConfirmListener applies it on
 * confirm, so tapping alone saves nothing.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** A choice in the refresh dialog waits for 确定. */
class RefreshIntervalChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	RefreshIntervalChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.refreshIntervalDefault = which;
	}
}
