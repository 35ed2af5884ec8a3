/*
 * Reuses DZHZJCXMsg to split the columns, then takes its arrays by reference. Its short count
 * becomes an int, and its amounts column is exposed as availableAmounts.
 */
package com.fennovik.common.protocol.trade;

/** 资金划转用的账号表：每行为账号、主辅标志("1"主)、币种、可转金额 */
public class MultiAccountResponse {

	public int accountCount;
	public String[] accounts;
	public String[] mainFlags;
	public String[] currencies;
	public String[] availableAmounts;

	public MultiAccountResponse(String[][] rows) {
		DZHZJCXMsg m = new DZHZJCXMsg(rows);
		accountCount = m.count;
		accounts = m.accounts;
		mainFlags = m.mainFlags;
		currencies = m.currencies;
		availableAmounts = m.amounts;
	}
}
