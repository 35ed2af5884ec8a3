/*
 * Records the event "Stat.<type>" with the value ",<feature>,<handler class simple name>". For
 * example, type 3 with feature k on a handler of class MyHandler gives ",k,MyHandler". handler
 * must not be null.
 */
package com.fennovik.android.phone.stat;

import android.os.Handler;

import com.fennovik.common.log.EventTracker;

/** Use counts of features: a page reports each feature it offers, with the handler it serves it by. */
public class StatReporter {

	public static void report(int type, Handler handler, String feature) {
		EventTracker.getInstance().record("Stat." + type, "," + feature + "," + handler.getClass().getSimpleName());
	}
}
