/*
 * Two trade queries that start from TradeRequests.query, which sets the function, tag, account
 * type, account and password. Each then adds its own fields and is sent through TradeRequests.send
 * to the trade server. Neither query sends a password.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 新股与转账记录查询
 */
public class JYRequest {

	/** 新股查询 */
	public static NetMsg queryNewStock(String accountType, String account, String loginType, String queryType,
			String queryFlag, String stockCode, String beginDate, String endDate, String position, String customer,
			String branch, INetReceiveListener listener, String tag) {
		TradeQueryProtocol p = TradeRequests.query("xgcx", tag, accountType, account, null);
		// The caller's loginType is stored in the market field; it has no field of its own.
		p.req_market = loginType;
		p.req_queryType = queryType;
		p.req_queryFlag = queryFlag;
		p.req_stockCode = stockCode;
		p.req_beginDate = beginDate;
		p.req_endDate = endDate;
		p.req_position = position;
		p.req_customer = customer;
		p.req_branch = branch;
		return TradeRequests.send(p, listener);
	}

	/** 银证转账记录 */
	public static NetMsg queryTransfer(String accountType, String account, String queryType, String customer,
			String loginType, INetReceiveListener listener, String tag) {
		// This differs from TradeRequests.queryTransferRecords in one field: loginType goes into
		// req_market, where that method sends a branch.
		TradeQueryProtocol p = TradeRequests.query("yzzzcx", tag, accountType, account, null);
		p.req_queryType = queryType;
		p.req_customer = customer;
		p.req_market = loginType;
		return TradeRequests.send(p, listener);
	}
}
