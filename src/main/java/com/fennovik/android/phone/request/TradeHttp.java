/*
 * Trade-screen queries built with TradeRequests.query and sent through TradeRequests.send, so each
 * goes to the trade server and refreshes the trade session. The bank queries need no extra fields;
 * the position and tradable-quantity queries add theirs before sending.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 新版交易界面的请求（银行、持仓、委托）
 */
public class TradeHttp {

	/** 存管银行 */
	public static NetMsg requestQuery(String account, String accountType, String password,
			INetReceiveListener listener, String tag) {
		// Unlike RequestHelper.queryBanks, this sends the account type and password and no session
		// id.
		return TradeRequests.send(TradeRequests.query("yhcx", tag, accountType, account, password), listener);
	}

	/** 多存管银行 */
	public static NetMsg requestSimpleQuery(String account, String accountType, INetReceiveListener listener,
			String tag) {
		return TradeRequests.send(TradeRequests.query("dzhyhcx", tag, accountType, account, null), listener);
	}

	public static NetMsg requestPositions(String accountType, String account, String loginType, String branch,
			String password, String stockCode, INetReceiveListener listener, String tag, int count) {
		TradeQueryProtocol p = TradeRequests.query("cccx", tag, accountType, account, password);
		// Here loginType goes into req_queryType, not into req_market as in JYRequest.
		p.req_queryType = loginType;
		p.req_branch = branch;
		p.req_stockCode = stockCode;
		p.req_count = count;
		return TradeRequests.send(p, listener);
	}

	/** 委托前查可买卖数量：买卖标志、股东、股票、价格 */
	public static NetMsg requestEntrust(String priceType, String direction, String holder, String account,
			String accountType, String stockCode, String price, String branch, String password, int count,
			INetReceiveListener listener) {
		// The tag is always "jy_kmmsl", so these replies share a tag with TradeRequest's quantity
		// queries. priceType fills req_queryType.
		TradeQueryProtocol p = TradeRequests.query("kmmsl", "jy_kmmsl", accountType, account, password);
		p.req_queryType = priceType;
		p.req_direction = direction;
		p.req_holder = holder;
		p.req_stockCode = stockCode;
		p.req_price = price;
		p.req_branch = branch;
		p.req_count = count;
		return TradeRequests.send(p, listener);
	}
}
