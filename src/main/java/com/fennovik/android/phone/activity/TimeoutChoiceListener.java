/*
 * Records which timeout choice the user tapped, in the older or newer settings screen depending on
 * the constructor; nothing is applied until the confirm listener runs.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

class TimeoutChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	TimeoutChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	TimeoutChoiceListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null) {
			old.pendingTimeoutIndex = which;
		} else {
			activity.timeoutDefault = which;
		}
	}
}
