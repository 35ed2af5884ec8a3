/*
 * Delegates the trade title menu's lookups to MenuConfig: titles by index, the live order table
 * and the default one.
 */
package com.fennovik.android.phone.config;

/** 交易标题菜单（见MenuConfig） */
public class MarketConfig {

	public static String getMenuTitle(int index) {
		return MenuConfig.getTitle(index);
	}

	public static int[] getMenuStates() {
		return MenuConfig.getOrders();
	}

	public static int[] getTradeMenuStates() {
		return MenuConfig.getDefaultOrders();
	}
}
