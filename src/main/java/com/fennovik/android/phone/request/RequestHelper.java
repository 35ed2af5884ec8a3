/*
 * Forwards the trade login to TradeRequests.login. Builds two bank queries with
 * TradeRequests.query, adds the session id, and sends them to the trade server.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 交易登录与存管银行查询
 */
public class RequestHelper {

	public static NetMsg login(String accountType, String account, String password, String verifyCode,
			String loginId, INetReceiveListener listener) {
		return TradeRequests.login(accountType, account, password, verifyCode, loginId, listener);
	}

	/** 存管银行 */
	public static NetMsg queryBanks(String account, String session, String customer, INetReceiveListener listener,
			String tag) {
		// Neither bank query sends an account type or password; TradeHttp.requestQuery sends the
		// same function with both and no session.
		TradeQueryProtocol p = TradeRequests.query("yhcx", tag, null, account, null);
		p.req_session = session;
		p.req_customer = customer;
		return TradeRequests.send(p, listener);
	}

	/** 多存管银行 */
	public static NetMsg queryMultiAccountBanks(String account, String session, INetReceiveListener listener,
			String tag) {
		TradeQueryProtocol p = TradeRequests.query("dzhyhcx", tag, null, account, null);
		p.req_session = session;
		return TradeRequests.send(p, listener);
	}
}
