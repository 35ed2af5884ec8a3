/*
 * A single eager instance whose shutdown only forwards to NetMsgSenderProxy.shutdown and keeps no
 * state.
 */
package com.fennovik.common.android.base.service;

import com.fennovik.common.net.sender.NetMsgSenderProxy;

/** Stops the app's background network work when the user leaves the app. */
public class ServiceShutdown {
	private static final ServiceShutdown instance = new ServiceShutdown();

	public static ServiceShutdown getInstance() {
		return instance;
	}

	public void shutdown() {
		NetMsgSenderProxy.shutdown();
	}
}
