/*
 * Contract for one unit of work run by ThreadUtils.execute: the work runs on the chosen scheduler,
 * and its result is then delivered on the main thread.
 */
package c.p.b.g;

import io.reactivex.Emitter;
import io.reactivex.Scheduler;

/** A task for ThreadUtils: work on a background scheduler, then a step on the UI thread. */
public interface AsyncCallback<T> {
	/** The scheduler the work runs on; null means io. */
	Scheduler onSubscribeThreadType();

	T onSubscribe(Emitter<Object> emitter);

	void onAcceptUiThread(T t);
}
