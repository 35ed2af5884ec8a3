package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.protocol.trade.TradeCCData;

/** 点持仓：换成该股票（卖出时数量填可用股份） */
class HoldingItemClickListener implements AdapterView.OnItemClickListener {
	final MyJYTradeActivity screen;

	HoldingItemClickListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TradeCCData d = screen.quoteHelper;
		screen.setStock((short) 0, d.codes[position], d.names[position], (short) 0);
		screen.loadStockFromPrefs();
		if (!screen.isBuy) {
			screen.quantityEdit.setText(d.directions[position]);
		}
	}
}
