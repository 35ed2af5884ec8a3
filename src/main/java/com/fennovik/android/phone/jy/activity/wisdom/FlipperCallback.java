/*
 * Same flip routing for JYTradeActivity: page 1 calls autoQuery, and any other page calls
 * queryPosition.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;

/** 切到分时图时查行情，切回持仓时查持仓 */
class FlipperCallback implements com.fennovik.android.phone.widget.FlingViewFlipper.OnFlipListener {
	final JYTradeActivity screen;

	FlipperCallback(Activity activity, JYTradeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onFlip(int index) {
		if (index == 1) {
			screen.autoQuery();
		} else {
			screen.queryPosition();
		}
	}
}
