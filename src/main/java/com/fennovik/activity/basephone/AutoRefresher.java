/*
 * Each run refreshes only while enabled but always queues the next run, so setting enabled back to
 * true resumes refreshing.
 */
package com.fennovik.activity.basephone;

import android.view.View;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * Calls a screen's autoRefresh every quote refresh period (the user's setting that
 * KdsSysConfig.hqRefreshTimes holds; 0: never) through the view it was posted on, while enabled.
 */
abstract class AutoRefresher implements Runnable {
	private View view;
	boolean enabled = true;

	abstract void refresh();

	/** Starts the timer on view; null stops it. */
	void post(View v) {
		// Drops the run still pending on the old view, so one instance never keeps two timers
		// going.
		if (view != null) {
			view.removeCallbacks(this);
		}
		view = v;
		schedule();
	}

	private void schedule() {
		if (view != null) {
			// Read at every scheduling, so a changed setting applies from the next run. An unset
			// value means 5000 ms, and 0 or less queues nothing.
			int period = SharedPreferenceUtils.getPreference("user_data", "hq_refresh_times", 5000);
			if (period > 0) {
				view.postDelayed(this, period);
			}
		}
	}

	@Override
	public void run() {
		if (enabled) {
			refresh();
		}
		schedule();
	}
}
