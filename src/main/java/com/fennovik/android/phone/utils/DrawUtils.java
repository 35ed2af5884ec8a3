/*
 * Converts series values into Path objects and coordinates within a Rect. x spaces columns evenly
 * from left to right, and y maps a value range from bottom to top. It also formats time strings
 * and percentage changes. The minute-line build saves its last point in static fields for the
 * breathing dot.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Path;
import android.graphics.Rect;

import com.fennovik.common.protocol.util.KFloat;

/** 分时/K线的路径与坐标换算，以及时间文字的截取 */
public class DrawUtils {
	/** 最近一次带 "FS" 标记的 buildAVL 的最后一个点（分时线末端的呼吸灯位置） */
	public static float fenshiBreathingX;
	public static float fenshiBreathingY;

	static float x(int i, Rect rect, int maxColumnCount) {
		// The first column sits at left and the last at right. For example, width 240 with 241
		// columns gives i = 120 → left + 120. Math.max stops a division by zero for one column.
		return rect.left + (float) rect.width() * i / Math.max(1, maxColumnCount - 1);
	}

	static float y(float v, Rect rect, float max, float min) {
		// A flat range would divide by zero, so every value is drawn at the vertical centre.
		if (max == min) {
			return rect.top + rect.height() / 2f;
		}
		// For example, min 10, max 20, value 15, top 0 and bottom 100 give 100 − 0.5 × 100 = 50.
		return rect.bottom - (v - min) / (max - min) * rect.height();
	}

	/** 按价格区间 [min, max] 把序列画成折线；值为 0 的点（无数据）跳过 */
	public static Path buildAVL(int[] values, KFloat max, KFloat min, int maxColumnCount, Rect rect) {
		return buildAVL(values, max, min, maxColumnCount, rect, null);
	}

	/**
	 * Returns null only when an input is null. If every value is 0, the Path is empty.
	 */
	public static Path buildAVL(int[] values, KFloat max, KFloat min, int maxColumnCount, Rect rect, String tag) {
		if (values == null || max == null || min == null) {
			return null;
		}
		Path path = new Path();
		float fMax = max.toFloat(), fMin = min.toFloat();
		KFloat tmp = new KFloat();
		boolean started = false;
		// Drawing stops at maxColumnCount, even if more values are given.
		for (int i = 0; i < values.length && i < maxColumnCount; i++) {
			if (values[i] == 0) {
				continue;
			}
			float px = x(i, rect, maxColumnCount);
			float py = y(tmp.init(values[i]).toFloat(), rect, fMax, fMin);
			// Skipped zero points leave no gap. lineTo joins the points on either side of them.
			if (started) {
				path.lineTo(px, py);
			} else {
				path.moveTo(px, py);
				started = true;
			}
			// The breathing coordinates keep the last drawn point. If nothing is drawn, they keep
			// the values from an earlier call.
			if ("FS".equals(tag)) {
				fenshiBreathingX = px;
				fenshiBreathingY = py;
			}
		}
		return path;
	}

	/** 新股（无涨跌幅限制）：价格区间取序列本身的最高、最低 */
	public static Path buildNewStockAVL(int[] values, int maxColumnCount, Rect rect) {
		if (values == null || values.length == 0) {
			return null;
		}
		KFloat max = null, min = null, tmp = new KFloat();
		for (int v : values) {
			if (v == 0) {
				continue;
			}
			tmp.init(v);
			// Zero values are ignored. If every value is 0, max and min stay null and buildAVL
			// returns null.
			if (max == null || KFloat.compare(tmp, max) > 0) {
				max = new KFloat(tmp);
			}
			if (min == null || KFloat.compare(tmp, min) < 0) {
				min = new KFloat(tmp);
			}
		}
		return buildAVL(values, max, min, maxColumnCount, rect);
	}

	/** 停牌：在区域垂直居中画一条水平线 */
	public static Path buildNewStockAVL(KFloat zrsp, int maxColumnCount, Rect rect) {
		Path path = new Path();
		float cy = rect.top + rect.height() / 2f;
		path.moveTo(rect.left, cy);
		path.lineTo(rect.right, cy);
		return path;
	}

