/*
 * Posts to /api/trade/dblscx/ with account, customer, department and a start/end date range.
 */
package com.fennovik.common.protocol.trade;

/** 多银行转账历史查询：应答为结果表 */
public class DBLSCXMsg extends TradeProtocol {

	public String account;
	public String customerCode;
	public String dept;
	public String startDate;
	public String endDate;

	public DBLSCXMsg(String tag) {
		super("dblscx", tag);
	}
}
