/*
 * Watcher on the price field that calls submitOrder after an edit when three things hold: a stock
 * code is set, the trimmed price differs from lastPrice, and the price parses above zero.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.StringUtils;

/** 价格改动（非0、与上次不同）：按新价格重查可买卖量 */
class PriceTextWatcher implements TextWatcher {
	final JYTradeActivity screen;

	PriceTextWatcher(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String price = s.toString().trim();
		// Prices are compared as strings. For example, with lastPrice "10.5", typing "10.50"
		// triggers the call, while "0" never does.
		if (!StringUtils.isEmpty(screen.stockCode) && !price.equals(screen.lastPrice)
				&& NumberUtils.parseFloat(price) > 0f) {
			screen.submitOrder();
		}
	}
}
