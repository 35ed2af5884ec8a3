/*
 * Three calls in order: choose a scheduler, do background work that returns a string, then receive
 * that string on the UI thread.
 */
package app.modules.common.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

/** A task for SubscribeHelper: work on a background scheduler, then a step on the UI thread. */
public interface SubscribeCallback {
	/** The scheduler the work runs on; null means io. */
	Scheduler onSubscribeThreadType();

	String onSubscribe(ObservableEmitter<Object> emitter);

	void onAcceptUiThread(String result);
}
