/*
 * Runs on the looper of the thread that created it; each message hides the loading indicator
 * before refreshing one ranking.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

/** Shows the ranking a reply came for (message what: the 1-based ranking). */
class UiHandler extends Handler {
	final ZXBActivity activity;

	UiHandler(ZXBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ZXBActivity.dismissLoading();
		ZXBActivity.refreshRank(activity, msg.what);
	}
}
