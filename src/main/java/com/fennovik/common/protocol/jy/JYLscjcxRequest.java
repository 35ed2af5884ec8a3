/*
 * Passes "lscjcx" and the tag to TradeProtocol; its twelve String fields start null and are filled
 * by the caller before sending.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.trade.TradeProtocol;

/**
 * 历史成交查询（日期范围）：各字段按原名发出，为null的不发
 */
public class JYLscjcxRequest extends TradeProtocol {

	public String market;
	public String accountCode;
	public String sessionId;
	public String stockCode;
	public String exchangeType;
	public String dealType;
	public String entrustNo;
	public String startDate;
	public String endDate;
	public String positionKey;
	public String token;
	public String clientNo;

	public JYLscjcxRequest(String tag) {
		super("lscjcx", tag);
	}
}
