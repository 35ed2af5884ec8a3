/*
 * Passes "zccx" to TradeProtocol; the caller sets the five request Strings, and the five arrays
 * hold the reply, null until something assigns them.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.trade.TradeProtocol;

/** 资产查询：应答为各币种（人民币、港币、美元）的资金余额、可用资金、市值、总资产、盈亏 */
public class QueryRequest extends TradeProtocol {

	public String queryType;
	public String userCode;
	public String accountType;
	public String houseCode;
	public String hexinCode;

	public String[] fundBalances;
	public String[] availableFunds;
	public String[] marketValues;
	public String[] totalAssets;
	public String[] profitLosses;

	public QueryRequest(String tag) {
		super("zccx", tag);
	}
}
