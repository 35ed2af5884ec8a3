/*
 * On the handler's thread, closes the loading dialog and refreshes HSAGActivity's ranking
 * msg.what, the 1-based rank that HSAGRankCallback posts.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

/** Shows the ranking a reply came for (message what: the 1-based ranking). */
class RankHandler extends Handler {
	final HSAGActivity activity;

	RankHandler(HSAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HSAGActivity.dismissLoading();
		activity.refreshRank(msg.what);
	}
}
