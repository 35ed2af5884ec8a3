package com.fennovik.android.phone.util;

/** The markets the home page offers and the quote page of each. */
public class MarketConfig {
	public static final String[] marketNames = { "沪深市场", "港股", "期货", "全球指数", "外汇" };
	public static final int[] marketPages = { 107, 201, 301, 401, 601 };
}
