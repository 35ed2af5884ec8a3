/*
 * Order, allocation and transfer calls built on TradeRequests. Each either forwards to an existing
 * TradeRequests method or starts a TradeQueryProtocol with TradeRequests.query, adds its own
 * fields and sends it to the trade server, returning the NetMsg.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 委托查询、配号查询与银行转证券
 */
public class JYRequests {

	/** 历史委托（日期范围） */
	public static NetMsg queryEntrustRange(String account, String password, String queryType, String beginDate,
			String endDate, int count, INetReceiveListener listener) {
		// The arguments are forwarded unchanged; the tag is fixed inside
		// TradeRequests.queryHistoryOrders, so the caller cannot choose it.
		return TradeRequests.queryHistoryOrders(account, password, queryType, beginDate, endDate, count, listener);
	}

	/** 当日委托 */
	public static NetMsg queryTodayEntrusts(String accountType, String account, String password, String queryType,
			String queryFlag, String customer, String loginType, INetReceiveListener listener, String tag) {
		// As in JYRequest, loginType is stored in req_market.
		TradeQueryProtocol p = TradeRequests.query("drwtcx", tag, accountType, account, password);
		p.req_queryType = queryType;
		p.req_queryFlag = queryFlag;
		p.req_customer = customer;
		p.req_market = loginType;
		return TradeRequests.send(p, listener);
	}

	/** 银行转证券 */
	public static NetMsg transferBankToSecurities(String account, String bankCode, String bankPassword,
			String bankAccount, String fundPassword, String direction, String amount, INetReceiveListener listener,
			String tag) {
		// fundPassword fills req_password and no account type is sent. direction is passed on as
		// given, so this call moves money whichever way direction says. TradeRequests.bankTransfer
		// documents "1" as bank to securities and "0" as the reverse.
		TradeQueryProtocol p = TradeRequests.query("yzzz", tag, null, account, fundPassword);
		p.req_bankCode = bankCode;
		p.req_bankPassword = bankPassword;
		p.req_bankAccount = bankAccount;
		p.req_direction = direction;
		p.req_amount = amount;
		return TradeRequests.send(p, listener);
	}

	/** 配号查询（日期范围） */
	public static NetMsg queryByDateRange(String accountType, String account, String password, String market,
			String queryType, String stockCode, String beginDate, String endDate, String queryFlag, String branch,
			String position, INetReceiveListener listener, String tag) {
		// The date range and position are sent as given; the server reads them, since nothing here
		// checks their format or order.
		TradeQueryProtocol p = TradeRequests.query("phcx", tag, accountType, account, password);
		p.req_market = market;
		p.req_queryType = queryType;
		p.req_stockCode = stockCode;
		p.req_beginDate = beginDate;
		p.req_endDate = endDate;
		p.req_queryFlag = queryFlag;
		p.req_branch = branch;
		p.req_position = position;
		return TradeRequests.send(p, listener);
	}
}
