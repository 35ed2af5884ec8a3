/*
 * The three calls ThreadUtil.execute makes: pick the scheduler, do the work and return a string,
 * then receive that string on the UI thread.
 */
package com.platform.base.thread;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

/** A task for ThreadUtil: work on a background scheduler, then a step on the UI thread. */
public interface SubscribeListener {
	/** The scheduler the work runs on; null means io. */
	Scheduler onSubscribeThreadType();

	String onSubscribe(ObservableEmitter<Object> emitter);

	void onAcceptUiThread(String result);
}
