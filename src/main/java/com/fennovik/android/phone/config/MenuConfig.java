/*
 * Holds three tables indexed by menu item: TITLES, PAGES and an order table listing item indices
 * in display order. orders starts as a copy of DEFAULT_ORDERS and is handed out by reference, so
 * callers that write into it rearrange the menu for everyone.
 */
package com.fennovik.android.phone.config;

/**
 * 交易标题下拉菜单：各项的名称和页面号；顺序表给出菜单里各项的排列（缺省为原顺序）
 */
public class MenuConfig {

	private static final String[] TITLES = { "持仓查询", "买入委托", "卖出委托", "委托查询", "成交查询", "新股配号",
			"修改密码", "银行转证券", "证券转银行", "股东代码查询", "更多" };
	/**
	 * PAGES[i] is the page of TITLES[i]; entries 1 and 2 share 5401.
	 */
	private static final int[] PAGES = { 1020, 5401, 5401, 1040, 1050, 1070, 1090, 1201, 1202, 5403, 5402 };
	private static final int[] DEFAULT_ORDERS = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	private static final int[] orders = DEFAULT_ORDERS.clone();

	public static String getTitle(int index) {
		return TITLES[index];
	}

	public static int getPage(int index) {
		return PAGES[index];
	}

	/** 页面号在菜单里的位置（买入、卖出同页，取买入） */
	public static int getIndex(int pageId) {
		// The scan returns the first match, so 5401 gives 1; a page not in the table falls back to
		// 0.
		for (int i = 0; i < PAGES.length; i++) {
			if (PAGES[i] == pageId) {
				return i;
			}
		}
		return 0;
	}

	/** 当前顺序表（可改） */
	public static int[] getOrders() {
		return orders;
	}

	public static int[] getDefaultOrders() {
		return DEFAULT_ORDERS;
	}

	/** 按顺序表排列的菜单名称 */
	public static String[] getTitles(int[] order) {
		String[] titles = new String[order.length];
		for (int i = 0; i < order.length; i++) {
			// Every order entry must be a valid TITLES index (0 to 10), or this throws
			// ArrayIndexOutOfBoundsException.
			titles[i] = TITLES[order[i]];
		}
		return titles;
	}
}
