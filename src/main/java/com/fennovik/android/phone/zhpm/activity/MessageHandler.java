/*
 * On the handler's thread, closes the loading dialog and then shows SAGActivity's ranking
 * msg.what, the 1-based code that SAGRankCallback sends as its index plus one.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

/** Shows the ranking a reply came for (message what: the 1-based code). */
class MessageHandler extends Handler {
	final SAGActivity activity;

	MessageHandler(SAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SAGActivity.dismissLoading();
		activity.showRankData(msg.what);
	}
}
