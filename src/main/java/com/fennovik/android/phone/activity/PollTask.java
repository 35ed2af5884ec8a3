/*
 * Updates the host's index ribbon, then reschedules itself after IndexRotateTask.ROTATE_MILLIS.
 * RefreshScheduler drops any earlier queued copy, so only one cycle runs.
 */
package com.fennovik.android.phone.activity;

/** The ribbon shows the next index every few seconds. */
class PollTask implements Runnable {
	final MainTabActivity host;

	PollTask(MainTabActivity host) {
		this.host = host;
	}

	public void run() {
		MainTabActivity.updateIndexRibbon(host);
		RefreshScheduler.postDelayed(this, IndexRotateTask.ROTATE_MILLIS);
	}
}
