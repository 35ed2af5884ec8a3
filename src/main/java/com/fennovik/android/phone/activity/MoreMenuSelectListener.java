/*
 * Handles the prepared menu with WatchlistSelectListener's choices; the dialog passed in is not
 * kept.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The menu as prepared (onDialogPrepared): the same choices. */
class MoreMenuSelectListener extends WatchlistSelectListener {
	MoreMenuSelectListener(HQStockDataInfoActivity activity, SelectionDialog dialog) {
		super(activity);
	}
}
