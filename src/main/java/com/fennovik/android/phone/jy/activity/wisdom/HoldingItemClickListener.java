/*
 * Handles a holding-list click on MyJYTradeActivity: it switches to the clicked stock and picks
 * that row's holder account.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.trade.account.TradeAccount;

import java.util.Arrays;

/** 点持仓：换成该股票，用该行的股东代码（卖出时数量填可用股份） */
class HoldingItemClickListener implements AdapterView.OnItemClickListener {
	final MyJYTradeActivity screen;

	HoldingItemClickListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes the parallel arrays of quoteHelper.
		TradeCCData d = screen.quoteHelper;
		screen.setStock((short) 0, d.codes[position], d.names[position], (short) 0);
		screen.loadStockFromPrefs();
		// A holder missing from getHolderCodes gives -1, which is clamped to the first holder.
		screen.selectedIndex = Math.max(0, Arrays.asList(TradeAccount.getHolderCodes()).indexOf(d.holders[position]));
		// Only on a sell screen does the quantity come from the row's directions column.
		if (!screen.isBuy) {
			screen.quantityEdit.setText(d.directions[position]);
		}
	}
}
