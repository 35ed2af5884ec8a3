/*
 * Builds on TradeProtocol and then replaces subFunUrl, so the function "jjsh" gives
 * "/api/fund/jjsh/".
 */
package com.fennovik.common.protocol.fund;

import com.fennovik.common.protocol.trade.TradeProtocol;

/**
 * 基金交易请求（交易服务器201）：子地址 /api/fund/功能/，应答的rows为结果表
 */
public class FundProtocol extends TradeProtocol {

	public FundProtocol(String function, String tag) {
		super(function, tag);
		subFunUrl = "/api/fund/" + function + "/";
	}
}
