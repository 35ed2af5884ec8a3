/*
 * Watches the stock input text of JYTradeActivity.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.text.Editable;
import android.text.TextWatcher;

/** 股票输入框：输入满6位代码就换成该股票并查行情 */
class PriceInputWatcher implements TextWatcher {
	final JYTradeActivity screen;

	PriceInputWatcher(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String code = JYTradeActivityListeners.code(s);
		// Only a new leading six-digit code switches the stock and requests the minute chart, so
		// typing the same code again sends nothing.
		if (code != null && !code.equals(screen.stockCode)) {
			screen.stockCode = code;
			screen.requestMinute();
		}
	}
}
