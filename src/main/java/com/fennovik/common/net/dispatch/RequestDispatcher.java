package com.fennovik.common.net.dispatch;

import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.sender.NetMsgSenderProxy;

/**
 * 发出请求（交易请求重新计算交易超时）
 */
public class RequestDispatcher {

	private static final RequestDispatcher instance = new RequestDispatcher();

	public static RequestDispatcher getInstance() {
		return instance;
	}

	public void send(ANetMsg msg) {
		TradeSession.touch();
		NetMsgSenderProxy.getInstance().send(msg);
	}

	public void submit(ANetMsg msg) {
		send(msg);
	}

	public void add(ANetMsg msg) {
		send(msg);
	}

	public void sendRequest(ANetMsg msg) {
		send(msg);
	}
}
