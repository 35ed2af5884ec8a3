/*
 * Handles the stock page's title buttons: back and menu act directly, and any other id steps
 * through the shared market table, wrapping at both ends.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.DataCache;

/** The title bar: back, previous and next stock of the list that opened the page, and the menu. */
class StockTitleClickListener implements View.OnClickListener {
	final HQStockDataInfoActivity activity;

	StockTitleClickListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int id = v.getId();
		String[][] table = KActivityMgr.getMarketTable();
		if (id == R.id.HQStockDataTitleLeftPreviousButton) {
			activity.onNavigateBack();
		} else if (id == R.id.HQStockDataTitleRightMoreButton) {
			activity.showWatchlistDialog();
		} else if (table != null && table.length > 0) {
			// Any id other than the next button counts as previous.
			int step = id == R.id.HQStockDataTitleRightNextButton ? 1 : -1;
			// Adding table.length keeps the modulo non-negative: index 0 stepping back in a 5-row
			// table gives (0-1+5)%5 = 4.
			activity.marketIndex = (activity.marketIndex + step + table.length) % table.length;
			KActivityMgr.setMarketIndex(activity.marketIndex);
			activity.stockName = table[activity.marketIndex][0];
			activity.stockCode = table[activity.marketIndex][1];
			activity.titleText.setText(String.format("%s %s", activity.stockName, activity.stockCode));
			activity.resetInfoState();
			activity.klineView.clearData();
			// Cached data and the kline view are cleared before refreshing so the new stock shows
			// none of the old one's charts.
			DataCache.clear();
			activity.needReload = true;
			HQStockDataInfoActivity.refreshAndClearMinute(activity);
		}
	}
}
