/*
 * Uses the same "phcx" function as JYQueryMsg, but adds account, session, token and five generic
 * param fields for the caller to set.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.trade.TradeProtocol;

/** 配号查询：应答为结果表 */
public class JYPhcxRequest extends TradeProtocol {

	public String market;
	public String accountCode;
	public String sessionId;
	public String token;
	public String param1;
	public String param2;
	public String param3;
	public String param4;
	public String param5;

	public JYPhcxRequest(String tag) {
		super("phcx", tag);
	}
}
