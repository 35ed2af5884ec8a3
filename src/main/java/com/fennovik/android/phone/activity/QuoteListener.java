/*
 * Rotates the page's index display on each index quote reply, but only when the page has an index
 * value view. A sent timeout does nothing, because the base handling is overridden.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** New index quotes are shown at once. */
class QuoteListener extends UINetReceiveListener {
	final KdsBaseActivity page;

	QuoteListener(Activity activity, KdsBaseActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		if (page.indexValueView != null) {
			KdsBaseActivity.rotateIndexDisplay(page);
		}
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		// an index refresh that timed out is retried by the next refresh
	}
}
