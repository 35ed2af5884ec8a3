/*
 * Only passes the function name "xgcx" and the tag to TradeProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.trade.TradeProtocol;

/** 新股（中签）查询：应答为结果表 */
public class NewStockRequest extends TradeProtocol {

	public NewStockRequest(String tag) {
		super("xgcx", tag);
	}
}
