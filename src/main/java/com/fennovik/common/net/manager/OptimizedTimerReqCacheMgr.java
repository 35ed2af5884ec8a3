package com.fennovik.common.net.manager;

import com.fennovik.common.net.dispatch.RequestDispatcher;

/** 发出请求（见RequestDispatcher） */
public class OptimizedTimerReqCacheMgr extends RequestDispatcher {

	private static final OptimizedTimerReqCacheMgr instance = new OptimizedTimerReqCacheMgr();

	public static OptimizedTimerReqCacheMgr getInstance() {
		return instance;
	}
}
