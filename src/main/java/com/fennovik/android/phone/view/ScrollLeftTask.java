/*
 * Each run makes one markScrolledLeft call and one redraw request; any repetition is up to whoever
 * posts the task.
 */
package com.fennovik.android.phone.view;

/** Scrolls the bars one to the left while the button is held. */
class ScrollLeftTask implements Runnable {
	final KLine line;

	ScrollLeftTask(KLine line) {
		this.line = line;
	}

	public void run() {
		KLine.markScrolledLeft(line);
		line.invalidate();
	}
}
