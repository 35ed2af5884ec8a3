/*
 * Runnable that makes the held JYWTCXListActivity run queryHistory again each time it runs.
 */
package com.fennovik.android.phone.jy.activity;

/** 定时重查委托 */
class RefreshRunnable implements Runnable {
	final JYWTCXListActivity screen;

	RefreshRunnable(JYWTCXListActivity screen) {
		this.screen = screen;
	}

	public void run() {
		screen.queryHistory();
	}
}
