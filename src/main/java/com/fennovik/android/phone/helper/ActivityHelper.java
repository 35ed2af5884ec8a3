/*
 * Wraps one activity and, on execute, calls recreate, so the activity is torn down and built again
 * with its lifecycle rerun.
 */
package com.fennovik.android.phone.helper;

import android.app.Activity;

/** Shows a screen afresh: it is recreated, which runs its load again. */
public class ActivityHelper {
	private final Activity activity;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	public void execute() {
		activity.recreate();
	}
}
