/*
 * Handles the menu the same way as WarningResultListener, built from a TJYJActivity.
 */
package com.fennovik.android.phone.stockwarning.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

class AddResultListener extends WarningResultListener {
	AddResultListener(TJYJActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
