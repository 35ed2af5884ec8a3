/*
 * On a menu selection, asks the PopupMenuDialog for the page id at the chosen index and opens that
 * page.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.PopupMenuDialog;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** A main-menu choice opens its page. */
class TradeLoginCallback implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	TradeLoginCallback(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		// The cast means only a PopupMenuDialog may deliver this callback.
		activity.navigateTo(((PopupMenuDialog) dialog).getPageId(index), null, false);
	}
}
