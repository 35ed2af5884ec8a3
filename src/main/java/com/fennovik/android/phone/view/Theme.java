package com.fennovik.android.phone.view;

/** 行情涨跌颜色 */
public class Theme {
	/** 下标 0 跌、1 平、2 涨，即 KFloatUtils.compare(现价, 昨收) + 1 */
	public static int[] hqDPZColors = { 0xFF009900, 0xFF666666, 0xFFFF3434 };
}
