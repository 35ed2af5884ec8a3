/*
 * Any dialog button, whatever its which value, makes the web view screen go back.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** The alert's button: leave the screen. */
class ReturnDialogListener implements DialogInterface.OnClickListener {
	final ZixunWebViewActivity activity;

	ReturnDialogListener(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.goBack();
	}
}
