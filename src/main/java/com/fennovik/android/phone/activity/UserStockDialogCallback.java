/*
 * Maps a watchlist menu choice to its action by the title at that index in WatchlistConfig, not by
 * the index itself, so reordering the configured titles does not change what each item does.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.common.android.base.stock.UserStockManager;

/** The menu: 编辑自选 (101), 上传自选, 下载自选 (the list again), 最近浏览 (102). */
class UserStockDialogCallback implements SelectionDialog.OnSelectListener {
	final UserStockActivity page;

	UserStockDialogCallback(UserStockActivity page, SelectionDialog dialog) {
		this.page = page;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		if ("编辑自选".equals(title)) {
			page.navigateTo(101, null, false);
		} else if ("上传自选".equals(title)) {
			UserStockManager.getInstance().upload();
		} else if ("下载自选".equals(title)) {
			page.onRefresh();
		} else {
			// Any title not matched above, not only 最近浏览, opens page 102.
			page.navigateTo(102, null, false);
		}
	}
}
