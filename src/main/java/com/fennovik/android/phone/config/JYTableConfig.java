/*
 * Query-page titles by index, plus two column lists taken from JYColumns.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.table.JYColumns;

/** 查询页的标题，额度查询、历史成交表的列名 */
public class JYTableConfig {

	private static final String[] TITLES = { "资产查询", "持仓查询", "当日委托", "历史委托", "当日成交", "历史成交", "资金流水",
			"新股配号", "额度查询" };

	public static String getTitle(int index) {
		// Valid indexes are 0 to 8, e.g. 8 gives "额度查询"; any other index throws.
		return TITLES[index];
	}

	public static String[] getEdcxColumns() {
		return JYColumns.QUOTAS;
	}

	public static String[] getLscjcxColumns() {
		return JYColumns.DEALS;
	}
}
