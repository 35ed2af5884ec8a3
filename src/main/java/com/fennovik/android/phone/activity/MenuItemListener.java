/*
 * Starts the page whose id the popup menu holds at the picked index; the cast requires the dialog
 * to be a PopupMenuDialog.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.PopupMenuDialog;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** A main-menu choice opens its page. */
class MenuItemListener implements SelectionDialog.OnSelectListener {
	final MainTabActivity host;

	MenuItemListener(MainTabActivity host) {
		this.host = host;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		KActivityMgr.getInstance().startPage(host, ((PopupMenuDialog) dialog).getPageId(index), null, -1, false);
	}
}
