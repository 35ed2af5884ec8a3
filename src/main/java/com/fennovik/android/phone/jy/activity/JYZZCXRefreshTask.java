/*
 * Runnable that starts the JYZZCXActivity query, so the query can be posted to run later.
 */
package com.fennovik.android.phone.jy.activity;

class JYZZCXRefreshTask implements Runnable {
	final JYZZCXActivity screen;

	JYZZCXRefreshTask(JYZZCXActivity screen) {
		this.screen = screen;
	}

	public void run() {
		JYZZCXActivity.startQuery(screen);
	}
}
