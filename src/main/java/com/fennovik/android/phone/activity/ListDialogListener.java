/*
 * Maps a picked quick-menu entry to a page. The entry's title, taken from WatchlistConfig at the
 * picked index, is looked up in menu_titles, and the page at the same index in menu_pages is
 * opened.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** The quick menu: the page of the picked title (menu_titles / menu_pages). */
class ListDialogListener implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	ListDialogListener(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.menu_pages);
		// A title that matches nothing opens nothing, and a title listed twice opens each of its
		// pages. The two arrays must match in length and order.
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
			}
		}
	}
}
