/*
 * Receives a fund code from the subscription page's code input, stores it, and queries that fund's
 * information.
 */
package com.fennovik.android.phone.jj.activity;

class RgCodeKeyListener extends FundCodeInput {
	final FundRGActivity screen;

	RgCodeKeyListener(FundRGActivity screen) {
		this.screen = screen;
	}

	@Override
	void onCode(String code) {
		screen.fundCode = code;
		screen.queryFundInfo();
	}
}
