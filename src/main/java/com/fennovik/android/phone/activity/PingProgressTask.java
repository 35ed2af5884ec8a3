/*
 * Animates a site's ping bar by posting itself again every 100 ms while running. setRunning(false)
 * cancels the pending post, hides the bar and resets it.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.ProgressBar;

/** Moves a site's ping bar on until the reply comes. */
class PingProgressTask implements Runnable {
	private final ProgressBar bar;
	private boolean running;

	PingProgressTask(MyServerSelectActivity activity, ProgressBar bar) {
		this.bar = bar;
	}

	boolean isRunning() {
		return running;
	}

	void setRunning(boolean running) {
		this.running = running;
		if (!running) {
			bar.removeCallbacks(this);
			bar.setVisibility(View.GONE);
			bar.setProgress(1);
		}
	}

	public void run() {
		if (running) {
			// Progress cycles: 95 % 100 + 5 = 100, then 100 % 100 + 5 = 5, so the bar loops from 5
			// to 100 in steps of 5.
			bar.setProgress(bar.getProgress() % 100 + 5);
			bar.postDelayed(this, 100);
		}
	}
}
