package com.fennovik.common.net.manager;

import com.fennovik.common.net.dispatch.RequestDispatcher;

/** 发出请求（见RequestDispatcher） */
public class RequestManager extends RequestDispatcher {

	private static final RequestManager instance = new RequestManager();

	public static RequestManager getInstance() {
		return instance;
	}
}
