/*
 * Selection listener that turns the chosen index into a watchlist title and looks that title up in
 * the menu_titles resource array. It then opens the page code at the same index of menu_pages.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** 菜单里选中的一项：打开同名的页面 */
class LoginCallback implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	LoginCallback(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.menu_pages);
		for (int i = 0; i < titles.length; i++) {
			// Titles match by exact string, and if none matches nothing happens. menu_pages must
			// be at least as long as menu_titles.
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
				return;
			}
		}
	}
}
