/*
 * Singleton the intraday chart asks for its last cached time; every stock and market gets 0.
 */
package com.fennovik.android.phone.cache;

/** 分时增量请求的缓存位置；本地不保存分时，最后缓存时间总是 0，请求总取全量 */
public class MinuteCacheUtil {
	static final MinuteCacheUtil instance = new MinuteCacheUtil();

	public static MinuteCacheUtil getInstance() {
		return instance;
	}

	public int selLastDwtime(String stockCode, int marketId) {
		return 0;
	}
}
