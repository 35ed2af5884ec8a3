/*
 * Posts to /api/trade/drcjcx/. The fields carry server type, user, client, date range, stock,
 * query flag, branch and account.
 */
package com.fennovik.common.protocol.trade;

/**
 * 成交查询（jy_drcjcx当日，日期为空）：各字段按原名发出
 */
public class TradeDealQueryBody extends TradeProtocol {

	public String serverType;
	public String userCode;
	public String clientNo;
	public String startDate;
	public String endDate;
	public String stockCode;
	public String queryFlag;
	public String branchNo;
	public String accountId;

	public TradeDealQueryBody(String tag) {
		super("drcjcx", tag);
	}
}
