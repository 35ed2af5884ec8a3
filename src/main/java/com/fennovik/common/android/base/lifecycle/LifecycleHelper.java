/*
 * Drives a self-reposting Runnable on the bound view's message queue. start arms it, each run
 * executes the task and posts itself again, and stop, pause, bind and destroy remove it. The
 * started flag decides whether the loop keeps going.
 */
package com.fennovik.common.android.base.lifecycle;

import android.view.View;

import com.fennovik.android.phone.config.KdsSysConfig;

/**
 * Auto refresh of a screen: runs the bound task on the bound view every
 * KdsSysConfig.hqRefreshTimes ms while started; pause/resume/destroy follow the screen.
 */
public class LifecycleHelper {

	private View view;
	private Runnable task;
	private boolean started;

	private final Runnable loop = new Runnable() {
		public void run() {
			if (started && task != null) {
				task.run();
				// The interval is reread each round, so a config change takes effect from the next
				// post.
				view.postDelayed(this, KdsSysConfig.hqRefreshTimes);
			}
		}
	};

	public void bind(View view, Runnable task) {
		// Stopping first removes the loop from the old view before the view is replaced.
		stop();
		this.view = view;
		this.task = task;
	}

	public void attach(View view, Runnable task) {
		bind(view, task);
	}

	public void register(View view, Runnable task) {
		bind(view, task);
	}

	/** Runs the task after one interval, then every interval. */
	public void start() {
		// A zero or negative interval never starts the loop.
		if (view == null || task == null || KdsSysConfig.hqRefreshTimes <= 0) {
			return;
		}
		// Removing first keeps a repeated start from queuing two loops.
		view.removeCallbacks(loop);
		started = true;
		view.postDelayed(loop, KdsSysConfig.hqRefreshTimes);
	}

	public void stop() {
		started = false;
		if (view != null) {
			view.removeCallbacks(loop);
		}
	}

	/** Halts the loop but keeps it started, so resume runs it again. */
	public void pause() {
		if (view != null) {
			view.removeCallbacks(loop);
		}
	}

	public void resume() {
		// started is true only after start found a view, and bind and destroy clear it, so view is
		// set here.
		if (started) {
			view.removeCallbacks(loop);
			view.postDelayed(loop, KdsSysConfig.hqRefreshTimes);
		}
	}

	public void destroy() {
		stop();
		view = null;
		task = null;
	}
}
