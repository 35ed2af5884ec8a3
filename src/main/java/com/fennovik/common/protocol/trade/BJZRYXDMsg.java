/*
 * Posts to /api/trade/bjzr_yxd/. Results are read through TradeProtocol's resp_rows.
 */
package com.fennovik.common.protocol.trade;

/** 股转系统意向单查询：应答为结果表 */
public class BJZRYXDMsg extends TradeProtocol {

	public String market;
	public String account;
	public String stockCode;
	public String password;

	public BJZRYXDMsg(String tag) {
		super("bjzr_yxd", tag);
	}
}
