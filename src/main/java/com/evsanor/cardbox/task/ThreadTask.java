/*
 * Has the same shape as AsyncCallback but is fixed to String results, so TaskRunner needs no cast.
 */
package com.evsanor.cardbox.task;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

/** A task for TaskRunner: work on a background scheduler, then a step on the UI thread. */
public interface ThreadTask {
	/** The scheduler the work runs on; null means io. */
	Scheduler onSubscribeThreadType();

	String onSubscribe(ObservableEmitter<Object> emitter);

	void onAcceptUiThread(String result);
}
