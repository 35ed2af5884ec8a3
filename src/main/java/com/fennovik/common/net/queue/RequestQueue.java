package com.fennovik.common.net.queue;

import com.fennovik.common.net.dispatch.RequestDispatcher;

/** 发出请求（见RequestDispatcher） */
public class RequestQueue extends RequestDispatcher {

	private static final RequestQueue instance = new RequestQueue();

	public static RequestQueue getInstance() {
		return instance;
	}
}
