/*
 * Advances the bottom index display, then reposts itself after ROTATE_MILLIS (3000 ms), so each
 * post repeats until the task is removed.
 */
package com.fennovik.android.phone.activity;

/** The bottom index bar shows the next index every few seconds. */
class IndexRotateTask implements Runnable {
	static final int ROTATE_MILLIS = 3000;
	final KdsBaseActivity activity;

	IndexRotateTask(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		KdsBaseActivity.rotateIndexDisplay(activity);
		activity.bottomBar.postDelayed(this, ROTATE_MILLIS);
	}
}
