/*
 * Keeps a static listener list guarded by the class lock; register and unregister change it, and
 * dispatch hands one message to every listener present at that moment.
 */
package com.fennovik.android.phone.observer;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.receiver.INetReceiveListener;

import java.util.ArrayList;
import java.util.List;

/** Listeners told of every reply to the shared index-quote request (IndexQuoteCache). */
public class ObserverRegistry {
	private static final List<INetReceiveListener> observers = new ArrayList<INetReceiveListener>();

	/** Adds the listener once; registering it again changes nothing. */
	public static synchronized void register(INetReceiveListener l) {
		if (!observers.contains(l)) {
			observers.add(l);
		}
	}

	public static synchronized void unregister(INetReceiveListener l) {
		observers.remove(l);
	}

	public static void dispatch(ANetMsg msg) {
		INetReceiveListener[] all;
		synchronized (ObserverRegistry.class) {
			// Copying under the lock and calling outside it lets a listener register or unregister
			// during onReceive without a ConcurrentModificationException, and a slow listener
			// never blocks registration.
			all = observers.toArray(new INetReceiveListener[0]);
		}
		for (INetReceiveListener l : all) {
			l.onReceive(msg);
		}
	}
}
