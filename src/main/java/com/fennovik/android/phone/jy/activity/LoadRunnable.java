/*
 * Runnable that asks the held MyJYCCCXActivity to request its positions each time it runs.
 */
package com.fennovik.android.phone.jy.activity;

class LoadRunnable implements Runnable {
	final MyJYCCCXActivity screen;

	LoadRunnable(MyJYCCCXActivity screen) {
		this.screen = screen;
	}

	public void run() {
		screen.requestPositions();
	}
}
