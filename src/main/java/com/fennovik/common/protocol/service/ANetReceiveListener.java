/*
 * Turns one received message into callbacks. Every hook here is empty, so a subclass overrides
 * only the ones it needs and the rest do nothing.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;

/**
 * 按消息状态分发：先onShowStatus(状态, 消息)，再成功或相应的失败回调
 */
public class ANetReceiveListener implements INetReceiveListener {

	@Override
	public void onReceive(ANetMsg msg) {
		onReceive_sub(msg);
	}

	public void onReceive_sub(ANetMsg m) {
		// The cast assumes every message given to this listener is a NetMsg; any other ANetMsg
		// throws ClassCastException before any hook runs.
		NetMsg msg = (NetMsg) m;
		int status = msg.getMsgStatus();
		// onShowStatus always runs first, for success and failure alike, so one override can
		// handle every outcome.
		onShowStatus(status, msg);
		switch (status) {
		case ANetMsg.STATUS_OK:
			onSuccess(msg, msg.getProtocol());
			break;
		case ANetMsg.STATUS_SERVER_ERROR:
			onServerError(msg);
			break;
		case ANetMsg.STATUS_PARSE_ERROR:
			onParseError(msg);
			break;
		case ANetMsg.STATUS_CONN_ERROR:
			onConnError(msg);
			break;
		case ANetMsg.STATUS_TIMEOUT:
			onSentTimeout(msg);
			break;
		// Any status without its own case reaches onNetError, so a status value not listed here
		// ends up there.
		default:
			onNetError(msg);
			break;
		}
	}

	/** 状态：0成功，其余失败 */
	public void onShowStatus(int status, NetMsg msg) {
	}

	public void onSuccess(NetMsg msg, AProtocol protocol) {
	}

	public void onServerError(NetMsg msg) {
	}

	public void onParseError(NetMsg msg) {
	}

	public void onConnError(NetMsg msg) {
	}

	public void onNetError(NetMsg msg) {
	}

	public void onSentTimeout(NetMsg msg) {
	}
}
