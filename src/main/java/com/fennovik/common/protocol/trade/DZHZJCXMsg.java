/*
 * Splits a row table into four parallel column arrays, each count long. A row with fewer than four
 * cells gets "" for the missing cells.
 */
package com.fennovik.common.protocol.trade;

/** 多账户资金查询的结果：每行为账号、主辅标志("1"主)、币种、可转金额 */
public class DZHZJCXMsg {

	public short count;
	public String[] accounts;
	public String[] mainFlags;
	public String[] currencies;
	public String[] amounts;

	public DZHZJCXMsg(String[][] rows) {
		// rows must not be null, since its length is read directly. An empty table gives four
		// zero-length arrays.
		count = (short) rows.length;
		accounts = new String[count];
		mainFlags = new String[count];
		currencies = new String[count];
		amounts = new String[count];
		for (int i = 0; i < count; i++) {
			String[] r = rows[i];
			accounts[i] = r.length > 0 ? r[0] : "";
			mainFlags[i] = r.length > 1 ? r[1] : "";
			currencies[i] = r.length > 2 ? r[2] : "";
			amounts[i] = r.length > 3 ? r[3] : "";
		}
	}
}
