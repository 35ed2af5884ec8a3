/*
 * Holds the activity it was made for; onClick ignores which button was pressed.
 */
package com.fennovik.common.android.phone;

import android.content.DialogInterface;

/** Default buttons of ABaseActivity's dialogs: each just closes the dialog. */
class PositiveClickListener implements DialogInterface.OnClickListener {
	final ABaseActivity activity;

	PositiveClickListener(ABaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// No other action follows the dismissal.
		dialog.dismiss();
	}
}
