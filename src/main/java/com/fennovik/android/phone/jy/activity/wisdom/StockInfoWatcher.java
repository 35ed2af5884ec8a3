/*
 * Watches the stock input text of MyJYTradeActivity.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.text.Editable;
import android.text.TextWatcher;

/** 股票输入框：显示的（带入或输入满6位的）代码成为该页的股票并查行情 */
class StockInfoWatcher implements TextWatcher {
	final MyJYTradeActivity screen;

	StockInfoWatcher(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String code = JYTradeActivityListeners.code(s);
		// Any leading six-digit code sets stockCode and requests a quote, even when it equals the
		// current code, so refilling the box queries again.
		if (code != null) {
			screen.stockCode = code;
			screen.requestQuote();
		}
	}
}
