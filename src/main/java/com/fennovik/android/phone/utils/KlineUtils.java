/*
 * Keeps the K-line type, indicator index and cycle in static fields shared across the stock detail
 * screens, and computes series helpers over packed int prices decoded by KFloat. getMax and getMin
 * scan a range for its extremes, intArrayToFloat decodes a whole series, and getMaFloatValue turns
 * decoded closes into simple moving averages that getValue then picks line by line.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.common.protocol.util.KFloat;

/** K线计算与当前选择的周期、指标（在个股详情各页之间共用） */
public class KlineUtils {
	static short klineType;
	static int klineTechIndex;
	static int cycleType;

	public static short getKlineType() {
		return klineType;
	}

	public static void setKlineType(short type) {
		klineType = type;
	}

	public static int getKlineTechIndex() {
		return klineTechIndex;
	}

	public static void setKlineTechIndex(int index) {
		klineTechIndex = index;
	}

	/** K线不缓存位图，没有要回收的 */
	public static void bitmapRecycle() {
	}

	public static void setCycleType(int type) {
		cycleType = type;
	}

	/** [start, end] 中数值最大的一项 */
	public static KFloat getMax(int start, int end, int[] values) {
		KFloat max = null;
		// One scratch KFloat is reused through init; a copy is taken when it becomes the max, so
		// later init calls do not change the result.
		KFloat tmp = new KFloat();
		// start is clamped to 0, and end is inclusive and capped at the array length. Zero values
		// count here. An empty range or a null array gives new KFloat().
		for (int i = Math.max(0, start); values != null && i <= end && i < values.length; i++) {
			tmp.init(values[i]);
			if (max == null || KFloat.compare(tmp, max) > 0) {
				max = new KFloat(tmp);
			}
		}
		return max == null ? new KFloat() : max;
	}

	/** 从 start 到末尾数值最小的一项 */
	public static KFloat getMin(int start, int[] values) {
		KFloat min = null;
		KFloat tmp = new KFloat();
		// Same scan as getMax, but from start to the end of the array; zeros count, and a null or
		// empty range gives new KFloat().
		for (int i = Math.max(0, start); values != null && i < values.length; i++) {
			tmp.init(values[i]);
			if (min == null || KFloat.compare(tmp, min) < 0) {
				min = new KFloat(tmp);
			}
		}
		return min == null ? new KFloat() : min;
	}

	public static float[] intArrayToFloat(int[] values) {
		if (values == null) {
			return null;
		}
		float[] f = new float[values.length];
		KFloat tmp = new KFloat();
		for (int i = 0; i < values.length; i++) {
			// init returns the KFloat itself, so each value is decoded and converted in one chain.
			f[i] = tmp.init(values[i]).toFloat();
		}
		return f;
	}

	/**
	 * 按 maDays 逐条算收盘价的简单移动平均；天数为 0 的线为 null，不足天数的前几根为 0。
	 * 收盘价缺失时退回服务端给出的前三条均线。
	 */
	public static float[][] getMaFloatValue(int[] maDays, int[] close, int[] ma1, int[] ma2, int[] ma3) {
		float[][] lines = new float[maDays.length][];
		// This fallback fills only three slots, so maDays needs at least three entries; a null ma
		// array gives a null line.
		if (close == null) {
			lines[0] = intArrayToFloat(ma1);
			lines[1] = intArrayToFloat(ma2);
			lines[2] = intArrayToFloat(ma3);
			return lines;
		}
		float[] c = intArrayToFloat(close);
		for (int l = 0; l < maDays.length; l++) {
			int n = maDays[l];
			if (n <= 0) {
				continue;
			}
			float[] ma = new float[c.length];
			double sum = 0;
			// A running sum adds c[i] and, once the window is full, drops c[i - n]. For example, n
			// = 3 and closes 1, 2, 3, 4 give 0, 0, 2, 3.
			for (int i = 0; i < c.length; i++) {
				sum += c[i];
				if (i >= n) {
					sum -= c[i - n];
				}
				// The sum is kept in double, which limits rounding drift over long series.
				ma[i] = i >= n - 1 ? (float) (sum / n) : 0;
			}
			lines[l] = ma;
		}
		return lines;
	}

	public static float[] getValue(float[][] lines, int index, float[] def) {
		// A null lines array, an index past the end, or a line skipped for a non-positive day
		// count all fall back to def; a negative index is not checked.
		return lines != null && index < lines.length && lines[index] != null ? lines[index] : def;
	}
}
