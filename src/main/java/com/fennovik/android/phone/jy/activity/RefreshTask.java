/*
 * Runnable that sends the position query for the held JYCCCXActivity, without showing the loading
 * view first.
 */
package com.fennovik.android.phone.jy.activity;

/** 后台发持仓查询 */
class RefreshTask implements Runnable {
	final JYCCCXActivity screen;

	RefreshTask(JYCCCXActivity screen) {
		this.screen = screen;
	}

	public void run() {
		JYCCCXActivity.sendPositionQuery(screen);
	}
}
