/*
 * Click handler on one quote price: copies hqPrices[index] into the price field unless it is empty
 * or the placeholder "---".
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.common.util.StringUtils;

/** 点五档里的价格：填入价格框 */
class QuotePriceClickListener implements View.OnClickListener {
	final JYTradeActivity screen;
	/**
	 * Fixed at construction, so each price cell gets its own listener.
	 */
	final int index;

	QuotePriceClickListener(JYTradeActivity screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	public void onClick(View v) {
		String price = screen.hqPrices[index];
		if (!StringUtils.isEmpty(price) && !price.equals("---")) {
			screen.priceEdit.setText(price);
		}
	}
}
