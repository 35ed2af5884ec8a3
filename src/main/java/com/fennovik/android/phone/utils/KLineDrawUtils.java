/*
 * Draws the text and overlay parts of the K-line charts onto a Canvas: axis labels, indicator
 * names, the crosshair, the selected bar's detail box and the moving-average readouts. Methods
 * come in pairs. The portrait ones take KNumber values and a ready axis rect. The landscape ones
 * take FixedNumber values and derive the axis from the panel with shifted. Most of them reduce to
 * the helpers axis and text. Values arrive as packed ints that KFloat, KNumber and FixedNumber
 * decode, and extreme picks the ends of a scale. The period and indicator choices are static, so
 * both charts read the same selection.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fennovik.android.phone.view.KLineConfig;
import com.fennovik.common.data.number.FixedNumber;
import com.fennovik.common.data.number.KNumber;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.util.SafeArrays;

import java.math.BigDecimal;

/**
 * Axes, readouts and the chosen period of the two K-line charts (KLine portrait, KLineLandscape
 * under its own method names). The period chosen in one chart is the other's too.
 */
public class KLineDrawUtils {
	/**
	 * Indexed by the type argument of drawIndicatorTitle and drawIndicatorName; a type outside
	 * 0..8 throws ArrayIndexOutOfBoundsException.
	 */
	static final String[] INDICATORS = { "VOL(5,10,30)", "KDJ(9,3,3)", "MACD(12,26,9)", "DMA(10,50,10)", "WR(10,6)",
			"VR(26,6)", "OBV(30)", "CR(26,10,20,40,62)", "BOLL(10)" };
	/** the gap between bars in both charts */
	static final int GAP = 2;
	/**
	 * The text size of every label, also used as a baseline offset: a label whose baseline sits
	 * TEXT below a top edge does not rise above that edge.
	 */
	static final int TEXT = KLineConfig.TEXT_SIZE;
	/**
	 * Static, so both charts share it; getPeriodIndex/setPeriodIndex and
	 * getSelectedPeriodIndex/setSelectedPeriodIndex all read and write this one field.
	 */
	static int periodIndex;
	static short periodType;
	static int indicatorIndex;

	public static int getPeriodIndex() {
		return periodIndex;
	}

	public static void setPeriodIndex(int index) {
		periodIndex = index;
	}

	public static int getSelectedPeriodIndex() {
		return periodIndex;
	}

	public static void setSelectedPeriodIndex(int index) {
		periodIndex = index;
	}

	public static void setPeriodType(short type) {
		periodType = type;
	}

	public static void setIndicatorIndex(int index) {
		indicatorIndex = index;
	}

	/** The largest value from start on (0 when there is none). */
	public static KNumber getMaxValue(int start, int[] values) {
		return new KNumber(extreme(start, values, 1));
	}

	/** The smallest non-zero value from start on (0 when there is none). */
	public static KNumber getMinValue(int start, int[] values) {
		return new KNumber(extreme(start, values, -1));
	}

	/**
	 * The landscape counterpart of getMaxValue: the same value from extreme, wrapped as a
	 * FixedNumber.
	 */
	public static FixedNumber maxFrom(int start, int[] values) {
		return new FixedNumber(extreme(start, values, 1));
	}

	public static FixedNumber minFrom(int start, int[] values) {
		return new FixedNumber(extreme(start, values, -1));
	}

	/**
	 * Scans values from start (clamped to 0) to the end of the array. A sign of 1 keeps the larger
	 * value and -1 the smaller, compared through KFloat.compare. Zeros are skipped, and best
	 * starts at 0, so 0 means nothing was found. For example, {0, 5, 3} from 0 gives 5 for max and
	 * 3 for min. A null array gives 0.
	 */
	static int extreme(int start, int[] values, int sign) {
		int best = 0;
		for (int i = Math.max(0, start); values != null && i < values.length; i++) {
			// While best is still 0, the first non-zero value is taken without comparing; after
			// that, only a value that compares strictly better replaces it.
			if (values[i] != 0 && (best == 0 || sign * KFloat.compare(new KFloat(values[i]), new KFloat(best)) > 0)) {
				best = values[i];
			}
		}
		return best;
	}

	/** The scroll-left and scroll-right buttons at the bottom corners of the price panel. */
	public static Rect[] getScrollButtonRects(Rect price) {
		// The buttons are squares BUTTON_HEIGHT on a side, inset 2 px from the panel's bottom
		// corners, with index 0 on the left and 1 on the right. For example, price (0,0,400,300)
		// with s 30 gives (2,268,32,298) and (368,268,398,298).
		int s = KLineConfig.BUTTON_HEIGHT;
		return new Rect[] { new Rect(price.left + 2, price.bottom - s - 2, price.left + s + 2, price.bottom - 2),
				new Rect(price.right - s - 2, price.bottom - s - 2, price.right - 2, price.bottom - 2) };
	}

