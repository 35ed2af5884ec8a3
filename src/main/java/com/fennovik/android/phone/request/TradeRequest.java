/*
 * Order-related trade queries built on TradeRequests.query. Each call starts a TradeQueryProtocol
 * with a function, tag, account type, account and password, sets its own fields and sends it to
 * the trade server. Several calls use the same function but put their arguments in different
 * fields, so check each mapping before reusing a method.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 委托相关的交易请求（委托、可撤委托、持仓、可买卖数量）
 */
public class TradeRequest {

	/** 可撤委托 */
	public static NetMsg queryOrderList(String accountType, String market, String passwordFlag, String queryType,
			String queryFlag, String password, String holder, INetReceiveListener listener, String tag) {
		// No account is sent. req_queryType is queryType with passwordFlag appended as text: "1"
		// and "0" give "10", and a null part becomes the text "null".
		TradeQueryProtocol p = TradeRequests.query("kcwt", tag, accountType, null, password);
		p.req_market = market;
		p.req_queryFlag = queryFlag;
		p.req_queryType = queryType + passwordFlag;
		p.req_holder = holder;
		return TradeRequests.send(p, listener);
	}

	/** 委托前查可买卖数量：委托类别（买卖）、股东、股票、价格 */
	public static NetMsg queryTradeInfo(String direction, String priceType, String account, String market,
			String passwordFlag, String stockCode, String price, String password, String holder, int count,
			INetReceiveListener listener) {
		// passwordFlag fills the account-type slot here, and the tag is fixed at "jy_kmmsl" like
		// the other quantity queries.
		TradeQueryProtocol p = TradeRequests.query("kmmsl", "jy_kmmsl", passwordFlag, account, password);
		p.req_direction = direction;
		p.req_queryType = priceType;
		p.req_market = market;
		p.req_stockCode = stockCode;
		p.req_price = price;
		p.req_holder = holder;
		p.req_count = count;
		return TradeRequests.send(p, listener);
	}

	/** 持仓 */
	public static NetMsg requestHoldings(String accountType, String account, String password, String session,
			String branch, String stockCode, INetReceiveListener listener, String tag, int count) {
		// Sends a session and a branch where TradeRequests.queryPositions sends a branch and a
		// customer.
		TradeQueryProtocol p = TradeRequests.query("cccx", tag, accountType, account, password);
		p.req_session = session;
		p.req_branch = branch;
		p.req_stockCode = stockCode;
		p.req_count = count;
		return TradeRequests.send(p, listener);
	}

	/** 可买卖数量：委托类别、股东、股票、价格 */
	public static NetMsg requestTradable(String direction, String priceType, String holder, String account,
			String password, String stockCode, String price, String session, String branch, int count,
			INetReceiveListener listener) {
		// No account type is sent; the session and branch go along with the order details.
		TradeQueryProtocol p = TradeRequests.query("kmmsl", "jy_kmmsl", null, account, password);
		p.req_direction = direction;
		p.req_queryType = priceType;
		p.req_holder = holder;
		p.req_stockCode = stockCode;
		p.req_price = price;
		p.req_session = session;
		p.req_branch = branch;
		p.req_count = count;
		return TradeRequests.send(p, listener);
	}
}
