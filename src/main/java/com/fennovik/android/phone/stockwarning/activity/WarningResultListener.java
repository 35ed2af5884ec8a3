/*
 * Maps the chosen menu title to a screen number and opens that screen.
 */
package com.fennovik.android.phone.stockwarning.activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** The menu: 最近浏览 102, 综合排名 702, 资讯中心 4000, 设置 21. */
class WarningResultListener implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	WarningResultListener(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		// Matches by title text, not by position. Any title other than the first three, such as
		// 设置, goes to 21, and index must fall inside the titles array.
		int page = "最近浏览".equals(title) ? 102 : "综合排名".equals(title) ? 702 : "资讯中心".equals(title) ? 4000 : 21;
		activity.navigateTo(page, null, false);
	}
}