	public static void drawScrollButtons(Canvas canvas, Paint paint, Rect left, Rect right, Bitmap[] icons) {
		// icons needs at least two bitmaps, in the same left-right order as the rects; the null
		// source rect scales each whole bitmap into its button.
		canvas.drawBitmap(icons[0], null, left, paint);
		canvas.drawBitmap(icons[1], null, right, paint);
	}

	/** The highest volume on view, at the top of the volume axis. */
	public static void drawVolumeAxis(Canvas canvas, Rect axis, int[] volumes, int start) {
		// Portrait version: the axis rect is used as given, and only the top label is drawn.
		axis(canvas, axis, getMaxValue(start, volumes).toString(), null, null);
	}

	public static void drawVolumeAxis(Canvas canvas, Paint paint, Rect volume, int[] volumes, int start) {
		// Landscape version: the label goes in the strip left of the volume panel and uses
		// FixedNumber formatting.
		axis(canvas, shifted(volume), maxFrom(start, volumes).toString(), null, null);
	}

	public static void drawIndicatorTitle(Canvas canvas, Rect strip, int type) {
		// The text is left-aligned 5 px in, with its baseline a third of the text size below the
		// strip's centre.
		text(canvas, INDICATORS[type], strip.left + 5, strip.centerY() + TEXT / 3, KLineConfig.TEXT_COLOR, Paint.Align.LEFT);
	}

	public static void drawIndicatorName(Canvas canvas, Rect price, int type) {
		// Anchored 5 px in from the price panel's bottom-right corner, right-aligned so longer
		// names grow leftwards.
		text(canvas, INDICATORS[type], price.right - 5, price.bottom - 5, KLineConfig.TEXT_COLOR, Paint.Align.RIGHT);
	}

	public static void drawIndicatorAxis(Canvas canvas, Paint paint, Rect axis, KNumber max, KNumber min) {
		// max goes at the top and min at the bottom, with no middle label.
		axis(canvas, axis, max.toString(), null, min.toString());
	}

	public static void drawMacdAxis(Canvas canvas, Paint paint, Rect axis, KNumber max, KNumber min) {
		// Puts "0" at the vertical centre, whatever max and min are.
		axis(canvas, axis, max.toString(), "0", min.toString());
	}

	public static void drawSingleAxis(Canvas canvas, Paint paint, Rect axis, KNumber max) {
		axis(canvas, axis, max.toString(), null, null);
	}

	public static void drawIndicatorRange(Canvas canvas, Paint paint, Rect volume, FixedNumber max, FixedNumber min) {
		// Landscape versions of the three portrait axes above, placed in the strip that shifted
		// derives from the volume panel.
		axis(canvas, shifted(volume), max.toString(), null, min.toString());
	}

	public static void drawMacdScale(Canvas canvas, Paint paint, Rect volume, FixedNumber max, FixedNumber min) {
		axis(canvas, shifted(volume), max.toString(), "0", min.toString());
	}

	public static void drawIndicatorScale(Canvas canvas, Paint paint, Rect volume, FixedNumber max) {
		axis(canvas, shifted(volume), max.toString(), null, null);
	}

	/** Five price labels from max down to min, with max's decimals. */
	public static String[] buildPriceLabels(FixedNumber max, FixedNumber min) {
		// Decodes both ends to double and steps down in quarters. For example, max 12.00 and min
		// 10.00 give 12.00, 11.50, 11.00, 10.50 and 10.00. Each label is rounded half-up to
		// max.scale decimals, so min's scale is not used.
		String[] labels = new String[5];
		double hi = new KFloat(max.value, max.scale, max.format).toFloat();
		double lo = new KFloat(min.value, min.scale, min.format).toFloat();
		for (int i = 0; i < labels.length; i++) {
			labels[i] = new BigDecimal(hi - (hi - lo) * i / 4).setScale(max.scale, BigDecimal.ROUND_HALF_UP).toPlainString();
		}
		return labels;
	}

	/** The labels down the left of the price panel, evenly from top to bottom. */
	public static void drawPriceAxis(Canvas canvas, Paint paint, Rect price, FixedNumber max, FixedNumber min,
			String[] labels, boolean selected) {
		for (int i = 0; i < labels.length; i++) {
			// Spreads the labels so the first baseline is TEXT below the top and the last is 2 px
			// above the bottom. For example, top 0, height 202, TEXT 20 and five labels give y 20,
			// 65, 110, 155 and 200. labels needs at least two entries, since one would divide by
			// zero.
			int y = price.top + TEXT + (price.height() - TEXT - 2) * i / (labels.length - 1);
			// With x at price.left - 2 and right alignment, the labels stand just left of the
			// panel; selected switches them to the highlight colour.
			text(canvas, labels[i], price.left - 2, y, selected ? KLineConfig.HIGHLIGHT_TEXT_COLOR : KLineConfig.TEXT_COLOR,
					Paint.Align.RIGHT);
		}
	}

