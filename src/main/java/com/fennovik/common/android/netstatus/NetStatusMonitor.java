/*
 * Caches the last known connection state and notifies the top KdsBaseActivity only when a
 * broadcast shows a change, passing the new state and whether the user has logged in.
 */
package com.fennovik.common.android.netstatus;

import android.content.Context;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.util.UserManager;

/** Follows the connection: a change is told to the page in front (onStateChanged). */
public class NetStatusMonitor {

	private static final NetStatusMonitor instance = new NetStatusMonitor();
	private Context context;
	private boolean connected = true;

	public static NetStatusMonitor getInstance() {
		return instance;
	}

	public void register(Context context) {
		// The application context is kept rather than the caller's. The current state is read
		// here, so the first broadcast is compared against the real state.
		this.context = context.getApplicationContext();
		connected = NetStatus.getInstance().isConn(this.context);
	}

	/** Called on each connectivity broadcast. */
	public void onChange() {
		boolean now = NetStatus.getInstance().isConn(context);
		if (now != connected) {
			connected = now;
			KdsBaseActivity top = ActivityStack.getInstance().getTopActivity();
			if (top != null) {
				top.onStateChanged(now, UserManager.hasLogin());
			}
		}
	}
}
