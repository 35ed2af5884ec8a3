/*
 * Fills the watchlist table from a quote reply. It dismisses loading and lets UserStockViewControl
 * write rows and colours into arrays sized by the reply's count. It then stores those arrays and
 * the count on the page and redraws the adapter from row 0.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The watchlist quotes: the rows (name, code, price …) replace the table's. */
class QuoteCallback extends UINetReceiveListener {
	final HomeUserStockActivity activity;

	QuoteCallback(Activity a, HomeUserStockActivity activity) {
		super(a);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		HQZXProtocol p = (HQZXProtocol) protocol;
		// UserStockViewControl fills 20 columns: the 15 shown, then market, type and marks.
		String[][] rows = new String[p.resp_wCount][Math.max(activity.columnCount, 20)];
		// The colour width follows the page's sortColumn value.
		int[][] colors = new int[p.resp_wCount][activity.sortColumn];
		UserStockViewControl.userStockData(p, rows, colors);
		activity.stockNames = rows;
		activity.stockData = colors;
		activity.stockCount = p.resp_wCount;
		activity.stockAdapter.setData(rows, colors, 0);
		activity.stockAdapter.notifyDataSetChanged();
	}
}
