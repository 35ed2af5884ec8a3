/*
 * Only sets the function name "zjls" and the tag; the String fields stay null until the caller
 * fills them.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.trade.TradeProtocol;

/** 资金流水（日期范围）：应答为结果表 */
public class HistoryRequest extends TradeProtocol {

	public String queryType;
	public String userCode;
	public String beginDate;
	public String endDate;
	public String extField;
	public String accountType;
	public String houseCode;
	public String hexinCode;

	public HistoryRequest(String tag) {
		super("zjls", tag);
	}
}
