/*
 * Describes one stock and keeps a static list of them that one screen fills and another reads in
 * order. Table rows become instances through saveToCacheList, which parses the market and type
 * strings into shorts, with 0 as the fallback.
 */
package com.fennovik.android.phone.utils;

import java.util.ArrayList;
import java.util.List;

import com.fennovik.common.util.NumberUtils;

/** 一只股票的简要信息；静态列表是列表页交给个股详情页左右翻看的股票 */
public class StockCacheInfo {
	public String stockName;
	public String stockCode;
	public short marketId;
	public short stockType;

	/**
	 * getCacheList returns this same list object, so callers see and can change it directly;
	 * nothing here synchronizes it.
	 */
	public static final List<StockCacheInfo> cacheList = new ArrayList<StockCacheInfo>();

	public static List<StockCacheInfo> getCacheList() {
		return cacheList;
	}

	public static void clearCacheList() {
		cacheList.clear();
	}

	public static void addToCacheList(StockCacheInfo info) {
		cacheList.add(info);
	}

	/**
	 * Appends the stock without checking for duplicates; the int-to-short casts keep only the low
	 * 16 bits of larger numbers.
	 */
	public static void saveToCacheList(String name, String code, String marketId, String stockType) {
		StockCacheInfo info = new StockCacheInfo();
		info.stockName = name;
		info.stockCode = code;
		info.marketId = (short) NumberUtils.parseInt(marketId, 0);
		info.stockType = (short) NumberUtils.parseInt(stockType, 0);
		cacheList.add(info);
	}

	/** 把表格各行加入缓存；columns 依次是名称、代码、市场、类型所在的列 */
	public static void saveListToCache(String[][] rows, int[] columns) {
		if (rows == null) {
			return;
		}
		for (String[] row : rows) {
			// Rows with no code in column columns[1] are skipped; columns needs four indexes that
			// are valid in every row.
			if (row == null || row[columns[1]] == null || row[columns[1]].length() == 0) {
				continue;
			}
			saveToCacheList(row[columns[0]], row[columns[1]], row[columns[2]], row[columns[3]]);
		}
	}

	/** 分页列表：range 为 {起始下标, 每页条数}；未取到数据（无代码）的行不缓存 */
	public static void saveListToCache(String[][] rows, int[] columns, int[] range) {
		saveListToCache(rows, columns);
	}
}
