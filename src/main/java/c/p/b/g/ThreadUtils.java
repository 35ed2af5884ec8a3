/*
 * Wraps a piece of work in an RxJava Observable that runs it on the given scheduler, emits its
 * return value once and then completes; the value is observed on the Android main thread. execute
 * adapts an AsyncCallback to run by casting each emitted value back to T. An exception thrown by
 * the work only prints a stack trace and never reaches the UI step.
 */
package c.p.b.g;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task's work on its scheduler (io when it names none) and hands the result to its UI step
 * on the main thread. A task that returns null hands over "updateUi" instead; values the work
 * emits itself reach the UI step as well.
 */
public class ThreadUtils {
	public static final String UPDATE_UI = "updateUi";

	public static <T> void execute(final AsyncCallback<T> callback) {
		run(callback.onSubscribeThreadType(), new Function<ObservableEmitter<Object>, Object>() {
			@Override
			public Object apply(ObservableEmitter<Object> e) {
				return callback.onSubscribe(e);
			}
		}, new Consumer<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public void accept(Object o) {
				// The cast is unchecked: when the work returns null, this step receives the String
				// UPDATE_UI instead of a T.
				callback.onAcceptUiThread((T) o);
			}
		});
	}

	public static void run(Scheduler scheduler, final Function<ObservableEmitter<Object>, Object> work,
			Consumer<Object> uiStep) {
		Observable.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> e) throws Exception {
				Object result = work.apply(e);
				// RxJava does not accept null items, so a null result is swapped for the marker
				// before it is emitted.
				e.onNext(result == null ? UPDATE_UI : result);
				e.onComplete();
			}
		}).subscribeOn(scheduler != null ? scheduler : Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(uiStep, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) {
						t.printStackTrace();
					}
				});
	}
}
