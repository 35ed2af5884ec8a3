/*
 * Base for trade JSON protocols. The function name becomes the sub-URL; for example "xgmm" gives
 * "/api/trade/xgmm/". The reply table is kept in resp_rows.
 */
package com.fennovik.common.protocol.trade;

import com.fennovik.common.protocol.AProtocol;

/**
 * 交易服务器（201）的JSON协议：子地址 /api/trade/功能/，请求为协议的字段，应答的rows为结果表
 * （每行按界面的列顺序）
 */
public class TradeProtocol extends AProtocol {

	/** 结果表 */
	public String[][] resp_rows;

	public TradeProtocol(String function, String tag) {
		super(tag, false);
		isJson = true;
		subFunUrl = "/api/trade/" + function + "/";
	}

	/** 结果行数（没有结果时为0） */
	public int getRowCount() {
		return resp_rows == null ? 0 : resp_rows.length;
	}
}
