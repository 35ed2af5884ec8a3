/*
 * Wraps a SubscribeCallback into the function and consumer that ThreadUtils.run expects, passing
 * its scheduler through unchanged.
 */
package app.modules.common.rx;

import c.p.b.g.ThreadUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/** Runs a SubscribeCallback through ThreadUtils (a null result reaches the UI step as "updateUi"). */
public class SubscribeHelper {

	public static void execute(final SubscribeCallback task) {
		ThreadUtils.run(task.onSubscribeThreadType(), new Function<ObservableEmitter<Object>, Object>() {
			@Override
			public Object apply(ObservableEmitter<Object> e) {
				return task.onSubscribe(e);
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object o) {
				// The result passes through String.valueOf, so a value that is not a String
				// arrives as its toString text.
				task.onAcceptUiThread(String.valueOf(o));
			}
		});
	}
}
