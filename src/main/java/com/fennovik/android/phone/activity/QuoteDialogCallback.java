/*
 * Maps a chosen menu entry to a page. The title comes from WatchlistConfig's titles at the chosen
 * index. Its position in menu_titles gives the id from menu_pages, and only positive ids are
 * opened.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** A choice in the page menu opens the page of that title. */
class QuoteDialogCallback implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	QuoteDialogCallback(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		int pageId = pageOf(dialog.getContext().getResources().getStringArray(R.array.menu_titles),
				dialog.getContext().getResources().getIntArray(R.array.menu_pages),
				com.fennovik.android.phone.config.WatchlistConfig.getInstance().getTitles()[index]);
		if (pageId > 0) {
			activity.navigateTo(pageId, null, false);
		}
	}

	/** The page of a menu title, 0 for a title with no page. */
	static int pageOf(String[] titles, int[] pages, String title) {
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				return pages[i];
			}
		}
		return 0;
	}
}
