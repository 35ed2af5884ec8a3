/*
 * Maps a picked menu entry to a page by matching titles.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** 菜单里选中的一项：按名称打开对应页面 */
class FundHomeCallback implements SelectionDialog.OnSelectListener {
	final FundHomeActivity activity;

	FundHomeCallback(FundHomeActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		// index refers to WatchlistConfig's titles. That title is looked up in menu_titles, and
		// the page at the same index in menu_pages opens.
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.menu_pages);
		// The first match wins and no match does nothing, so menu_pages must line up with
		// menu_titles.
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
				return;
			}
		}
	}
}
