/*
 * Runs submitOrder when the price box loses focus and its trimmed text differs from lastPrice.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;

/** 价格框失去焦点：按新价格查可买卖量 */
class FocusListener implements View.OnFocusChangeListener {
	final MyJYTradeActivity screen;

	FocusListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String price = screen.priceEdit.getText().toString().trim();
		if (!hasFocus && !price.equals(screen.lastPrice)) {
			// lastPrice is updated first, so leaving the box again with the same 10.00 does
			// nothing.
			screen.lastPrice = price;
			screen.submitOrder();
		}
	}
}
