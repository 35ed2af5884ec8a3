/*
 * Chart requests ask this singleton where a cached K-line series ends.
 */
package com.fennovik.android.phone.cache;

/**
 * K线增量请求的缓存位置。类型码高字节 1 为分钟K（种类 1），其余为日、周、月K（种类 0）。
 * 本地不保存K线，所以最后缓存时间总是 0，请求总取全量。
 */
public class KlineCacheUtil {
	static final KlineCacheUtil instance = new KlineCacheUtil();

	public static KlineCacheUtil getInstance() {
		return instance;
	}

	public int getKlineType(short klineType) {
		// For example, 0x0105 shifts to 1, giving kind 1, and 0x0005 shifts to 0, giving kind 0.
		return (klineType >> 8) == 1 ? 1 : 0;
	}

	/** 缓存中该股票该周期最后一根K线的时间；无缓存为 0 */
	public int selLastDwtime(String stockCode, int marketId, short klineType) {
		return 0;
	}
}
