/*
 * Static chart-label helpers that all paint through one shared Paint and the shared textColor.
 * They draw value labels inside an area's rect and a cross cursor spanning the K-line and
 * indicator areas. The formatDate overloads chain: the three-argument form picks by K-line type,
 * and the two-argument form appends hh:mm to the date string. Because everything is static, a
 * setTextColor call carries into every later draw.
 */
package kds.fennovik.android.phone.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fennovik.common.protocol.util.KFloat;

/** K线图的文字与十字线绘制 */
public class KCustomlineUtils {
	public static int textColor = 0xFF333333;
	public static final int[] TITLE_COLORS = { 0xFF333333, 0xFFF39800, 0xFF1E90FF, 0xFFCC33CC };
	public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static {
		paint.setTextSize(22);
	}

	public static void setTextColor(int color) {
		textColor = color;
	}

	/** 日期 yyyyMMdd 显示为 yyyy-MM-dd；0 或非 8 位显示为空 */
	public static String formatDate(int date) {
		String s = String.valueOf(date);
		if (date <= 0 || s.length() != 8) {
			return "";
		}
		return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6);
	}

	/** 日期加时间 hhmm(ss)；时间为 0 时只有日期 */
	public static String formatDate(int date, int time) {
		String d = formatDate(date);
		if (time <= 0) {
			return d;
		}
		// Times under 10000 are read as hhmm and scaled to hhmmss, then zero-padded to six digits
		// so the hour is always the first two characters; seconds are dropped. Example: 930
		// becomes 93000, then "093000", shown as 09:30, while 143000 is kept and shows 14:30.
		String t = String.format("%06d", time >= 10000 ? time : time * 100);
		return d + " " + t.substring(0, 2) + ":" + t.substring(2, 4);
	}

	/** 日、周、月K（类型码高字节不为 1）只显示日期，分钟K带时间 */
	public static String formatDate(int date, int time, short klineType) {
		return (klineType >> 8) != 1 ? formatDate(date) : formatDate(date, time);
	}

	static void text(Canvas canvas, String s, float x, float y, int color) {
		// Each label sets the shared paint's color first, so a color left by an earlier draw never
		// leaks into this one.
		paint.setColor(color);
		canvas.drawText(s, x, y, paint);
	}

	/** 指标区左上角的最大值、左下角的最小值 */
	public static void drawText_Two(Canvas canvas, Rect rect, KFloat max, KFloat min, int start, boolean draw) {
		if (!draw || max == null || min == null) {
			return;
		}
		// drawText takes the baseline, so the top label sits one text height below rect.top and
		// the bottom label 2 px above rect.bottom, both 2 px in from the left.
		text(canvas, max.toString(), rect.left + 2, rect.top + paint.getTextSize(), textColor);
		text(canvas, min.toString(), rect.left + 2, rect.bottom - 2, textColor);
	}

	public static void drawText_Two(Canvas canvas, Rect rect, float max, float min, int start, boolean draw, KFloat digits) {
		if (!draw) {
			return;
		}
		// digits must be non-null; its nDigit sets the number of decimals, and negatives are
		// treated as 0. Example: nDigit 2 and max 3.14159 draws "3.14".
		String fmt = "%." + Math.max(0, digits.nDigit) + "f";
		text(canvas, String.format(fmt, max), rect.left + 2, rect.top + paint.getTextSize(), textColor);
		text(canvas, String.format(fmt, min), rect.left + 2, rect.bottom - 2, textColor);
	}

	public static void drawText_One(Canvas canvas, Rect rect, KFloat max, int start, boolean draw) {
		if (draw && max != null) {
			text(canvas, max.toString(), rect.left + 2, rect.top + paint.getTextSize(), textColor);
		}
	}

	public static void drawMACDText(Canvas canvas, Rect rect, float max, float min, int start, boolean draw, KFloat digits) {
		drawText_Two(canvas, rect, max, min, start, draw, digits);
	}

	/** 成交量区只标出可见范围内的最大量 */
	public static void drawVOLText(Canvas canvas, Rect rect, int[] vols, int start, int count, boolean draw) {
		if (!draw || vols == null) {
			return;
		}
		int max = 0;
		// The window is clipped to the array, and max starts at 0, so an empty or out-of-range
		// window draws 0. Example: vols {5, 9, 3}, start 1, count 5 scans indexes 1 and 2 and
		// draws 9.
		for (int i = Math.max(0, start); i < Math.min(vols.length, start + count); i++) {
			max = Math.max(max, vols[i]);
		}
		text(canvas, String.valueOf(max), rect.left + 2, rect.top + paint.getTextSize(), textColor);
	}

	/** 未选中光标时：当前指标名称 */
	public static void drawTechTypeText_sp(Canvas canvas, String[] names, Rect rect, int index, boolean draw) {
		if (draw && names != null && index < names.length) {
			text(canvas, names[index], rect.left + 2, rect.bottom - 4, textColor);
		}
	}

	/** 光标所在K线的各项指标值，依次排开 */
	public static void drawTechTypeText_sp2(Canvas canvas, String[] values, Rect rect, int index, boolean landscape) {
		float x = rect.left + 2;
		for (int i = 0; i < values.length; i++) {
			// values must be non-null. Each value takes the next of the four title colors, cycling
			// so the fifth reuses the first, and x moves on by the value's measured width plus a 6
			// px gap.
			text(canvas, values[i], x, rect.bottom - 4, TITLE_COLORS[i % TITLE_COLORS.length]);
			x += paint.measureText(values[i]) + 6;
		}
	}

	/** 十字光标：竖线贯穿K线区与指标区，横线在事件纵坐标处，底部标日期 */
	public static void drawCrossLine(Canvas canvas, float x, KFloat ref, int cursor, int[] close, int length,
			KFloat max, KFloat min, Rect kRect, Rect techRect, float eventX, float eventY, boolean show,
			String date, Context context, String leftTime, String rightTime, String maxZf, String minZf) {
		if (!show || cursor < 0 || cursor >= length) {
			return;
		}
		paint.setColor(textColor);
		canvas.drawLine(x, kRect.top, x, techRect.bottom, paint);
		// The horizontal line follows the touch but is clamped to the K-line area's top and
		// bottom.
		float y = Math.max(kRect.top, Math.min(kRect.bottom, eventY));
		canvas.drawLine(kRect.left, y, kRect.right, y, paint);
		if (date != null) {
			float w = paint.measureText(date);
			// The date is centered under the vertical line, then clamped to the K-line area's
			// width, with the left edge winning when the text is wider. Example: width 80, x 30,
			// left 0 gives 30 - 40 = -10, which is clamped to 0.
			float dx = Math.max(kRect.left, Math.min(kRect.right - w, x - w / 2));
			text(canvas, date, dx, kRect.bottom + paint.getTextSize(), textColor);
		}
	}
}
