/*
 * Handles a holding-list click on JYTradeActivity: it switches to the row's stock, calls
 * restoreStock and requests the minute chart.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.protocol.trade.TradeCCData;

/** 点持仓：换成该股票（卖出时数量填可用股份） */
class ItemSelectListener implements AdapterView.OnItemClickListener {
	final JYTradeActivity screen;

	ItemSelectListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the parallel arrays of dataCache.
		TradeCCData d = screen.dataCache;
		screen.setStock((short) 0, d.codes[position], d.names[position], (short) 0);
		screen.restoreStock();
		screen.requestMinute();
		// Only a sell screen copies the row's directions value into the quantity box.
		if (!screen.isBuy) {
			screen.quantityInput.setText(d.directions[position]);
		}
	}
}
