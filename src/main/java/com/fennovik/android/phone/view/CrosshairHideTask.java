/*
 * Clears the landscape chart's isDragging flag and schedules a redraw. Because it calls
 * invalidate(), it must run on the UI thread.
 */
package com.fennovik.android.phone.view;

/** Hides the crosshair some time after it was shown. */
class CrosshairHideTask implements Runnable {
	final KLineLandscape view;

	CrosshairHideTask(KLineLandscape view) {
		this.view = view;
	}

	public void run() {
		view.isDragging = false;
		view.invalidate();
	}
}
