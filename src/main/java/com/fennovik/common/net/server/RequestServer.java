package com.fennovik.common.net.server;

import com.fennovik.common.net.dispatch.RequestDispatcher;

/** 发出请求（见RequestDispatcher） */
public class RequestServer extends RequestDispatcher {

	private static final RequestServer instance = new RequestServer();

	public static RequestServer getInstance() {
		return instance;
	}
}
