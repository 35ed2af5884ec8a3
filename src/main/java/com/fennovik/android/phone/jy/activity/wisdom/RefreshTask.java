/*
 * Each run calls refreshQuoteIfVisible on the stored screen.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

/** 刷新分时图上的行情 */
class RefreshTask implements Runnable {
	final MyJYTradeActivity screen;

	RefreshTask(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void run() {
		screen.refreshQuoteIfVisible();
	}
}
