/*
 * Calls KLine's static hideCrosshair on its chart, then schedules a redraw. It must run on the UI
 * thread.
 */
package com.fennovik.android.phone.view;

/** Hides the crosshair some time after the last touch. */
class ResetTouchTask implements Runnable {
	final KLine line;

	ResetTouchTask(KLine line) {
		this.line = line;
	}

	public void run() {
		KLine.hideCrosshair(line);
		line.invalidate();
	}
}
