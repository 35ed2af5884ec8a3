/*
 * Runs on the handler's thread once a reply is stored. It closes the loading dialog first, then
 * fills the ranking named by msg.what.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

/** Fills the ranking a reply came for (what: the 1-based ranking). */
class HAGRankHandler extends Handler {
	final HAGActivity activity;

	HAGRankHandler(HAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HAGActivity.dismissLoading();
		activity.fillRankData(msg.what);
	}
}
