/*
 * Records the tapped choice's index as pending. RefreshConfirmListener applies it on confirm, so
 * tapping alone changes nothing.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** A choice in the older screen's refresh dialog waits for 确定. */
class RefreshChoiceListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	RefreshChoiceListener(SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.pendingRefreshIndex = which;
	}
}
