/*
 * Closes any loading dialog whenever the menu is dismissed, however the dismissal happened.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** A closed menu ends the loading dialog it may have left. */
class MenuDismissListener implements DialogInterface.OnDismissListener {
	MenuDismissListener(HQListActivity activity) {
	}

	public void onDismiss(DialogInterface dialog) {
		KdsBaseActivity.dismissLoading();
	}
}
