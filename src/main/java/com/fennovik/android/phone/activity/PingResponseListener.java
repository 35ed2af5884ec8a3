/*
 * Finishes a site ping when its reply or any failure arrives. The number after the five-character
 * "ping_" prefix of the message tag finds the site's holder, the holder's progress task is
 * stopped, and the radio button text becomes the name followed by the elapsed time or 超时.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.ANetReceiveUIListener;
import com.fennovik.common.protocol.service.NetMsg;

/** A ping reply (tag ping_<holder id>): the site shows its time, or 超时 on failure. */
class PingResponseListener extends ANetReceiveUIListener {
	private final MyServerSelectActivity activity;

	PingResponseListener(MyServerSelectActivity owner, MyServerSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}

	private void done(NetMsg msg, String result) {
		// "ping_7".substring(5) gives "7". A tag with no number after the prefix throws
		// NumberFormatException.
		int id = Integer.parseInt(msg.getMsgFlag().substring(5));
		ServerItemHolder holder = MyServerSelectActivity.findPingHolder(activity, id);
		// A holder may not have a task yet. Stopping a task also hides and resets its bar.
		if (holder.getPingTask() != null) {
			holder.getPingTask().setRunning(false);
		}
		holder.getRadioButton().setText(String.format("%s(%s)", holder.getName(), result));
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// Elapsed time is now minus the holder's recorded start, e.g. start 1000 and now 1230
		// gives "230ms". The holder is looked up here and again inside done.
		done(msg, (System.currentTimeMillis() - MyServerSelectActivity.findPingHolder(activity,
				Integer.parseInt(msg.getMsgFlag().substring(5))).getPingStartTime()) + "ms");
	}

	@Override
	public void onServerError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onParseError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onConnError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onNetError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		done(msg, "超时");
	}
}
