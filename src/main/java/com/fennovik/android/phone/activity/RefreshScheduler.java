/*
 * Static wrappers around one main-looper Handler, so tasks run on the UI thread whichever thread
 * posts them.
 */
package com.fennovik.android.phone.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The home ribbon's timers: one queue on the main thread; posting a task again restarts it. */
class RefreshScheduler {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	static void post(Runnable task) {
		handler.removeCallbacks(task);
		handler.post(task);
	}

	/** As post(task); the view is the one the task updates. */
	static void post(View view, Runnable task) {
		post(task);
	}

	static void postDelayed(Runnable task, long millis) {
		// PollTask and RefreshTask call this on themselves, so each repost replaces their pending
		// run rather than adding a second.
		handler.removeCallbacks(task);
		handler.postDelayed(task, millis);
	}

	static void remove(Runnable task) {
		handler.removeCallbacks(task);
	}
}
