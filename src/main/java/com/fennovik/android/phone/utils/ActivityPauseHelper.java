/*
 * Records a page event named after the activity's simple class name. All three entry points make
 * the same call.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import com.fennovik.common.log.EventTracker;

/** Page-use statistics: a screen reports when it is left (or shown again). */
public class ActivityPauseHelper {

	public static void apply(Activity activity) {
		// Uses only the simple class name, so two activities with the same simple name in
		// different packages are recorded as one.
		EventTracker.getInstance().record("Page.", activity.getClass().getSimpleName());
	}

	public static void handlePause(Activity activity) {
		apply(activity);
	}

	public static void notifyPaused(Activity activity) {
		apply(activity);
	}
}
