/*
 * Records the picked news-mode index on whichever settings screen owns this listener; nothing is
 * applied until the confirm listener runs.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

class NewsModeChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	NewsModeChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	NewsModeChoiceListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null) {
			old.newsModeIndex = which;
		} else {
			activity.newsModeIndex = which;
		}
	}
}