	/** The x of the middle of the selected bar. */
	public static int getCrosshairX(int start, int selected, Rect price, int visibleCount, int barWidth) {
		// Each bar takes barWidth plus GAP, and the first starts 1 px inside the panel. For
		// example, left 10, start 100, selected 103 and barWidth 6 give 10+1+3*8+3 = 38.
		// visibleCount does not enter the result.
		return price.left + 1 + (selected - start) * (barWidth + GAP) + barWidth / 2;
	}

	public static int crosshairX(int start, int selected, Rect price, int visibleCount, int barWidth) {
		return getCrosshairX(start, selected, price, visibleCount, barWidth);
	}

	public static void drawCrosshair(int x, int index, int[] closes, KNumber max, KNumber min, Rect price, Rect volume,
			Canvas canvas, Paint paint, boolean show) {
		// Here index must be valid in closes, since this overload has no count check; the KNumber
		// unit field is passed where the FixedNumber overload passes format.
		if (show) {
			crosshair(canvas, x, closes[index], new KFloat(max.value, max.scale, max.unit),
					new KFloat(min.value, min.scale, min.unit), price, volume);
		}
	}

	public static void drawCrosshair(int x, int index, int[] closes, int count, FixedNumber max, FixedNumber min,
			Rect price, Rect volume, Canvas canvas, Paint paint, boolean show) {
		// Skips drawing when index is at or past count, the number of loaded bars.
		if (show && index < count) {
			crosshair(canvas, x, closes[index], new KFloat(max.value, max.scale, max.format),
					new KFloat(min.value, min.scale, min.format), price, volume);
		}
	}

	static void crosshair(Canvas canvas, int x, int close, KFloat max, KFloat min, Rect price, Rect volume) {
		Paint p = new Paint();
		p.setColor(KLineConfig.MA5_COLOR);
		float range = max.toFloat() - min.toFloat();
		// Maps the close linearly from [min, max] onto [bottom, top]. For example, min 10, max 20
		// and close 15 over a panel from 100 to 300 give y 200. When max equals min the range is
		// 0, so the line goes through the centre rather than dividing by zero.
		float y = range == 0 ? price.centerY() : price.bottom - (new KFloat(close).toFloat() - min.toFloat()) * price.height() / range;
		// The vertical line runs from the price panel's top to the volume panel's bottom, across
		// both panels.
		canvas.drawLine(x, price.top, x, volume.bottom, p);
		canvas.drawLine(price.left, y, price.right, y, p);
	}

	/** The box behind the selected bar's figures. */
	public static void drawDetailFrame(Canvas canvas, Rect box, boolean show) {
		if (show) {
			Paint p = new Paint();
			p.setColor(0xE0202020);
			// The fill is drawn first and the GRID_COLOR stroke second, so the border stays
			// visible on top of the fill.
			canvas.drawRect(box, p);
			p.setStyle(Paint.Style.STROKE);
			p.setColor(KLineConfig.GRID_COLOR);
			canvas.drawRect(box, p);
		}
	}

	public static void drawInfoPanelBackground(Canvas canvas, Rect box, boolean show) {
		drawDetailFrame(canvas, box, show);
	}

	/** The selected bar's figures, one a line; prices coloured against the previous close. */
	public static void drawDetail(Canvas canvas, Rect box, int index, int[] dates, int[] opens, int[] highs, int[] lows,
			int[] closes, int[] volumes, int[] changeRates, int[] amounts, int[] turnovers, int[] prevCloses) {
		// Every lookup goes through SafeArrays.get. A previous close whose nValue is 0 turns
		// colouring off, so every line draws in TEXT_COLOR.
		KFloat base = new KFloat(SafeArrays.get(prevCloses, index));
		String[] names = { "日期", "开盘", "最高", "最低", "收盘", "成交量", "涨跌幅", "成交额", "换手率" };
		// rows holds eight arrays and names nine: names[0] is the date line, and row r takes
		// names[r + 1], so the two lists must stay in the same order.
		int[][] rows = { opens, highs, lows, closes, volumes, changeRates, amounts, turnovers };
		int line = (box.height() - 4) / names.length;
		text(canvas, names[0] + " " + SafeArrays.get(dates, index), box.left + 4, box.top + line, KLineConfig.TEXT_COLOR,
				Paint.Align.LEFT);
		for (int r = 0; r < rows.length; r++) {
			KFloat v = new KFloat(SafeArrays.get(rows[r], index));
			// Only the four prices (r 0..3: open, high, low, close) are compared with the previous
			// close. Volume, change rate, amount and turnover (r > 3) stay in TEXT_COLOR.
			int c = r > 3 || base.nValue == 0 ? 0 : KFloat.compare(v, base);
			text(canvas, names[r + 1] + " " + v, box.left + 4, box.top + line * (r + 2),
					c > 0 ? KLineConfig.RISE_COLOR : c < 0 ? KLineConfig.FALL_COLOR : KLineConfig.TEXT_COLOR, Paint.Align.LEFT);
		}
	}

