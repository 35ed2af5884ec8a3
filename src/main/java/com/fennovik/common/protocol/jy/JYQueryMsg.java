/*
 * Uses the same "phcx" function as JYPhcxRequest but declares no fields of its own.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.trade.TradeProtocol;

/** 配号查询：应答为结果表 */
public class JYQueryMsg extends TradeProtocol {

	public JYQueryMsg(String tag) {
		super("phcx", tag);
	}
}
