/*
 * Turns the row table of a holdings reply into column arrays, one per display column. All of them
 * are count long.
 */
package com.fennovik.common.protocol.trade;

/**
 * 持仓列表（买卖页下方）：按持仓应答的列（证券名称、证券代码、股份余额、可用股份、成本价、最新价、
 * 浮动盈亏…）取出各列
 */
public class TradeCCData {

	public int count;
	public String[] names;
	public String[] codes;
	public String[] quantities;
	/** 可用股份 */
	public String[] directions;
	public String[] costs;
	public String[] prices;
	/** 浮动盈亏 */
	public String[] statuses;
	/** 与最新价比较定颜色：成本价 */
	public String[] lastPrices;
	/** 股东代码 */
	public String[] holders;

	public TradeCCData(String[][] rows) {
		// A null table gives count 0. column's loop then never runs, so rows is never
		// dereferenced.
		count = rows == null ? 0 : rows.length;
		names = column(rows, 0);
		codes = column(rows, 1);
		quantities = column(rows, 2);
		directions = column(rows, 3);
		costs = column(rows, 4);
		prices = column(rows, 5);
		statuses = column(rows, 6);
		// Same array object as costs, not a copy. Changing an element through either name changes
		// both.
		lastPrices = costs;
		// Columns 7 and 8 are not read. The holder code comes from column 9.
		holders = column(rows, 9);
	}

	private String[] column(String[][] rows, int col) {
		String[] v = new String[count];
		for (int i = 0; i < count; i++) {
			// A row shorter than the column index gives "" for that cell. For example, a 7-cell
			// row leaves every holders entry empty.
			v[i] = col < rows[i].length ? rows[i][col] : "";
		}
		return v;
	}
}
