/*
 * A process-wide map from K-line type to the last KLineData stored for it. Each put replaces that
 * type's entry, and clear empties the map.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.common.data.kline.KLineData;

import java.util.HashMap;
import java.util.Map;

/** The K-line bars page 111 has received for the stock on view, by K-line type. */
public class DataCache {
	private static final Map<Short, KLineData> klines = new HashMap<Short, KLineData>();

	public static KLineData get(short kType) {
		// The short key is boxed to Short, the same type put uses, so lookups match. An int key
		// would box to Integer and never match.
		return klines.get(kType);
	}

	public static void put(short kType, KLineData data) {
		klines.put(kType, data);
	}

	public static void clear() {
		klines.clear();
	}
}
