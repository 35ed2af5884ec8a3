/*
 * Page button handler for the positions screen. turnPage gives the new page index, or a negative
 * value to stay; on a change the screen shows loading and sends the position query.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 上一页、下一页：换页后重新查询 */
class PageClickListener implements View.OnClickListener {
	final JYCCCXActivity screen;

	PageClickListener(JYCCCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int page = JYCCCXActivityListeners.turnPage(screen, v, screen.pageIndex);
		if (page >= 0) {
			// pageIndex is updated before the query because ResultHandler reads it to choose the
			// page to show.
			screen.pageIndex = page;
			JYCCCXActivity.showLoading(screen);
			JYCCCXActivity.sendPositionQuery(screen);
		}
	}
}
