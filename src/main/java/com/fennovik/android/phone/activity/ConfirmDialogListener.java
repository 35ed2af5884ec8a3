/*
 * Confirm handler: deletes the activity's stockCode from the watchlist database, shows a toast,
 * then resets the tab state.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.toast.MessageToast;

/** Confirmed: the page's stock leaves the watchlist and the add button shows again. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final KdsBaseActivity activity;

	ConfirmDialogListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Deletes by stock code with an empty second argument; which is not checked, so this runs
		// for any button this listener is attached to.
		UserStockSQLMgr.deleteByStockCode(activity, activity.stockCode, "");
		MessageToast.showMessage(activity, ResourceHelper.getString(R.string.text_delete_watch_list_success));
		// Runs after the delete, so the tabs show the add option again.
		activity.updateTabState(true, false, false);
	}
}