	public static void drawInfoPanel(Canvas canvas, Rect box, int index, int[] dates, int[] opens, int[] highs,
			int[] lows, int[] closes, int[] volumes, int[] amounts, int[] changeRates, int[] turnovers, int[] prevCloses) {
		// This method's parameters list amounts before changeRates; they are passed on in
		// drawDetail's order, so each still reaches its own label.
		drawDetail(canvas, box, index, dates, opens, highs, lows, closes, volumes, changeRates, amounts, turnovers,
				prevCloses);
	}

	/** MA5, MA10 and MA30 of the selected bar along the top of the price panel. */
	public static void drawMaValues(Canvas canvas, Rect rect, int index, int[] ma5, int[] ma10, int[] ma30, boolean show) {
		if (!show) {
			return;
		}
		int[][] mas = { ma5, ma10, ma30 };
		String[] names = { "MA5:", "MA10:", "MA30:" };
		int[] colors = { KLineConfig.MA5_COLOR, KLineConfig.MA10_COLOR, KLineConfig.MA30_COLOR };
		for (int i = 0; i < mas.length; i++) {
			// Each readout starts a quarter of the width further right, at left+5, left+5+w/4 and
			// left+5+w/2, which leaves the last quarter empty.
			text(canvas, names[i] + new KFloat(SafeArrays.get(mas[i], index)), rect.left + 5 + rect.width() * i / 4,
					rect.bottom - 5, colors[i], Paint.Align.LEFT);
		}
	}

	public static void drawMaValues(Canvas canvas, Paint paint, Rect price, int index, int[] ma5, int[] ma10, int[] ma30,
			boolean show) {
		// The landscape version builds a strip TEXT+5 high at the top of the price panel, so the
		// baseline at rect.bottom-5 falls TEXT below the panel's top.
		drawMaValues(canvas, new Rect(price.left, price.top, price.right, price.top + TEXT + 5), index, ma5, ma10, ma30, show);
	}

	/** Name, code, last close, change and change % above the landscape chart; trend 0 up, 1 down, 2 flat. */
	public static void drawStockTitle(Canvas canvas, String name, String code, int close, int change, int changeRate,
			int trend) {
		// The whole line takes one colour: 0 gives the rise colour, 1 the fall colour, and any
		// other value the plain text colour.
		int color = trend == 0 ? KLineConfig.RISE_COLOR : trend == 1 ? KLineConfig.FALL_COLOR : KLineConfig.TEXT_COLOR;
		text(canvas, String.format("%s %s  %s  %s  %s", name, code, new KFloat(close), new KFloat(change),
				new KFloat(changeRate)), 5, canvas.getHeight() - 5, color, Paint.Align.LEFT);
	}

	// the landscape axes stand left of their panel
	static Rect shifted(Rect panel) {
		// The axis strip is LEFT_AXIS_WIDTH wide and ends 2 px before the panel, with the same top
		// and bottom. For example, panel left 60 and width 56 give a strip from 4 to 58.
		return new Rect(panel.left - KLineConfig.LEFT_AXIS_WIDTH, panel.top, panel.left - 2, panel.bottom);
	}

	static void axis(Canvas canvas, Rect axis, String top, String middle, String bottom) {
		int x = axis.right - 2;
		// The top label is always drawn, with its baseline TEXT below the top so it stays inside.
		// A null middle or bottom label is skipped; the bottom one sits 2 px above the bottom
		// edge.
		text(canvas, top, x, axis.top + TEXT, KLineConfig.TEXT_COLOR, Paint.Align.RIGHT);
		if (middle != null) {
			text(canvas, middle, x, axis.centerY() + TEXT / 3, KLineConfig.TEXT_COLOR, Paint.Align.RIGHT);
		}
		if (bottom != null) {
			text(canvas, bottom, x, axis.bottom - 2, KLineConfig.TEXT_COLOR, Paint.Align.RIGHT);
		}
	}

	static void text(Canvas canvas, String s, float x, float y, int color, Paint.Align align) {
		// A new anti-aliased Paint per call, so the caller's paint is never changed and the size
		// is always TEXT.
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setTextSize(TEXT);
		p.setTextAlign(align);
		canvas.drawText(s, x, y, p);
	}
}
