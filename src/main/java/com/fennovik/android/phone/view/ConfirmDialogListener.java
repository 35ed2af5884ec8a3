/*
 * Changes no state itself. The indicator shown is whatever setIndicatorType last stored, and
 * invalidating only schedules the redraw.
 */
package com.fennovik.android.phone.view;

import android.content.DialogInterface;

/** The indicator dialog's confirm: the chart is drawn with the chosen indicator. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final KLine line;

	ConfirmDialogListener(KLine line) {
		this.line = line;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		line.invalidate();
	}
}
