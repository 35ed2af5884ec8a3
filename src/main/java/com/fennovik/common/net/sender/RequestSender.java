package com.fennovik.common.net.sender;

import com.fennovik.common.net.dispatch.RequestDispatcher;

/** 发出请求（见RequestDispatcher） */
public class RequestSender extends RequestDispatcher {

	private static final RequestSender instance = new RequestSender();

	public static RequestSender getInstance() {
		return instance;
	}
}
