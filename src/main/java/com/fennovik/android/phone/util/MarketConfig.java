/*
 * Fixed lists of markets, their quote pages and the sub-lists of each page. The name and number
 * arrays are parallel and read by the same index. The header table and the sort-flag table are
 * also aligned one to one.
 */
package com.fennovik.android.phone.util;

/** The markets the home page offers and the quote page of each. */
public class MarketConfig {
	public static final String[] marketNames = { "沪深市场", "港股", "期货", "全球指数", "外汇" };
	/**
	 * Same length and order as marketNames, so index i of both describes one market.
	 */
	public static final int[] marketPages = { 107, 201, 301, 401, 601 };

	/** The quote lists' markets (沪深 page 107): names, then market id and stock type of each. */
	public static final String[] marketItems = { "上证A股", "深证A股", "沪深A股", "中小板", "创业板" };
	/**
	 * Row 0 and row 1 each have one column per marketItems entry, and are read together by column
	 * index.
	 */
	public static final int[][] marketDefaults = { { 2, 1, 3, 7, 7 }, { 1, 1, 1, 256, 128 } };
	/** Hong Kong lists (page 201) and the stock type of each. */
	public static final String[] hkItems = { "香港指数", "香港主板", "香港创业板", "香港权证", "香港信托基金" };
	public static final int[] hkTypes = { 16, 257, 128, 8, 4 };
	/** Futures lists (page 301): names, then market id and stock type of each. */
	public static final String[] futuresItems = { "股指期货", "大连商品期货", "郑州商品期货", "上海商品期货" };
	/**
	 * As with marketDefaults: row 0 and row 1 each have one column per futuresItems entry.
	 */
	public static final int[][] futuresDefaults = { { 24, 18, 20, 17 }, { 1, 16, 1, 1 } };

	/** Header of each column of a quote list: the fixed name column, then the scrolling ones. */
	private static final String[] HEADERS = { "名称代码", "最新", "涨幅", "涨跌", "总量", "金额", "换手率", "量比", "振幅", "昨收", "今开", "最高" };
	/** Sort field of each header (0: not sortable). */
	private static final byte[] FLAGS = { 0, 5, 8, 16, 0, 7, 10, 13, 9, 0, 0, 0 };

	/**
	 * The page id is not used. Every page gets the same shared array, so a caller that changes it
	 * changes it for all.
	 */
	public static String[] getHeaders(int pageId) {
		return HEADERS;
	}

	/**
	 * Same shared array for every page. Its index i is the sort field for HEADERS[i].
	 */
	public static byte[] getFlags(int pageId) {
		return FLAGS;
	}
}
