/*
 * Dialog handler that runs submitTransfer on the JYYZZActivity it holds; it never checks which
 * button was pressed.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/** 确认银行转证券 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final JYYZZActivity screen;

	ConfirmClickListener(JYYZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.submitTransfer();
	}
}
