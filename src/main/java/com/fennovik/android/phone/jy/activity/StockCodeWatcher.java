package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 买卖页的证券代码框：输入满6位代码就换成该股票，并查可买卖数量、可用资金与五档行情 */
class StockCodeWatcher implements TextWatcher {
	final JYTradeActivity screen;

	StockCodeWatcher(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String code = s.toString().trim();
		if (code.matches("\\d{6}") && !code.equals(screen.stockCode)) {
			screen.stockCode = code;
			screen.stockName = "";
			screen.submitOrder();
		}
	}
}
