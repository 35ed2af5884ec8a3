/*
 * Small static helpers for the trade page's price fields.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.android.phone.view.ColorScheme;

/**
 * 买卖页的价格：默认委托价、价格类型、涨跌颜色
 */
public class PriceUtils {

	/** 第一个有效价格（不是空、"---"或0） */
	public static String pickPrice(String... prices) {
		for (String p : prices) {
			// The regex must match the whole string, so "0", "0." and "0.00" are skipped while
			// "0.5" is kept.
			if (p != null && p.length() > 0 && !p.equals("---") && !p.matches("0(\\.0*)?")) {
				return p;
			}
		}
		// When no price qualifies, the last argument is returned as it is; an empty argument list
		// throws.
		return prices[prices.length - 1];
	}

	/** 价格类型：0限价，其余市价 */
	public static String getPriceType(int type) {
		return type == 0 ? "0" : "1";
	}

	/** 涨跌标志（1涨、0平、-1跌）的颜色 */
	public static int getColor(int flag) {
		return ColorScheme.colors[flag > 0 ? 0 : flag < 0 ? 2 : 1];
	}
}
