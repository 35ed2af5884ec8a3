/*
 * Resolves a menu choice by its title. It first looks for a matching child of the content flipper
 * and shows it, and only if none is found does it map the title to a page id to open.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** The page menu: the chart and news items show their page of the flipper, the others open their page. */
class WatchlistSelectListener implements SelectionDialog.OnSelectListener {
	final HQStockDataInfoActivity activity;

	WatchlistSelectListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		View tab = "分时".equals(title) ? activity.minuteView : "K线".equals(title) ? activity.klineView
				: "F10".equals(title) ? activity.f10WebView : "个股资讯".equals(title) ? activity.webView
				: "盘口明细".equals(title) ? (activity.marketKind == 4 ? activity.contentFlipper.getChildAt(2) : activity.detailView) : null;
		// A view the flipper does not hold gives -1, which falls through to the page lookup.
		int child = tab == null ? -1 : activity.contentFlipper.indexOfChild(tab);
		if (child >= 0) {
			activity.contentFlipper.setDisplayedChild(child);
			activity.updateOrientation();
			activity.requestQuoteData(false);
			return;
		}
		// Buy and sell share page 5401; unknown titles give 0 and open nothing.
		int page = "买入".equals(title) || "卖出".equals(title) ? 5401 : "股票预警".equals(title) ? 5301
				: "综合排名".equals(title) ? 702 : 0;
		if (page == 5401) {
			// JY_MM records the side before navigating: 0 for 买入, 1 for 卖出.
			PreferenceHelper.putInt("JY_MM", "买入".equals(title) ? 0 : 1);
		}
		if (page > 0) {
			activity.navigateTo(page, null, false);
		}
	}
}
