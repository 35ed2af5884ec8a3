/*
 * Reacts to flipper page changes on MyJYTradeActivity: page 1 refreshes the quote, and every other
 * page queries holdings.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;

/** 切到分时图时查行情，切回持仓时查持仓 */
class FlipListener implements com.fennovik.android.phone.widget.FlingViewFlipper.OnFlipListener {
	final MyJYTradeActivity screen;

	FlipListener(Activity activity, MyJYTradeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onFlip(int index) {
		if (index == 1) {
			screen.refreshQuoteIfVisible();
		} else {
			screen.queryHoldings();
		}
	}
}