	/** 每分钟一根成交量柱（一条竖线），高度按 max 缩放 */
	public static Path[] getVolPathColumns(int[] vols, KFloat max, int maxColumnCount, Rect rect) {
		if (vols == null) {
			return null;
		}
		// max must not be null. A max of zero or less gives bars of zero height instead of
		// dividing by it.
		float fMax = max.toFloat();
		KFloat tmp = new KFloat();
		// One bar per value, limited to maxColumnCount. Each bar is a separate Path from
		// rect.bottom up to its scaled height.
		Path[] paths = new Path[Math.min(vols.length, maxColumnCount)];
		for (int i = 0; i < paths.length; i++) {
			float px = x(i, rect, maxColumnCount);
			float h = fMax <= 0 ? 0 : tmp.init(vols[i]).toFloat() / fMax * rect.height();
			paths[i] = new Path();
			paths[i].moveTo(px, rect.bottom);
			paths[i].lineTo(px, rect.bottom - h);
		}
		return paths;
	}

	public static float getCursorX(int index, Rect rect, int maxColumnCount) {
		// A negative index gives -1, which callers can read as "no cursor".
		return index < 0 ? -1 : x(index, rect, maxColumnCount);
	}

	public static float getCursorY(int index, Rect rect, KFloat max, KFloat min, int[] values) {
		// Any out-of-range index or null input gives -1 instead of a coordinate.
		if (index < 0 || values == null || index >= values.length || max == null || min == null) {
			return -1;
		}
		return y(new KFloat(values[index]).toFloat(), rect, max.toFloat(), min.toFloat());
	}

	/** 一条横向(或纵向)虚线的线段端点，供 Canvas.drawLines 使用 */
	public static float[] getDottedLine(int x, int y, Rect rect, boolean horizontal) {
		// Each dash is 6 px long, followed by a 6 px gap. For example, from x = 10 to right = 110,
		// len is 100 and n = 100 / 12 = 8, so dashes start at 10, 22, …, 94 and the last 4 px stay
		// empty.
		int dash = 6, len = horizontal ? rect.right - x : rect.bottom - y;
		int n = Math.max(0, len / (dash * 2));
		// Four floats per dash (x0, y0, x1, y1), in the layout Canvas.drawLines expects. A start
		// past the edge gives n = 0 and an empty array.
		float[] pts = new float[n * 4];
		for (int i = 0; i < n; i++) {
			int s = i * dash * 2;
			pts[i * 4] = horizontal ? x + s : x;
			pts[i * 4 + 1] = horizontal ? y : y + s;
			pts[i * 4 + 2] = horizontal ? x + s + dash : x;
			pts[i * 4 + 3] = horizontal ? y : y + s + dash;
		}
		return pts;
	}

	/** hhmm 或 hhmmss 显示为 hh:mm */
	public static String setFloatTime(String time) {
		// More than four chars means seconds are present, so the last two are dropped. For
		// example, "93000" becomes "930", is padded to "0930", and gives "09:30".
		String t = time.length() > 4 ? time.substring(0, time.length() - 2) : time;
		while (t.length() < 4) {
			t = "0" + t;
		}
		return t.substring(0, 2) + ":" + t.substring(2);
	}

	/** yyyyMMdd... 取 MM-dd */
	public static String substringDate(String dateTime) {
		// Chars 4..5 and 6..7 of yyyyMMdd give MM-dd. Shorter strings are returned as they are.
		return dateTime.length() >= 8 ? dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8) : dateTime;
	}

	/** yyyyMMddhhmm(ss) 取 hh:mm */
	public static String substringTime(String dateTime) {
		// Needs at least 12 chars. Otherwise it gives "", which substringDateAndTime uses to leave
		// out the time part.
		return dateTime.length() >= 12 ? dateTime.substring(8, 10) + ":" + dateTime.substring(10, 12) : "";
	}

	public static String substringDateAndTime(String dateTime) {
		String t = substringTime(dateTime);
		return substringDate(dateTime) + (t.length() > 0 ? " " + t : "");
	}

	/** price 相对 base 的涨跌幅，如 "+1.23%" */
	public static String toPercent(KFloat base, float price) {
		float b = base.toFloat();
		if (b == 0) {
			return "--";
		}
		// For example, base 10 and price 10.5 give (0.5 / 10) × 100 = "+5.00%". A zero base gives
		// "--" instead of dividing by zero.
		return String.format("%+.2f%%", (price - b) / b * 100);
	}

	public static String toPercent(KFloat base, KFloat price) {
		return toPercent(base, price.toFloat());
	}
}
