/*
 * Maps a menu index to an action on HQNewBrowseActivity.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The menu: clear the record, the change ranking (107), the composite ranking (702), the news centre (4000). */
class BrowseMenuListener implements SelectionDialog.OnSelectListener {
	final HQNewBrowseActivity activity;

	/**
	 * The dialog argument is not kept.
	 */
	BrowseMenuListener(HQNewBrowseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		if (index == 0) {
			activity.clearHistory();
		} else {
			// Index 1 opens 107 and 2 opens 702; any other index, such as 3 or 5, opens 4000.
			activity.navigateTo(index == 1 ? 107 : index == 2 ? 702 : 4000, null, false);
		}
	}
}
