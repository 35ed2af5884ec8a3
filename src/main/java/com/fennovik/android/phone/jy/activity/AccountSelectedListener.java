/*
 * When the trade screen's account spinner changes to a different account, resends the request for
 * the current stock.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.util.StringUtils;

/** 换账户：已有股票时按新账户重查可买卖量 */
class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
	final JYTradeActivity screen;
	/**
	 * -1 means no selection has been seen yet, so the spinner's first selection callback never
	 * sends a request.
	 */
	int lastPosition = -1;

	AccountSelectedListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Reselecting the same position, or having no stock code, also skips the request.
		if (lastPosition >= 0 && lastPosition != position && !StringUtils.isEmpty(screen.stockCode)) {
			screen.submitOrder();
		}
		lastPosition = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
