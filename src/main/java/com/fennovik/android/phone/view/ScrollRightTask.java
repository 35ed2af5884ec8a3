/*
 * Each run makes one markScrolledRight call and one redraw request; any repetition is up to
 * whoever posts the task.
 */
package com.fennovik.android.phone.view;

/** Scrolls the bars one to the right while the button is held. */
class ScrollRightTask implements Runnable {
	final KLine line;

	ScrollRightTask(KLine line) {
		this.line = line;
	}

	public void run() {
		KLine.markScrolledRight(line);
		line.invalidate();
	}
}
