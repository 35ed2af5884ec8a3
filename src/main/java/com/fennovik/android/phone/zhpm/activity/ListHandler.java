/*
 * Hands each message's what to CYBActivity.loadTab on the handler's thread; unlike the ranking
 * handlers, it does not close the loading dialog.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

/** Shows the tab a message names (what: the 1-based tab). */
class ListHandler extends Handler {
	final CYBActivity activity;

	ListHandler(CYBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadTab(msg.what);
	}
}
