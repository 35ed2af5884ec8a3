/*
 * Redraws the main screen's index ribbon on each successful reply, whatever the protocol.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** New index quotes go into the ribbon at once. */
class TabEventListener extends UINetReceiveListener {
	final MainTabActivity host;

	TabEventListener(Activity activity, MainTabActivity host) {
		super(activity);
		this.host = host;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		MainTabActivity.updateIndexRibbon(host);
	}

	/**
	 * Empty override: a send timeout does nothing here instead of running the base listener's
	 * handling.
	 */
	@Override
	public void onSentTimeout(NetMsg msg) {
		// retried by the next refresh
	}
}
