/*
 * A static entry point that only calls TradeSession.logout and keeps no state of its own.
 */
package com.fennovik.common.protocol.base;

import com.fennovik.common.account.session.TradeSession;

/**
 * 融资融券登录前清掉上一次的交易会话
 */
public class SessionState {

	public static void reset() {
		TradeSession.logout();
	}
}
