/*
 * On a row tap, publishes the page's whole stock table and the tapped position to KActivityMgr,
 * then opens page 111 with that row's code.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;

/** A row opens the stock's detail (page 111), which pages through the same list. */
class StockAdapterListener implements AdapterView.OnItemClickListener {
	final HomeUserStockActivity activity;

	StockAdapterListener(HomeUserStockActivity activity, byte unused) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before navigating so page 111 can step through this same table; column 1 of each row
		// holds the code passed in the bundle.
		KActivityMgr.marketTable = activity.stockNames;
		KActivityMgr.setMarketIndex(position);
		Bundle data = new Bundle();
		data.putString("stockCode", activity.stockNames[position][1]);
		activity.navigateTo(111, data, false);
	}
}
