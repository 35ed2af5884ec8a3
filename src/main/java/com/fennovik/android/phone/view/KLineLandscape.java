/*
 * Draws a landscape stock chart: a row of period buttons, a price panel of candles and
 * moving-average paths, and a lower panel showing volume or an indicator chosen by indicatorType.
 * onDraw picks the source from dataMode (quoteData for mode 4, indicatorData otherwise).
 * refreshIndicators copies that source's arrays into fields, derives the visible window from bar
 * width, panel width and scrollOffset, finds extremes and builds Paths that the draw helpers
 * render into the chartRects set by drawFrame, which must therefore run first. Touch and key
 * handlers change zoom, scroll, selection, indicator and period, then invalidate. The helpers
 * share FixedNumber scratch fields, so their call order matters.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.popup.IndicatorPopup;
import com.fennovik.android.phone.utils.GridLineUtils;
import com.fennovik.android.phone.utils.KLineDrawUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.data.kline.KLineData;
import com.fennovik.common.data.kline.QuoteKLineData;
import com.fennovik.common.data.number.FixedMath;
import com.fennovik.common.data.number.FixedNumber;
import com.fennovik.common.util.ArrayHelper;

/**
 * k线（包括日线和分时）横版的view.
 */
public class KLineLandscape extends View{
	/**
	 * Layout sizes and colours are copied from KLineViewConfig once, when this class is
	 * initialised; they are primitive copies, so later changes to KLineViewConfig do not reach
	 * them.
	 */
	private static int toolbarTop = KLineViewConfig.toolbarTop;
	private static int toolbarHeight = KLineViewConfig.toolbarHeight;
	private static int priceAreaHeight = KLineViewConfig.priceAreaHeight;
	private static int priceRectHeight = KLineViewConfig.priceRectHeight;
	private static int lineWidth = KLineViewConfig.lineWidth;
	private static int gridStrokeWidth = KLineViewConfig.gridStrokeWidth;
	private static int volumeRectHeight = KLineViewConfig.volumeRectHeight;
	private static int backgroundColor = KLineViewConfig.backgroundColor;
	private static int textColor = KLineViewConfig.textColor;
	private static int selectedTextColor = KLineViewConfig.selectedTextColor;
	private static int textSize = KLineViewConfig.textSize;
	private static int rectTopOffset = KLineViewConfig.rectTopOffset;
	private static int rectLeft = KLineViewConfig.rectLeft;
	private static final int paddingLeft = KLineViewConfig.paddingLeft;
	private static final int buttonHeight = KLineViewConfig.buttonHeight;
	private static final int buttonWidth = KLineViewConfig.buttonWidth;
	private static final int axisStrokeWidth = KLineViewConfig.axisStrokeWidth;
	private static final int paddingRight = KLineViewConfig.paddingRight;
	public static int maTextSize = KLineViewConfig.maTextSize; // MA5、MA10、MA30的文字字体大小。
	public static int ma5Color = KLineViewConfig.ma5Color;
	public static int downColor = KLineViewConfig.downColor;
	public static int crossLineColor = KLineViewConfig.crossLineColor;
	public static int ma10Color = KLineViewConfig.ma10Color;
	public static int gridColor = KLineViewConfig.gridColor;
	public static int upColor = KLineViewConfig.upColor;
	public static int borderColor = KLineViewConfig.borderColor;
	public static int dividerColor = KLineViewConfig.dividerColor;
	public static int highlightColor = KLineViewConfig.highlightColor;
	public static int ma30Color = KLineViewConfig.ma30Color;
	/**
	 * Labels in toolbar order: drawToolbar puts the first seven on the period buttons, left to
	 * right, and the eighth on the indicator button at the right end.
	 */
	private static final String toolbarTitles[] = { "日线", "周线", "月线", "5分",
			"15分", "30分", "60分", "指标" };
	/**
	 * Indexed by zoomLevel, which zoom keeps within 0 to 5. In drawMaLines, 0 and 1 draw full
	 * candles, 2 draws a high-low line with a close tick, and any other value joins the closes
	 * into a line.
	 */
	private static int levelMap[] = new int[] { 0, 0, 0, 1, 2, 3 };

	/**
	 * These toolbar rectangles are rebuilt on every drawToolbar call from the canvas width and are
	 * read by onTouchEvent for hit testing.
	 */
	Rect min60Rect;
	Rect indicatorRect;
	Rect selectedBgSrcRect;
	Rect buttonBgSrcRect;
	Rect moreIconSrcRect;
	/**
	 * Volume series of the active data source, reassigned on each refreshIndicators call.
	 */
	int[] volumes;
	/**
	 * Mode passed with the last data; onDraw maps 0 to daily, 1 and 3 to minute, 2 to monthly, 4
	 * to quote, and 5 and 6 to tick flags, and leaves the flags as they were for any other value.
	 */
	private int dataMode;
	/**
	 * Bottom of the candle area, the price panel bottom less its 15 px strip, recorded by
	 * drawMaLines.
	 */
	private int lastMLineY;
	/**
	 * Created anew on each tap of the indicator button.
	 */
	IndicatorPopup popupWindow;
	/**
	 * Decoded again on every onDraw that has data; recycleBitmaps frees the pair from the latest
	 * draw.
	 */
	private Bitmap toolbarBitmap;
	private Bitmap toolbarBitmapCopy;
	/**
	 * Up, down and flat volume sums and the resulting ratio for indicatorType 5, created together
	 * on first use.
	 */
	FixedNumber maBuf1;
	FixedNumber maBufUp;
	FixedNumber maBufDown;
	FixedNumber maBufFlat;
	/**
	 * Running signed volume total for indicatorType 6; the three fields after it are the sums and
	 * scratch for indicatorType 7.
	 */
	FixedNumber cachedSumA;
	FixedNumber cachedSumB;
	FixedNumber sumBuf2;
	FixedNumber tmpBuf;
	FixedNumber resultBuf;
	/**
	 * Highest high, lowest low, result and small-range threshold of calcPriceDiff, created
	 * together on its first call.
	 */
	FixedNumber wrHigh;
	FixedNumber wrLow;
	FixedNumber wrResult;
	FixedNumber wrThreshold;
	/**
	 * Accumulator of calcSumWindowScaled; only that method touches it, and it returns the packed
	 * int, so callers never hold this object.
	 */
	FixedNumber sumScratch;
	private int[] ma10Values;
	private int[] ma30Values;
	private int[] maExtraValues;
	/**
	 * 可见区域成交量的最大值
	 */
	private FixedNumber volumeRange;
	/**
	 * 每5个元素一组，依次为颜色、线的起始x,y坐标、线的终点x,y坐标。
	 */
	private int[] overlayLines;
	/**
	 * Accumulator of calcSumWindow; scratchB below is the accumulator of calcEmaSeries.
	 */
	private FixedNumber scratchA;
	private FixedNumber scratchB;
	/**
	 * Lower-panel series, one value per bar, written through updateExtremes. They are the arrays
	 * of the active data object itself, so values written here are stored in that object's arrays.
	 */
	private int[] indicatorLine1;
	private int[] indicatorLine2;
	private int[] indicatorLine3;
	/**
	 * Long averages for indicatorType 7, reallocated whenever indicatorLine1 changes length.
	 */
	private int[] lineP;
	private int[] lineQ;
	/**
	 * Length of dates at the last refresh; the title, crosshair and touch mapping use it as the
	 * bar count.
	 */
	private int dataCount;
	/**
	 * Lower-panel paths, one group per indicatorType value; a group is replaced each time its type
	 * is recomputed.
	 */
	private Path[] pathsType5,pathsType0,pathsType1,pathsType6,pathsType7,pathsType3,pathsType4,pathsType8;
	private String stockName;
	private String stockCode;
	private FixedNumber extraData;
	private Path[] overlayPaths;
	private int[] ma5Values;
	/**
	 * Info panel area left of the price panel, set while the crosshair is shown; a down event
	 * inside it only hides the crosshair.
	 */
	private Rect leftRect;
	/**
	 * Bar index under the crosshair, taken from the touch x position.
	 */
	private int selectedIndex;
	/**
	 * scrollOffset as captured by onTouchEvent; move events add the drag distance in bars to it.
	 */
	private int dragStartOffset;
	/**
	 * Position of the last ACTION_DOWN, used with a 10 px margin to tell a tap from a drag.
	 */
	private float touchDownX;
	private float touchDownY;
	private int touchIndex;
	/**
	 * Half the diagonal of the last touch size in pixels; a change of more than 3 px between
	 * events is treated as a pinch. ACTION_DOWN resets it to 0.
	 */
	private float pinchDistance;
	/**
	 * Task posted after a crosshair tap; the next ACTION_DOWN removes it.
	 */
	private Runnable longPressRunnable;
	private boolean hasFocus;
	private int sdkVersion;
	private GestureDetector gestureDetector;
	private OnPeriodSelectListener selectListener;
	private KLineChangeListener changeListener;
	/**
	 * Data sources; while both are null onDraw draws only the toolbar and frame. quoteData is read
	 * in mode 4 and indicatorData in the other modes.
	 */
	KLineData indicatorData;
	QuoteKLineData quoteData;
	/**
	 * Top-right switch button area, built in onDraw only when data exists; onTouchEvent skips all
	 * hit testing until it is set, which also guarantees the toolbar rects exist.
	 */
	Rect topButtonRect;
	Rect dayRect;
	Rect weekRect;
	Rect monthRect;
	Rect min5Rect;
	Rect min15Rect;
	Rect min30Rect;
	/**
	 * Bottom edge of the toolbar row; the price panel starts rectTopOffset below it.
	 */
	private int toolbarBottom = KLineLandscape.toolbarTop + KLineLandscape.toolbarHeight;
	/**
	 * indicatorType values visited, in order, by taps on the lower panel; 4, 7 and 8 are not in
	 * this cycle.
	 */
	final int[] periodIndexes = { 0, 1, 2, 3, 5, 6 };
	/**
	 * Position in periodIndexes of the last tap-selected indicator.
	 */
	private int periodIndex = 0;
	/**
	 * Period codes handed to the listener and KLineDrawUtils: the day button sends entry 4, week
	 * 5, month 6, and the 5, 15, 30 and 60 minute buttons entries 0 to 3.
	 */
	private short[] keyTypes = new short[] { (short) 0x0101, (short) 0x0103, (short) 0x0106, (short) 0x010c, (short) 0x0201, 
			(short) 0x0301, (short) 0x0401 };
	/**
	 * Starts as the code the day button sends.
	 */
	private short selectedType = keyTypes[4];
	/**
	 * Mode flags set by onDraw from dataMode; for modes 0 to 6 exactly one is true.
	 * refreshIndicators reads quoteData when isQuoteMode is set and indicatorData for the others.
	 */
	boolean isMinuteMode = false;
	boolean isDailyMode = false;
	boolean isQuoteMode = false;
	boolean isMonthlyMode = false;
	boolean isTickMode = false;
	private boolean isScaled = false;
	private short lastKey = 0x92;
	private int currentTime = 0;
	/**
	 * Index 0 is the price panel and index 1 the lower panel; both are rebuilt by every drawFrame
	 * call.
	 */
	private Rect[] chartRects = new Rect[2];
	/**
	 * One bar occupies barWidth plus barGap pixels, so visibleCount is the usable panel width
	 * divided by that slot.
	 */
	private int barWidth = ResourceHelper.getDimension(com.fennovik.android.phone.R.dimen.kline_land_bar_width);
	/**
	 * zoom clamps zoomLevel to the indices of this array, 0 to 5, matching the six entries of
	 * levelMap.
	 */
	public final int[] zoomLevels = new int[] { 13, 9 ,5,3,2,1};
	private int barGap = 2;
	/**
	 * y of the latest close drawn by drawMaLines; the line style joins from it to the next bar.
	 */
	private int lastY =0;//最后的y坐标
	/**
	 * Starts at 1, which levelMap maps to full candles.
	 */
	int zoomLevel = 1;
	/**
	 * 0 when the last close is above the one before, 1 when below, 2 when equal; set at the end of
	 * refreshIndicators and passed to drawStockTitle. drawMaLines also sets it for bars whose
	 * close equals their open.
	 */
	int trendState = 0;
	/**
	 * K线的极大值
	 */
	private FixedNumber maxRange = null;
	/**
	 * K线的极小值
	 */
	private FixedNumber minRange = null;
	/**
	 * Index of the first visible bar, recomputed by refreshIndicators counting back from the end
	 * of the data.
	 */
	private int startIndex = 0;
	/**
	 * Bars scrolled back from the newest one; refreshIndicators clamps it to 0..maxScroll.
	 */
	private int scrollOffset = 0;
	private int totalCount = 0;
	private int[] dates = null;
	private int[] opens = null;
	private int[] highs = null;
	private int[] lows = null;
	private int[] closes = null;
	private int[] extraD = null;
	private int[] prevCloses = null;
	/**
	 * Bars that fit in the price panel at the current bar slot.
	 */
	private int visibleCount = 0;
	/**
	 * Largest allowed scrollOffset, the bar count minus visibleCount, raised to 0 when negative.
	 */
	private int maxScroll = 0;
	private int totalRecords = 0;
	private int[] extraA = null;
	private int[] extraB = null;
	private int[] extraC = null;
	/**
	 * Main-panel paths for ma5, ma10, ma30 and the extra series; slot 3 is filled only when
	 * maExtraValues is set.
	 */
	Path[] pathsBuffer = null;
	/**
	 * drawVolumeBars draws bars only while this is 1.
	 */
	private short barMode = 1;
	/**
	 * Top and bottom of the scale for the three volume averages of indicatorType 0.
	 */
	private FixedNumber rangeA = null;
	private FixedNumber rangeB = null;
	/**
	 * Scratch used by most helpers here, so a caller must not keep a value in it across a helper
	 * call.
	 */
	private FixedNumber tmpValue = new FixedNumber();
	private FixedNumber tmpValue2 = new FixedNumber();
	/**
	 * MACD state carried from bar to bar: short EMA, long EMA, their difference and its signal
	 * average.
	 */
	FixedNumber accA = new FixedNumber();
	FixedNumber accB = new FixedNumber();
	FixedNumber accC = new FixedNumber();
	FixedNumber accD = new FixedNumber();
	/**
	 * Shared output of computeIndexValues, returned by reference and fed back as the next bar's
	 * input.
	 */
	int[] resultArray = new int[4];
	/**
	 * The MACD code uses the literal weights 2/13, 2/27 and 2/10 instead of reading these fields.
	 */
	public final int macdShort = 12;
	public final int macdLong = 26;
	public final int macdSignal = 9;
	/**
	 * 线划型指标的max指标
	 */
	public FixedNumber maxTracker = new FixedNumber();
	/**
	 * 线划型指标的min指标
	 */
	public FixedNumber minTracker = new FixedNumber();
	/**
	 * K, D and J for indicatorType 1, reset at the start of each KDJ pass.
	 */
	FixedNumber accU = new FixedNumber();
	FixedNumber accV = new FixedNumber();
	FixedNumber accW = new FixedNumber();
	/**
	 * The KDJ code uses literal 2/3 and 1/3 weights and the 9-bar window inside calcRangeValue
	 * instead of reading these fields.
	 */
	public final int rsvWeight = 1;
	public final int previousWeight = 2;
	public final int kdjPeriod = 9;
	public final int kSmoothing = 3;
	public final int dSmoothing = 3;
	public final int kdjOffset = 1;
	/**
	 * Set once a move leaves the 10 px margin or changes the scroll; an ACTION_UP then hides the
	 * crosshair instead of placing it.
	 */
	private boolean isPressed = false;
	private boolean isLongPressed = false;
	private boolean isTapped = false;
	/**
	 * True while the crosshair and info panel are shown; it also hides the MA text in onDraw.
	 */
	boolean isDragging = false;
	private String[] labelsCache = null;
	/**
	 * Chooses the lower panel: 0 volume, 1 KDJ, 2 MACD, and 3 to 8 the other series built in
	 * refreshIndicators.
	 */
	int indicatorType = 0;
	private int auxMode = 0;
	/**
	 * Becomes true on the first draw with data and lets drawToolbar highlight the selected period.
	 */
	private boolean isCodeSelected = false;
	private Context context;

	/**
	 * The context is kept for display metrics in onTouchEvent and for the indicator popup.
	 */
	public KLineLandscape(Context context) {
		super(context);
		this.context = context;
	}

	public KLineLandscape(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
	}

	/**
	 * 计算9周期的RSV值，数据不足时返回-10000
	 */
	private int calcRangeValue(int time) {
		tmpValue.set(100, 0, 0);
		tmpValue.getPacked();
		FixedNumber recordHigh = new FixedNumber();
		int timeIndex = time;
		int counter = 0;
		int recordLow_1 = 0;
		int recordHigh_1 = 0;
		int result;
		// Walks back from time, keeping the highest high and lowest low, and answers once 9 bars
		// are read. The loop stops before index 0, so the first bar that gets a value is 9; time 8
		// reads bars 8 to 1 and falls through to -10000.
		while (timeIndex > 0) {
			// The first pass seeds both extremes from the bar at time itself.
			if (time == timeIndex) {
				recordHigh_1 = highs[timeIndex];
				recordLow_1 = lows[timeIndex];
			}
			if (recordHigh_1 < highs[timeIndex]) {
				recordHigh_1 = highs[timeIndex];
			}
			if (recordLow_1 > lows[timeIndex]) {
				recordLow_1 = lows[timeIndex];
			}
			if (++counter != 9) {
				timeIndex--;
				continue;
			}
			// A flat window has no range to divide by, so 100 is returned.
			if (recordHigh_1 - recordLow_1 <= 0) {
				tmpValue.set(100, 0, 0);
				result = tmpValue.getPacked();
			} else {
				// (close - lowest) * 100 / (highest - lowest); e.g. highest 12, lowest 8 and close
				// 11 give 3 * 100 / 4 = 75.
				tmpValue.setPacked(closes[time]);
				tmpValue2.setPacked(recordLow_1);
				FixedMath.subtract(tmpValue, tmpValue2);
				FixedMath.multiply(tmpValue, 100);
				tmpValue2.setPacked(recordHigh_1);
				recordHigh.setPacked(recordLow_1);
				FixedMath.subtract(tmpValue2, recordHigh);
				FixedMath.divideBy(tmpValue, tmpValue2);
				result = tmpValue.getPacked();
			}
			return result;
		}
		result = -10000;
		return result;
	}

	/**
	 * 成交量在length周期内的均值
	 */
	private int calcSumOverPeriod(int time, int length) {
		// Averages up to length volumes ending at time; with fewer bars it divides by the count
		// read, so time 2 with length 5 averages three volumes. A negative time returns 0.
		int ret = 0;
		FixedNumber sumA = new FixedNumber();
		FixedNumber scratch = new FixedNumber();
		sumA.setPacked(0);
		int count = 0;
		for (; time >= 0; time--) {
			FixedMath.add(sumA, scratch.setPacked(volumes[time]));
			if (++count == length) {
				FixedMath.divide(sumA, length);
				ret = sumA.getPacked();
				break;
			}
			if (time == 0) {
				FixedMath.divide(sumA, count);
				ret = sumA.getPacked();
				break;
			}
		}
		return ret;
	}

	/**
	 * Mean of up to 20 values ending at time, held in scratchA and returned packed; null values
	 * give 0. Example: time 4 averages five values, time 30 averages values 11 to 30.
	 */
	private int calcSumWindow(int[] values, int time) {
		int counter = 0;
		FixedNumber scratch = new FixedNumber();
		if (values != null) {
			if (this.scratchA == null) {
				this.scratchA = new FixedNumber();
			}
			this.scratchA.setPacked(0);
			// The loop reads back to index 0, and shorter windows are divided by the count read.
			while (time >= 0) {
				FixedMath.add(this.scratchA, scratch.setPacked(values[time]));
				if (++counter != 20 && time != 0) {
					time--;
					continue;
				}
				FixedNumber sum = this.scratchA;
				if (time != 0) {
					counter = 20;
				}
				FixedMath.divide(sum, counter);
				break;
			}
			return this.scratchA.getPacked();
		}
		return counter;
	}

	/**
	 * Mean of windowSize values ending at startIdx, or of all startIdx + 1 values when fewer
	 * exist; e.g. startIdx 3 with window 10 sums four values and divides by 4. Null data gives 0.
	 */
	private int calcSumWindowScaled(int[] data, int startIdx, int windowSize) {
		int cursor = 0;
		FixedNumber temp = new FixedNumber();
		if (data != null) {
			if (sumScratch == null) {
				sumScratch = new FixedNumber();
			}
			sumScratch.setPacked(0);
			for (; startIdx >= 0; startIdx--) {
				FixedMath.add(sumScratch, temp.setPacked(data[startIdx]));
				if (++cursor == windowSize || startIdx == 0) {
					// When the window fills exactly at index 0, cursor equals windowSize, so both
					// divisors agree.
					FixedMath.divide(sumScratch, startIdx == 0 ? cursor : windowSize);
					break;
				}
			}
			return sumScratch.getPacked();
		}
		return cursor;
	}

	/**
	 * 构造画线路径
	 */
	private Path buildLinePath(int[] vals, FixedNumber high, FixedNumber low, int startIdx, int dataWidth, Rect rect, boolean opaque, boolean isDiscrete) {
		Path path = new Path();
		FixedNumber gap = new FixedNumber();
		FixedNumber diff = new FixedNumber();
		// Points run from startIdx to the end of vals, so bars past the dataWidth visible ones add
		// points beyond rect.right.
		int total = vals.length;
		int valueRange = gap.setDifference(high, low).value;
		// Pixel step per bar times 1000, kept as an integer so the fraction is not lost; e.g.
		// width 600 over 48 bars gives 12500, so bar 3 sits 37 px in before the half-bar offset.
		int barDraw = rect.width() * 1000 / dataWidth;
		boolean hasStarted = false;
		// With no range there is nothing to scale by, so null is returned; callers test for null
		// before drawPath.
		if (valueRange == 0) {
			path = null;
		} else {
			int halfBar = barWidth / 2;
			for (int cursor = startIdx; cursor < total; cursor++) {
				int xPos = rect.left + (cursor - startIdx) * barDraw / 1000 + 1 + halfBar;
				int yPos = gap.setDifference(diff.setPacked(vals[cursor]), low).value;
				int yPos2;
				// opaque is passed only for the price panel; it maps into the panel less its 15 px
				// bottom strip, like the candles. Example: rect 100 to 400, range 1000 and a value
				// 500 above low give 385 - 285 * 500 / 1000 = 243, or 250 without the strip.
				if (opaque) {
					yPos2 = rect.bottom - 15 - (rect.bottom - rect.top - 15) * yPos / valueRange;
				} else {
					yPos2 = rect.bottom - rect.height() * yPos / valueRange;
				}
				// After the first in-range point, later points are joined only when they lie
				// within low to high; the others are skipped.
				if (hasStarted && yPos >= 0 && valueRange >= yPos) {
					path.lineTo(xPos, yPos2);
				} else if (!hasStarted) {
					// Until a value lies above low and at most high, each point only moves the
					// pen, so leading out-of-range values draw nothing; isDiscrete also treats 0
					// as no value.
					hasStarted = (diff.value > low.value & diff.value <= high.value);
					if (isDiscrete && vals[cursor] == 0) {
						hasStarted = false;
					}
					path.moveTo(xPos, yPos2);
				}
			}
		}
		return path;
	}

	/**
	 * Stores the three values at idx, then, only for bars from start to end, widens minTracker and
	 * maxTracker. At start both trackers are seeded with v1; elsewhere a value of 0 counts as
	 * empty and never moves them. A second call for one bar overwrites the stored values, while
	 * the trackers can only widen.
	 */
	private void updateExtremes(int v1, int v2, int v3, int idx, int start, int end) {
		indicatorLine1[idx] = v1;
		indicatorLine2[idx] = v2;
		indicatorLine3[idx] = v3;
		if (idx >= start && idx <= end) {
			if (idx == start) {
				minTracker.setPacked(v1);
				maxTracker.setPacked(v1);
			}
			tmpValue.setPacked(v1);
			if (v1 != 0 && FixedMath.compare(minTracker, tmpValue) > 0) {
				minTracker.setPacked(v1);
			}
			tmpValue.setPacked(v2);
			if (v2 != 0 && FixedMath.compare(minTracker, tmpValue) > 0) {
				minTracker.setPacked(v2);
			}
			tmpValue.setPacked(v3);
			if (v3 != 0 && FixedMath.compare(minTracker, tmpValue) > 0) {
				minTracker.setPacked(v3);
			}
			tmpValue.setPacked(v1);
			if (v1 != 0 && FixedMath.compare(maxTracker, tmpValue) < 0) {
				maxTracker.setPacked(v1);
			}
			tmpValue.setPacked(v2);
			if (v2 != 0 && FixedMath.compare(maxTracker, tmpValue) < 0) {
				maxTracker.setPacked(v2);
			}
			tmpValue.setPacked(v3);
			if (v3 != 0 && FixedMath.compare(maxTracker, tmpValue) < 0) {
				maxTracker.setPacked(v3);
			}
		}
	}

	/**
	 * 绘制主图与副图的边框和网格线
	 * 
	 * @param canvas
	 */
	private void drawFrame(Canvas canvas) {
		// 绘制矩形框
		Paint paint = new Paint();
		paint.setColor(backgroundColor);
		int width = canvas.getWidth();
		canvas.getHeight();
		int y = toolbarBottom + rectTopOffset; // 绘制主线坐标区域的top
		int height2 = y + priceRectHeight; // 绘制主线坐标区域的bottom
		int height3 = height2 + volumeRectHeight;
		// Both panels span rectLeft to the canvas width, and the lower panel starts where the
		// price panel ends.
		chartRects[0] = new Rect(rectLeft, y, width, height2);
		chartRects[1] = new Rect(rectLeft, height2, width, height3);
		System.out.println("\n drawRect rect[0]:top,bottom>>>>>>" + y + "," + height2);
		System.out.println("\n drawRect rect[0]:hight>>>>>>" + (height2 - y));

		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setStrokeWidth(axisStrokeWidth);
		paint.setColor(gridColor);
		paint.setStyle(Paint.Style.FILL);

		canvas.save();
		// The top border starts at a quarter of rectLeft, left of the panel edge; the other lines
		// start at rectLeft.
		canvas.drawLine(rectLeft / 4, y, width, y, paint);
		canvas.drawLine(rectLeft, y, rectLeft, height2 - 15, paint);
		// Marks the top of the 15 px strip at the bottom of the price panel that candle and MA
		// drawing leave empty.
		canvas.drawLine(rectLeft, height2 - 15, width, height2 - 15, paint);
		canvas.drawLine(rectLeft, height2, width, height2, paint);

		// 底部矩形框
		canvas.drawLine(rectLeft, height2, rectLeft, height3, paint);
		canvas.drawLine(rectLeft, height3, width, height3, paint);
		// Five dashed lines split the price area above the strip into sixths; e.g. priceRectHeight
		// 315 gives factor 50 and lines at top + 50 to top + 250, with the fifth moved down 2 px.
		int factor = (priceRectHeight - 15) / 6;
		float[] points1 = GridLineUtils.dashLinePoints(chartRects[0].left, chartRects[0].top + factor * 1,
				chartRects[0]);
		float[] points2 = GridLineUtils.dashLinePoints(chartRects[0].left, chartRects[0].top + factor * 2,
				chartRects[0]);
		float[] points3 = GridLineUtils.dashLinePoints(chartRects[0].left, chartRects[0].top + factor * 3,
				chartRects[0]);
		float[] points4 = GridLineUtils.dashLinePoints(chartRects[0].left, chartRects[0].top + factor * 4,
				chartRects[0]);
		float[] points5 = GridLineUtils.dashLinePoints(chartRects[0].left, factor * 5 + chartRects[0].top + 2,
				chartRects[0]);
		// One dashed line across the middle of the lower panel.
		int volumeMiddle = (volumeRectHeight - 2) / 2;
		float[] volumePoints = GridLineUtils.dashLinePoints(chartRects[1].left, volumeMiddle + chartRects[1].top, chartRects[1]);

		canvas.drawLines(points1, paint);
		canvas.drawLines(points2, paint);
		canvas.drawLines(points3, paint);
		canvas.drawLines(points4, paint);
		canvas.drawLines(points5, paint);
		canvas.drawLines(volumePoints, paint);
		canvas.restore();
	}

	/**
	 * 绘制成交量柱
	 */
	private void drawVolumeBars(Canvas canvas, int idx) {
		Paint paint = new Paint();
		paint.setStrokeWidth(lineWidth);
		int totalWidth = chartRects[1].width();
		int[] colors = new int[] { upColor, ma5Color, downColor };
		// Number of bar slots across the panel; each bar's x is spread by width / slots, the same
		// spacing drawMaLines uses for the candles.
		int visPoints = (totalWidth - 2) / (barWidth + barGap);
		FixedNumber v = new FixedNumber();
		FixedNumber v2 = new FixedNumber();
		// No data or a zero volume maximum draws no bars, which also keeps the height division
		// below from dividing by zero.
		if (dates != null && volumeRange.value != 0) {
			for (int counter = idx; counter < dates.length; counter++) {
				int countX = chartRects[1].left + 1 + (counter - idx) * totalWidth / visPoints;
				// Height is volume * volumeRectHeight / volumeRange above the bottom less 1 px;
				// e.g. range 1000, volume 500 and height 100 put the top 51 px above the bottom,
				// then 50 after the 1 px shift below.
				int countY = chartRects[1].bottom - v.setPacked(volumes[counter]).value * volumeRectHeight / volumeRange.value - 1;
				// The colour index adds 1 to the close-open comparison, which assumes it yields
				// -1, 0 or 1: close below open picks upColor, equal ma5Color, above downColor.
				paint.setColor(colors[FixedNumber.compare(v.setPacked(closes[counter]), v2.setPacked(opens[counter])) + 1]);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				canvas.save();
				// Bars whose x passes the right edge of the panel are not drawn.
				if (volumeRange.value != 0 && barMode == 1 && barWidth > 1 && countX <= chartRects[1].right) {
					// Close below open fills the bar; close above open outlines it.
					if (FixedMath.compare(v.setPacked(closes[counter]), v2.setPacked(opens[counter])) < 0) {
						paint.setStyle(Paint.Style.FILL);
						countY++;
						canvas.drawRect(countX, countY, countX + barWidth, chartRects[1].bottom - 1, paint);
					} else if (FixedMath.compare(v.setPacked(closes[counter]), v2.setPacked(opens[counter])) > 0) {
						paint.setStyle(Paint.Style.STROKE);
						countY++;
						canvas.drawRect(countX, countY, countX + barWidth, chartRects[1].bottom - 1, paint);
					} else if (FixedMath.compare(v.setPacked(closes[counter]), v2.setPacked(prevCloses[counter])) > 0) {
						// With close equal to open the previous close decides: a higher close
						// gives an outlined bar in the third colour, otherwise a filled bar in the
						// first.
						paint.setColor(colors[2]);
						paint.setStyle(Paint.Style.STROKE);
						canvas.save();
						countY++;
						canvas.drawRect(countX, countY, countX + barWidth, chartRects[1].bottom - 1, paint);
						canvas.restore();
					} else {
						paint.setColor(colors[0]);
						paint.setStyle(Paint.Style.FILL);
						canvas.save();
						countY++;
						canvas.drawRect(countX, countY, countX + barWidth, chartRects[1].bottom - 1, paint);
						canvas.restore();
					}
				}
			}
		}
	}

	/**
	 * 绘制标题栏
	 * 
	 * @param canvas
	 */
	private void drawToolbar(Canvas canvas, int selected, Boolean isSelected) {
		// The three button images are decoded from resources on every call, and each is copied
		// before use.
		Bitmap selectedSource = BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_period_on);
		int w = selectedSource.getWidth();
		int h = selectedSource.getHeight();
		Bitmap selectedBitmap = Bitmap.createBitmap(selectedSource, 0, 0, w, h);
		selectedBgSrcRect = new Rect(0, 0, w, h);
		Bitmap bb2 = BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_period_off);
		int w2 = bb2.getWidth();
		int h2 = bb2.getHeight();
		buttonBgSrcRect = new Rect(0, 0, w2, h2);
		Bitmap bb3 = Bitmap.createBitmap(bb2, 0, 0, w2, h2);
		Bitmap bb4 = BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_more);
		int w3 = bb4.getWidth();
		int h3 = bb4.getHeight();
		moreIconSrcRect = new Rect(0, 0, w3, h3);
		Bitmap bb5 = Bitmap.createBitmap(bb4, 0, 0, w3, h3);
		Paint paint = new Paint();
		Paint gradientPaint = new Paint();
		int width = canvas.getWidth();
		// 以下render button rects
		int itemWidth = width * 1 / 8;
		// Eight equal columns; the last ends at the canvas width and takes the remainder. Example:
		// width 805 gives 100 px columns and an indicator button from 700 to 805.
		dayRect = new Rect(0, toolbarTop, itemWidth, toolbarBottom);
		weekRect = new Rect(itemWidth, toolbarTop, itemWidth * 2, toolbarBottom);
		monthRect = new Rect(itemWidth * 2, toolbarTop, itemWidth * 3, toolbarBottom);
		min5Rect = new Rect(itemWidth * 3, toolbarTop, itemWidth * 4, toolbarBottom);
		min15Rect = new Rect(itemWidth * 4, toolbarTop, itemWidth * 5, toolbarBottom);
		min30Rect = new Rect(itemWidth * 5, toolbarTop, itemWidth * 6, toolbarBottom);
		min60Rect = new Rect(itemWidth * 6, toolbarTop, itemWidth * 7, toolbarBottom);
		indicatorRect = new Rect(itemWidth * 7, toolbarTop, width, toolbarBottom);
		// The more icon is a square whose side is the toolbar height less 6 px, placed 7 px right
		// of the indicator button's centre and 3 px in from top and bottom.
		Rect moreRect = new Rect(indicatorRect.left + indicatorRect.width() / 2 + 7, toolbarTop + 3, indicatorRect.left + indicatorRect.width() / 2 + 7 + (toolbarBottom - 3 - toolbarTop - 3), toolbarBottom - 3);
		paint.setColor(Color.RED);
		canvas.save();
		canvas.drawBitmap(bb3, buttonBgSrcRect, dayRect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, weekRect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, monthRect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, min5Rect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, min15Rect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, min30Rect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, min60Rect, paint);
		canvas.drawBitmap(bb3, buttonBgSrcRect, indicatorRect, paint);
		canvas.drawBitmap(bb5, moreIconSrcRect, moreRect, gradientPaint);
		canvas.restore();

		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.save();
		float dayX = dayRect.centerX();
		float dayY = dayRect.centerY();
		// Labels are centred horizontally with the baseline 5 px below the button centre.
		canvas.drawText(toolbarTitles[0], dayX, 5.0F + dayY, paint);
		float weekX = weekRect.centerX();
		float weekY = weekRect.centerY();
		canvas.drawText(toolbarTitles[1], weekX, 5.0F + weekY, paint);
		float monthX = monthRect.centerX();
		float monthY = monthRect.centerY();
		canvas.drawText(toolbarTitles[2], monthX, 5.0F + monthY, paint);
		float min5X = min5Rect.centerX();
		float min5Y = min5Rect.centerY();
		canvas.drawText(toolbarTitles[3], min5X, 5.0F + min5Y, paint);
		float min15X = min15Rect.centerX();
		float min15Y = min15Rect.centerY();
		canvas.drawText(toolbarTitles[4], min15X, 5.0F + min15Y, paint);
		float min30X = min30Rect.centerX();
		float min30Y = min30Rect.centerY();
		canvas.drawText(toolbarTitles[5], min30X, 5.0F + min30Y, paint);
		float min60X = min60Rect.centerX();
		float min60Y = min60Rect.centerY();
		canvas.drawText(toolbarTitles[6], min60X, 5.0F + min60Y, paint);
		canvas.restore();
		// 绘制指标按钮文字。
		gradientPaint.setTextAlign(Paint.Align.RIGHT);
		gradientPaint.setTextSize(textSize);
		gradientPaint.setColor(textColor);
		gradientPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		gradientPaint.setAntiAlias(true);
		gradientPaint.setFilterBitmap(true);
		canvas.save();
		// The label is right-aligned at the button centre, leaving the right half of the button
		// for the more icon.
		float x1 = indicatorRect.centerX();
		float y1 = indicatorRect.centerY();
		canvas.drawText(toolbarTitles[7], x1, y1 + 5.0F, gradientPaint);
		canvas.restore();
		// The chosen button, 0 to 6, is drawn again with the selected background and text colour
		// over the plain one; any other index puts the selected background on the day button
		// without text.
		if (isSelected) {
			switch (selected) {
			case 0:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, dayRect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[0], dayX, dayY + 5.0F, paint);
				canvas.restore();
				break;
			case 1:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, weekRect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[1], weekX, 5.0F + weekY, paint);
				canvas.restore();
				break;
			case 2:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, monthRect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[2], monthX, 5.0F + monthY, paint);
				canvas.restore();
				break;
			case 3:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, min5Rect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[3], min5X, 5.0F + min5Y, paint);
				canvas.restore();
				break;
			case 4:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, min15Rect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[4], min15X, 5.0F + min15Y, paint);
				canvas.restore();
				break;
			case 5:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, min30Rect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[5], min30X, 5.0F + min30Y, paint);
				canvas.restore();
				break;
			case 6:
				canvas.save();
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, min60Rect, paint);
				canvas.restore();
				paint.setColor(selectedTextColor);
				canvas.save();
				canvas.drawText(toolbarTitles[6], min60X, 5.0F + min60Y, paint);
				canvas.restore();
				break;
			default:
				canvas.drawBitmap(selectedBitmap, selectedBgSrcRect, dayRect, paint);
				break;
			}
		}
	}

	/**
	 * 绘制MACD柱线及两条指标线
	 * @param canvas
	 * @param paint
	 */
	private void drawOverlay(Canvas canvas, Paint paint) {
		// overlayLines and overlayPaths are both set by the MACD branch of refreshIndicators.
		if (overlayLines != null) {
			int count = overlayLines.length / 5;// 每5个元素是一条线，第一个为颜色，第2，3放第一个(x,y)，第4，5个放第二个(x,y)
			// Each group of five draws one histogram bar from the zero line to its value.
			for (int idx = 0; idx < count; idx++) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(overlayLines[idx * 5]);
				canvas.drawLine(overlayLines[idx * 5 + 1], overlayLines[idx * 5 + 2], overlayLines[idx * 5 + 3], overlayLines[idx * 5 + 4], paint);
			}
			// overlayPaths[0] is the difference line and [1] its signal average.
			paint.setColor(ma5Color);
			canvas.save();
			if (overlayPaths[0] != null) {
				canvas.drawPath(overlayPaths[0], paint);
			}
			canvas.restore();

			paint.setColor(ma10Color);
			canvas.save();
			if (overlayPaths[1] != null) {
				canvas.drawPath(overlayPaths[1], paint);
			}
			canvas.restore();
		}
	}

	/**
	 * Draws the candles of the price panel from startIdx to the last bar, each in a slot of width
	 * / slots pixels, with the bar shape set by levelMap[zoomLevel].
	 */
	private void drawMaLines(Canvas canvas, Rect rect, int startIdx, FixedNumber hi, FixedNumber lo) {
		Paint paint = new Paint();
		int[] colors = new int[] { upColor, ma5Color, downColor };
		int left = rect.left;
		int top = rect.top;
		int barCount = rect.width();
		// Prices map into the panel height less the 15 px strip, counted up from rect.bottom - 15.
		int ordinate = priceRectHeight - 15;
		int halfBar = barWidth / 2;
		int visPoints = (barCount - 2) / (barWidth + barGap);
		int startPos = rect.bottom - 15;
		lastMLineY = startPos;
		System.out.println("\n beginMLine >>>>>>" + lastMLineY);
		// A zero range would divide by zero, so nothing is drawn.
		int range = hi.value - lo.value;
		FixedNumber diff = new FixedNumber();
		FixedNumber calc = new FixedNumber();
		if (range != 0) {
			int idx = startIdx;
			while (idx < dates.length) {
				int countX = rect.left + 1 + (idx - startIdx) * barCount / visPoints;
				// Example: lo 1000, hi 2000, ordinate 300 and startPos 385 put a close of 1500 at
				// 385 - 500 * 300 / 1000 = 235.
				int pxHI = startPos - (diff.setPacked(highs[idx]).value - lo.value) * ordinate / range;
				int pxLO = startPos - (diff.setPacked(lows[idx]).value - lo.value) * ordinate / range;
				int pxOpen = startPos - (diff.setPacked(opens[idx]).value - lo.value) * ordinate / range;
				lastY = startPos - (diff.setPacked(closes[idx]).value - lo.value) * ordinate / range;
				// Same colour rule as the volume bars: close below open upColor, equal ma5Color,
				// above downColor.
				paint.setColor(colors[FixedNumber.compare(diff.setPacked(closes[idx]), calc.setPacked(opens[idx])) + 1]);
				paint.setStrokeWidth(lineWidth);
				canvas.save();
				switch (levelMap[zoomLevel]) {
				case 0:
				case 1:
					// Close below open: a filled body from open down to close, with wicks only
					// where high exceeds open or low is under close.
					if (FixedNumber.compare(diff.setPacked(closes[idx]), calc.setPacked(opens[idx])) < 0) {
						paint.setStyle(Paint.Style.FILL);
						paint.setFlags(Paint.ANTI_ALIAS_FLAG);
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						canvas.save();
						canvas.drawRect(countX, pxOpen, barWidth + countX, lastY, paint);
						canvas.restore();
						if (FixedNumber.compare(diff.setPacked(highs[idx]), calc.setPacked(opens[idx])) > 0) {
							paint.setStyle(Paint.Style.FILL);
							canvas.save();
							canvas.drawLine(countX + halfBar, pxHI, countX + halfBar, pxOpen, paint);
							canvas.restore();
						}
						if (FixedNumber.compare(diff.setPacked(lows[idx]), calc.setPacked(closes[idx])) < 0) {
							paint.setStyle(Paint.Style.FILL);
							canvas.save();
							canvas.drawLine(countX + halfBar, pxLO, countX + halfBar, lastY, paint);
							canvas.restore();
						}
					} else if (FixedNumber.compare(diff.setPacked(closes[idx]), calc.setPacked(opens[idx])) > 0) {
						// Close above open: an outlined body, with wicks where high exceeds close
						// or low is under open.
						paint.setStyle(Paint.Style.STROKE);
						paint.setFlags(Paint.ANTI_ALIAS_FLAG);
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						canvas.save();
						canvas.drawRect(countX, lastY, barWidth + countX, pxOpen, paint);
						canvas.restore();
						if (FixedNumber.compare(diff.setPacked(highs[idx]), calc.setPacked(closes[idx])) > 0) {
							paint.setStyle(Paint.Style.FILL);
							canvas.save();
							canvas.drawLine(countX + halfBar, pxHI, countX + halfBar, lastY, paint);
							canvas.restore();
						}
						if (FixedNumber.compare(diff.setPacked(lows[idx]), calc.setPacked(opens[idx])) < 0) {
							paint.setStyle(Paint.Style.FILL);
							canvas.save();
							canvas.drawLine(countX + halfBar, pxOpen, countX + halfBar, pxLO, paint);
							canvas.restore();
						}
					} else {
						// Close equal to open: a horizontal line at the open coloured by the
						// previous close, plus a high-low line when they differ; trendState
						// records the comparison.
						paint.setStyle(Paint.Style.FILL);
						if (FixedMath.compare(diff.setPacked(closes[idx]), calc.setPacked(prevCloses[idx])) > 0) {
							trendState = 0;
							paint.setColor(colors[2]);
							canvas.save();
							canvas.drawLine(countX, pxOpen, barWidth + countX, pxOpen, paint);
							canvas.restore();
							if (FixedNumber.compare(diff.setPacked(highs[idx]), calc.setPacked(lows[idx])) > 0) {
								paint.setColor(colors[2]);
								canvas.save();
								canvas.drawLine(countX + halfBar, pxHI, countX + halfBar, pxLO, paint);
								canvas.restore();
							}
						} else if (FixedMath.compare(diff.setPacked(closes[idx]), calc.setPacked(prevCloses[idx])) < 0) {
							trendState = 1;
							paint.setColor(colors[0]);
							canvas.save();
							canvas.drawLine(countX, pxOpen, barWidth + countX, pxOpen, paint);
							canvas.restore();
							if (FixedNumber.compare(diff.setPacked(highs[idx]), calc.setPacked(lows[idx])) > 0) {
								paint.setColor(colors[0]);
								canvas.save();
								canvas.drawLine(countX + halfBar, pxHI, countX + halfBar, pxLO, paint);
								canvas.restore();
							}
						} else {
							trendState = 2;
							paint.setColor(colors[0]);
							canvas.save();
							canvas.drawLine(countX, pxOpen, barWidth + countX, pxOpen, paint);
							canvas.restore();
							if (FixedNumber.compare(diff.setPacked(highs[idx]), calc.setPacked(lows[idx])) > 0) {
								paint.setColor(colors[0]);
								canvas.save();
								canvas.drawLine(countX + halfBar, pxHI, countX + halfBar, pxLO, paint);
								canvas.restore();
							}
						}
					}
					top = lastY;
					break;
				// A close tick from the bar centre to its right edge and a high-low line at the
				// centre.
				case 2:
					canvas.save();
					canvas.drawLine(countX + halfBar, lastY, barWidth + countX, lastY, paint);
					canvas.restore();
					if (FixedNumber.compare(diff.setPacked(highs[idx]), calc.setPacked(lows[idx])) > 0) {
						paint.setStyle(Paint.Style.FILL);
						canvas.save();
						canvas.drawLine(countX + halfBar, pxHI, countX + halfBar, pxLO, paint);
						canvas.restore();
						countX = left;
						break;
					}
					countX = left;
					break;
				// Joins the previous bar's close at (left, top) to this close; the first visible
				// bar only sets the start point.
				default:
					if (idx > startIdx) {
						paint.setStyle(Paint.Style.FILL);
						canvas.save();
						canvas.drawLine(left, top, countX, lastY, paint);
						canvas.restore();
					}
					top = lastY;
					break;
				}
				idx++;
				// left carries this bar's x into the next iteration for the line style.
				left = countX;
			}
			canvas.restore();
		}
	}

	/**
	 * Records the period code and its toolbar index and passes the code to the listener, if one is
	 * set.
	 */
	private void selectIndicator(short type, int time) {
		isScaled = true;
		selectedType = type;
		lastKey = (short) 0x92;
		currentTime = time;
		if (selectListener != null) {
			selectListener.onPeriodSelected(type);
		}
	}

	/**
	 * true raises zoomLevel and false lowers it, clamped to 0..5, then the indicators are rebuilt,
	 * which needs chartRects from an earlier drawFrame. The crosshair is hidden either way.
	 */
	private void zoom(boolean isZoomed) {
		if (isZoomed) {
			isDragging = false;
			zoomLevel++;
		} else {
			isDragging = false;
			zoomLevel--;
		}
		if (zoomLevel < 0) {
			zoomLevel = 0;
		}
		if (zoomLevel >= zoomLevels.length) {
			zoomLevel = zoomLevels.length - 1;
		}
		refreshIndicators();
	}

	/**
	 * One MACD step from the previous state: short EMA = prev * 11/13 + close * 2/13, long EMA =
	 * prev * 25/27 + close * 2/27, their difference, and signal = prev * 8/10 + difference * 2/10.
	 * Example: previous short EMA 100 and close 113 give 84.6 + 17.4 = 102. Returns the shared
	 * resultArray, or null when idx is outside closes, leaving resultArray as it was.
	 */
	private int[] computeIndexValues(int valueK, int valueL, int valueM, int valueN, int idx) {
		int[] result;
		if (closes != null && idx < closes.length) {
			// 计算MACD指标值
			accA.setPacked(valueK);
			accB.setPacked(valueL);
			accC.setPacked(valueM);
			accD.setPacked(valueN);
			FixedMath.multiply(accA, 11);
			FixedMath.divide(accA, 13);
			tmpValue.setPacked(closes[idx]);
			FixedMath.multiply(tmpValue, 2);
			FixedMath.divide(tmpValue, 13);
			FixedMath.add(accA, tmpValue);
			FixedMath.multiply(accB, 25);
			FixedMath.divide(accB, 27);
			tmpValue.setPacked(closes[idx]);
			FixedMath.multiply(tmpValue, 2);
			FixedMath.divide(tmpValue, 27);
			FixedMath.add(accB, tmpValue);
			FixedMath.difference(accC, accA, accB);
			FixedMath.multiply(accD, 8);
			FixedMath.divide(accD, 10);
			// Doubling the raw value at the same scale gives twice the difference without another
			// call.
			tmpValue.set(accC.value * 2, accC.scale, accC.format);
			FixedMath.divide(tmpValue, 10);
			FixedMath.add(accD, tmpValue);
			resultArray[0] = accA.getPacked();
			resultArray[1] = accB.getPacked();
			resultArray[2] = accC.getPacked();
			resultArray[3] = accD.getPacked();
			result = resultArray;
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * 计算WR指标值
	 */
	private int calcPriceDiff(int time, int ja) {
		// Reads ja bars back from time for the highest high and lowest low, then returns (highest
		// - close) * 100 / (highest - lowest), or 100 when that range is below wrThreshold.
		// Example: highest 12, lowest 8 and close 9 give 75.
		int[] lowsData_1 = this.lows;
		int[] highsData_1 = this.highs;
		int[] closesData_1 = this.closes;
		if (wrHigh == null) {
			wrHigh = new FixedNumber();
			wrLow = new FixedNumber();
			wrResult = new FixedNumber();
			wrThreshold = new FixedNumber(1, 4, 0);
		}
		FixedNumber val = new FixedNumber();
		wrHigh.setPacked(0);
		wrLow.setPacked(0);
		wrResult.setPacked(0);
		int idx = time;
		int counter = 0;
		int result;
		while (idx >= 0) {
			if (time == idx) {
				wrHigh.setPacked(highsData_1[idx]);
				wrLow.setPacked(lowsData_1[idx]);
			}
			val.setPacked(highsData_1[idx]);
			if (FixedMath.compare(val, wrHigh) > 0) {
				wrHigh.setPacked(highsData_1[idx]);
			}
			val.setPacked(lowsData_1[idx]);
			if (FixedMath.compare(val, wrLow) < 0) {
				wrLow.setPacked(lowsData_1[idx]);
			}
			if (++counter != ja) {
				// When the window is longer than the history, idx is held at 1 once reached, so
				// bar 1 is read again until ja reads are done and bar 0 is not read. Example: time
				// 3 with ja 10 reads bars 3 and 2, then bar 1 eight times. Time 0 with ja above 1
				// leaves the loop and returns 0.
				if (ja > time + 1 && idx == 1) {
					idx++;
				}
				idx--;
				continue;
			}
			tmpValue.set(wrHigh.value, wrHigh.scale, wrHigh.format);
			tmpValue2.set(wrLow.value, wrLow.scale, wrLow.format);
			FixedMath.subtract(tmpValue, tmpValue2);
			if (FixedMath.compare(tmpValue, wrThreshold) < 0) {
				wrResult.setPacked(100);
			} else {
				wrResult.set(wrHigh.value, wrHigh.scale, wrHigh.format);
				val.setPacked(closesData_1[time]);
				FixedMath.subtract(wrResult, val);
				FixedMath.multiply(wrResult, 100);
				FixedMath.divideBy(wrResult, tmpValue);
			}
			result = wrResult.getPacked();
			return result;
		}
		result = 0;
		return result;
	}

	/**
	 * Standard deviation of up to 20 values ending at time, around their 20-bar mean from
	 * calcSumWindowScaled; shorter histories divide by the count read. Null values give 0.
	 */
	private int calcEmaSeries(int[] values, int time) {
		int counter = 0;
		FixedNumber mean = new FixedNumber();
		FixedNumber scratch = new FixedNumber();
		FixedNumber term = new FixedNumber();
		if (values != null) {
			if (this.scratchB == null) {
				this.scratchB = new FixedNumber();
			}
			mean.setPacked(calcSumWindowScaled(values, time, 20));
			this.scratchB.setPacked(0);
			while (time >= 0) {
				counter++;
				// The 20-bar mean is computed once up front. Squared deviations from it are summed
				// in scratchB.
				FixedMath.difference(term, scratch.setPacked(values[time]), mean);
				FixedMath.multiplyBy(term, term);
				FixedMath.add(this.scratchB, term);
				if (counter != 20 && time != 0) {
					time--;
					continue;
				}
				FixedNumber sum = this.scratchB;
				if (time != 0) {
					counter = 20;
				}
				FixedMath.divide(sum, counter);
				// For a value v at scale s the root is stored as round(sqrt(v * 10^s)) at the same
				// scale; e.g. v 400 at scale 2 becomes 200.
				sum.set((int) Math.round(Math.sqrt(sum.value * Math.pow(10, sum.scale))), sum.scale, sum.format);
				break;
			}
			return this.scratchB.getPacked();
		}
		return counter;
	}

	/**
	 * Builds and draws the two indicatorType 3 series in the lower panel; isDiscrete is true, so
	 * the zeros stored before bar 49 do not start the path.
	 */
	private void drawAuxLines(Canvas canvas) {
		if (indicatorLine1 != null && maxTracker != null && minTracker != null) {
			pathsType3[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, startIndex, visibleCount, chartRects[1], false, true);
			pathsType3[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, startIndex, visibleCount, chartRects[1], false, true);
		}

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ma5Color);
		canvas.save();
		if (pathsType3[0] != null) {
			canvas.drawPath(pathsType3[0], paint);
		}
		canvas.restore();

		paint.setColor(ma10Color);
		canvas.save();
		if (pathsType3[0] != null) {
			canvas.drawPath(pathsType3[1], paint);
		}
		canvas.restore();
	}

	/**
	 * 刷新指标数据
	 */
	private void refreshIndicators() {
		// Copies the active source's arrays into fields; with no mode flag set, the fields keep
		// the previous source's arrays.
		if (isMinuteMode || isDailyMode || isMonthlyMode || isTickMode) {
			dates = indicatorData.dates;
			opens = indicatorData.opens;
			this.highs = indicatorData.highs;
			this.lows = indicatorData.lows;
			this.closes = indicatorData.closes;
			totalRecords = indicatorData.recordCount;
			extraA = indicatorData.extraA;
			extraB = indicatorData.extraB;
			extraC = indicatorData.extraC;
			extraD = indicatorData.extraD;
			prevCloses = indicatorData.prevCloses;
			stockName = indicatorData.stockName;
			stockCode = indicatorData.stockCode;
			extraData = new FixedNumber(indicatorData.extraValue);
		}
		if (isQuoteMode) {
			dates = quoteData.dates;
			opens = quoteData.opens;
			this.highs = quoteData.highs;
			this.lows = quoteData.lows;
			this.closes = quoteData.closes;
			totalRecords = quoteData.recordCount;
			extraA = quoteData.extraA;
			extraB = quoteData.extraB;
			extraC = quoteData.extraC;
			extraD = quoteData.extraD;
			prevCloses = quoteData.prevCloses;
			stockName = quoteData.stockName;
			stockCode = quoteData.stockCode;
			extraData = new FixedNumber(quoteData.extraValue);
		}
		// Example: panel width 602 with barWidth 10 and barGap 2 gives 50 visible bars; with 300
		// records maxScroll is 250, and a scrollOffset of 20 starts the view at bar 230.
		int dataWidth = barWidth + barGap;
		if (dates != null) {
			totalCount = totalRecords;
			visibleCount = (chartRects[0].width() - 2) / dataWidth;
			maxScroll = totalCount - visibleCount;
			// startIndex takes maxScroll before maxScroll is clamped, so with 30 records and 50
			// slots it is -20 here and is raised to 0 below.
			this.startIndex = maxScroll;
		}
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		if (scrollOffset < 0) {
			scrollOffset = 0;
		} else if (scrollOffset > maxScroll) {
			scrollOffset = maxScroll;
		}
		this.startIndex -= scrollOffset;
		if (this.startIndex < 0) {
			this.startIndex = 0;
		}
		// Price extremes come from KLineDrawUtils starting at startIndex; the candles and MA paths
		// are scaled to them.
		maxRange = KLineDrawUtils.maxFrom(this.startIndex, this.highs);
		minRange = KLineDrawUtils.minFrom(this.startIndex, this.lows);
		KLineDrawUtils.buildPriceLabels(maxRange, minRange);
		Rect rect = chartRects[0];
		if (isMinuteMode || isDailyMode || isMonthlyMode || isTickMode) {
			ma5Values = indicatorData.ma5;
			ma10Values = indicatorData.ma10;
			ma30Values = indicatorData.ma30;
		}
		if (isQuoteMode) {
			ma5Values = quoteData.ma5;
			ma10Values = quoteData.ma10;
			ma30Values = quoteData.ma30;
			maExtraValues = null;
		}
		if (maxRange != null && minRange != null) {
			// The extra series uses a range widened by 1 % each way; e.g. max 2000 becomes 2020
			// and min 1000 becomes 990.
			FixedNumber maxExtended = new FixedNumber(maxRange.value * 101 / 100, maxRange.scale, maxRange.format);
			FixedNumber minExtended = new FixedNumber(minRange.value * 99 / 100, minRange.scale, minRange.format);
			if (pathsBuffer == null) {
				pathsBuffer = new Path[4];
			}
			if (ma5Values != null) {
				// opaque true keeps the MA paths on the same scale and 15 px strip as the candles.
				pathsBuffer[0] = buildLinePath(ma5Values, maxRange, minRange, this.startIndex, visibleCount, rect, true, false);
			}
			if (ma10Values != null) {
				pathsBuffer[1] = buildLinePath(ma10Values, maxRange, minRange, this.startIndex, visibleCount, rect, true, false);
			}
			if (ma30Values != null) {
				pathsBuffer[2] = buildLinePath(ma30Values, maxRange, minRange, this.startIndex, visibleCount, rect, true, false);
			}
			if (maExtraValues != null) {
				pathsBuffer[3] = buildLinePath(maExtraValues, maxExtended, minExtended, this.startIndex, visibleCount, rect, true, false);
			}
		}
		int start = this.startIndex;
		if (isMinuteMode || isDailyMode || isMonthlyMode || isTickMode) {
			volumes = indicatorData.volumes;
		}
		if (isQuoteMode) {
			volumes = quoteData.volumes;
		}
		this.volumeRange = KLineDrawUtils.maxFrom(start, volumes);
		// Visible bars of the lower panel; endIndex is the last of them, e.g. start 230 with 50
		// slots gives 279. updateExtremes widens the trackers only for bars start1 to endIndex.
		int visPoints = (chartRects[1].width() - 2) / (barWidth + barGap);
		if (dates != null) {
			dataCount = dates.length;
			int lastIndex = dataCount - 1;
			int start1 = this.startIndex;
			int endIndex = visPoints + this.startIndex - 1;
			int indicatorType = this.indicatorType;
			int[] lineColors = { -14503588, -16777216, -633600 };
			int visibleBars = (chartRects[1].width() - 2) / (barWidth + barGap);
			if (isMinuteMode || isDailyMode || isMonthlyMode || isTickMode) {
				indicatorLine1 = indicatorData.indicator1;
				indicatorLine2 = indicatorData.indicator2;
				this.indicatorLine3 = indicatorData.indicator3;
			}
			if (isQuoteMode) {
				indicatorLine1 = quoteData.indicator1;
				indicatorLine2 = quoteData.indicator2;
				this.indicatorLine3 = quoteData.indicator3;
			}
			// The trackers restart at 0 on each refresh and are seeded by updateExtremes at the
			// first visible bar.
			if (maxTracker != null && minTracker != null) {
				maxTracker.setPacked(0);
				minTracker.setPacked(0);
			} else {
				maxTracker = new FixedNumber();
				minTracker = new FixedNumber();
			}

			if (indicatorType == 2) {
				// MACD
				for (int i = 0; i <= lastIndex; i++) {
					if (i == 0) {
						// When i is 0 the inner loop runs no times, so seedIndex stays 0. The EMA seed
						// is therefore the first close itself.
						FixedNumber emaShort = new FixedNumber(1, 0, 0);
						FixedNumber emaLong = new FixedNumber(1, 0, 0);
						FixedNumber threshold = new FixedNumber(1, 3, 0);
						int seedIndex;
						for (seedIndex = i; seedIndex > 0; seedIndex--) {
							FixedMath.multiply(emaShort, 11);
							FixedMath.divide(emaShort, 13);
							FixedMath.multiply(emaLong, 25);
							FixedMath.divide(emaLong, 27);
							if (FixedMath.compare(emaShort, threshold) == -1 && FixedMath.compare(emaLong, threshold) == -1) {
								break;
							}
						}
						accA.setPacked(this.closes[i]);
						accB.setPacked(this.closes[seedIndex]);
						FixedMath.difference(accC, accA, accB);
						accD.set(accC.value, accC.scale, accC.format);
						resultArray[0] = accA.getPacked();
						resultArray[1] = accB.getPacked();
						resultArray[2] = accC.getPacked();
						resultArray[3] = accD.getPacked();
						// Stepping again on bar 0's own close keeps both EMAs near it, so the
						// difference and its signal start near zero.
						computeIndexValues(accA.getPacked(), accB.getPacked(), accC.getPacked(), accD.getPacked(), seedIndex);
						for (; seedIndex <= i; seedIndex++) {
							computeIndexValues(resultArray[0], resultArray[1], resultArray[2], resultArray[3], seedIndex);
						}
						// The trackers are set here, but updateExtremes seeds them again when bar
						// 0 is also the first visible bar.
						maxTracker.setPacked(resultArray[2]);
						minTracker.setPacked(resultArray[3]);
					} else {
						// Each later bar steps from the previous bar's resultArray, so the
						// averages run over the whole history, not just the visible window.
						computeIndexValues(resultArray[0], resultArray[1], resultArray[2], resultArray[3], i);
					}
					// The histogram value is 2 * (difference - signal), stored as the third series
					// and counted in the trackers.
					tmpValue.setPacked(resultArray[2]);
					FixedMath.multiply(tmpValue, 2);
					tmpValue2.setPacked(resultArray[3]);
					FixedMath.multiply(tmpValue2, 2);
					FixedMath.subtract(tmpValue, tmpValue2);
					updateExtremes(resultArray[2], resultArray[3], tmpValue.getPacked(), i, start1, endIndex);
					// Each pass of the outer loop rebuilds the whole bar list from indicatorLine3
					// with the trackers as they stand; the list kept is the one from the final
					// pass, after every bar has a value.
					int[] values = this.indicatorLine3;
					FixedNumber hi = maxTracker;
					FixedNumber lo = minTracker;
					int begin = this.startIndex;
					Rect r = chartRects[1];
					FixedNumber calc = new FixedNumber();
					int n = values.length;
					FixedNumber scratch = new FixedNumber();
					FixedMath.difference(scratch, hi, lo);
					int extent = scratch.value;
					int[] pixels;
					if (extent == 0) {
						pixels = new int[0];
					} else {
						int width = r.width() * 1000 / visibleBars;
						int y = r.bottom;
						tmpValue.setPacked(0);
						FixedMath.subtract(tmpValue, lo);
						// ref is the y of zero; each bar runs from it to the value's y, red above
						// zero and cyan otherwise. Example: bottom 500, height 100, lo -20 and hi
						// 80 put zero at 480 and a value of 30 at 450.
						int ref = y - tmpValue.value * r.height() / extent;
						pixels = new int[(n - begin) * 5];
						for (int j = begin; j < n; j++) {
							int xPos = r.left + (j - begin) * width / 1000;
							calc.setPacked(values[j]);
							FixedMath.subtract(calc, lo);
							int yPos = y - calc.value * r.height() / extent;
							// Values below lo are pinned 1 px above the bottom.
							if (yPos > y) {
								yPos = y - 1;
							}
							// Entries whose x passes the right edge stay zero-filled.
							if (xPos <= r.right) {
								pixels[(j - begin) * 5] = values[j] > 0 ? Color.RED : Color.CYAN;
								pixels[(j - begin) * 5 + 1] = xPos;
								pixels[(j - begin) * 5 + 2] = ref;
								pixels[(j - begin) * 5 + 3] = xPos;
								pixels[(j - begin) * 5 + 4] = yPos;
							}
						}
					}
					overlayLines = pixels;
				}
				// Both lines use the trackers before the 1 % widening applied after the branches.
				overlayPaths = new Path[2];
				overlayPaths[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, this.startIndex, visibleBars, chartRects[1], false, false);
				overlayPaths[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, this.startIndex, visibleBars, chartRects[1], false, false);
			} else if (indicatorType == 0) {
				// 成交量及其5、10、30日均线
				int end = dataCount - 1;
				// rangeB starts at Integer.MAX_VALUE so the first non-zero average lowers it.
				if (rangeA != null && rangeB != null) {
					rangeA.setPacked(0);
					rangeB.set(Integer.MAX_VALUE, 0, 2);
				} else {
					rangeA = new FixedNumber();
					rangeB = new FixedNumber(Integer.MAX_VALUE, 0, 2);
				}
				// Each bar gets its 5, 10 and 30 bar volume averages from calcSumOverPeriod, over
				// the whole history.
				for (int i = 0; i <= end; i++) {
					int val1 = calcSumOverPeriod(i, 5);
					int val2 = calcSumOverPeriod(i, 10);
					int val3 = calcSumOverPeriod(i, 30);
					FixedNumber value = new FixedNumber();
					indicatorLine1[i] = val1;
					indicatorLine2[i] = val2;
					this.indicatorLine3[i] = val3;
					value.setPacked(val1);
					if (val1 != 0 && FixedMath.compare(rangeB, value) > 0) {
						rangeB.setPacked(val1);
					}
					if (val2 != 0 && FixedMath.compare(rangeB, value.setPacked(val2)) > 0) {
						rangeB.setPacked(val2);
					}
					if (val3 != 0 && FixedMath.compare(rangeB, value.setPacked(val3)) > 0) {
						rangeB.setPacked(val3);
					}
					if (val1 != 0 && FixedMath.compare(value.setPacked(val1), rangeA) > 0) {
						rangeA.setPacked(val1);
					}
					if (val2 != 0 && FixedMath.compare(value.setPacked(val2), rangeA) > 0) {
						rangeA.setPacked(val2);
					}
					if (val3 != 0 && FixedMath.compare(value.setPacked(val3), rangeA) > 0) {
						rangeA.setPacked(val3);
					}
				}
				// The top of the scale becomes the visible volume maximum plus 1 %, replacing the
				// largest average found above; rangeB stays the smallest non-zero average over all
				// bars.
				rangeA.set(this.volumeRange.value * 101 / 100, this.volumeRange.scale, this.volumeRange.format);
				rangeA.set(rangeA.value, rangeA.scale, rangeA.format);
				rangeB.set(rangeB.value, rangeB.scale, rangeB.format);
				pathsType0 = new Path[3];
				pathsType0[0] = buildLinePath(indicatorLine1, rangeA, rangeB, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType0[1] = buildLinePath(indicatorLine2, rangeA, rangeB, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType0[2] = buildLinePath(this.indicatorLine3, rangeA, rangeB, this.startIndex, visibleCount, chartRects[1], false, false);
			} else if (indicatorType == 1) {
				// KDJ
				accU.set(5000, 2, 0);
				accV.set(5000, 2, 0);
				accW.set(5000, 2, 0);
				// For each bar with an RSV, K = 2/3 K + 1/3 RSV, D = 2/3 D + 1/3 K and J = 3K -
				// 2D; bars without one keep the previous values. Example: K and D at 50 with RSV
				// 80 give K 60, D 53.33 and J 73.33.
				for (int i = 0; i <= lastIndex; i++) {
					// At bar 0 the seed loop runs no times, so only bar 0 is processed; its RSV is
					// -10000, so K, D and J keep their start values.
					if (i == 0) {
						FixedNumber kFactor = new FixedNumber(1, 0, 0);
						FixedNumber dFactor = new FixedNumber(1, 0, 0);
						FixedNumber threshold = new FixedNumber(1, 3, 0);
						int seedIndex;
						for (seedIndex = i; seedIndex > 0; seedIndex--) {
							FixedMath.multiply(kFactor, 2);
							FixedMath.divide(kFactor, 4);
							FixedMath.multiply(dFactor, 2);
							FixedMath.divide(dFactor, 4);
							if (FixedMath.compare(kFactor, threshold) == -1 && FixedMath.compare(dFactor, threshold) == -1) {
								break;
							}
						}
						for (; seedIndex <= i; seedIndex++) {
							int value = calcRangeValue(seedIndex);
							if (value > -10000) {
								FixedMath.multiply(accU, 2);
								FixedMath.divide(accU, 3);
								tmpValue.setPacked(value);
								FixedMath.divide(tmpValue, 3);
								FixedMath.add(accU, tmpValue);
								FixedMath.multiply(accV, 2);
								FixedMath.divide(accV, 3);
								tmpValue.set(accU.value, accU.scale, accU.format);
								FixedMath.divide(tmpValue, 3);
								FixedMath.add(accV, tmpValue);
								accW.set(accU.value * 3, accU.scale, accU.format);
								tmpValue.set(accV.value * 2, accV.scale, accV.format);
								FixedMath.subtract(accW, tmpValue);
							}
						}
						updateExtremes(accU.getPacked(), accV.getPacked(), accW.getPacked(), i, start1, endIndex);
					} else {
						int value = calcRangeValue(i);
						if (value > -10000) {
							FixedMath.multiply(accU, 2);
							FixedMath.divide(accU, 3);
							tmpValue.setPacked(value);
							FixedMath.divide(tmpValue, 3);
							FixedMath.add(accU, tmpValue);
							FixedMath.multiply(accV, 2);
							FixedMath.divide(accV, 3);
							tmpValue.set(accU.value, accU.scale, accU.format);
							FixedMath.divide(tmpValue, 3);
							FixedMath.add(accV, tmpValue);
							accW.set(accU.value * 3, accU.scale, accU.format);
							tmpValue.set(accV.value * 2, accV.scale, accV.format);
							FixedMath.subtract(accW, tmpValue);
						}
						updateExtremes(accU.getPacked(), accV.getPacked(), accW.getPacked(), i, start1, endIndex);
					}
				}
				pathsType1 = new Path[3];
				pathsType1[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType1[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType1[2] = buildLinePath(this.indicatorLine3, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
			} else if (indicatorType == 3) {
				// Paths for this type are built in drawAuxLines, not here.
				pathsType3 = new Path[2];
				int[] closesData = this.closes;
				for (int idx = 0; idx <= lastIndex; idx++) {
					// Both checks together hold from idx 49, the first bar with 50 closes; the
					// first series is the 10-bar mean minus the 50-bar mean.
					if (10 <= idx + 1 && 50 <= idx + 1) {
						int shortAverage = calcSumWindowScaled(closesData, idx, 10);
						int longAverage = calcSumWindowScaled(closesData, idx, 50);
						tmpValue.setPacked(shortAverage);
						tmpValue2.setPacked(longAverage);
						FixedMath.subtract(tmpValue, tmpValue2);
						int diff = tmpValue.getPacked();
						updateExtremes(diff, 0, 0, idx, start1, endIndex);
						// From bar 60 the same slot is written again, adding the 10-bar mean of
						// that difference as the second series.
						if (idx >= 60) {
							updateExtremes(diff, calcSumWindowScaled(indicatorLine1, idx, 10), 0, idx, start1, endIndex);
						}
					} else {
						// Bars before 49 store zeros, which drawAuxLines treats as no value.
						updateExtremes(0, 0, 0, idx, start1, endIndex);
					}
				}
			} else if (indicatorType == 4) {
				// The two series are calcPriceDiff over 10 and over 6 bars.
				for (int i = 0; i <= lastIndex; i++) {
					updateExtremes(calcPriceDiff(i, 10), calcPriceDiff(i, 6), 0, i, start1, endIndex);
				}
				pathsType4 = new Path[2];
				pathsType4[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType4[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
			} else if (indicatorType == 5) {
				for (int i = 0; i <= lastIndex; i++) {
					if (maBuf1 == null) {
						maBuf1 = new FixedNumber();
						maBufUp = new FixedNumber();
						maBufDown = new FixedNumber();
						maBufFlat = new FixedNumber();
					}
					int[] closesData = this.closes;
					int[] volumeValues = volumes;
					FixedNumber v = new FixedNumber();
					// For the first 26 bars the up, down and flat sums run from bar 0, with bar 0
					// counted as flat; later they are summed afresh over bars i - 25 to i, each
					// compared with the bar before it.
					if (i < 26) {
						tmpValue.setPacked(ArrayHelper.valueAt(volumeValues, i));
						if (i == 0) {
							maBufUp.setPacked(0);
							maBufDown.setPacked(0);
							maBufFlat.setPacked(0);
							FixedMath.add(maBufFlat, tmpValue);
						} else if (ArrayHelper.valueAt(closesData, i) > ArrayHelper.valueAt(closesData, i - 1)) {
							FixedMath.add(maBufUp, tmpValue);
						} else if (ArrayHelper.valueAt(closesData, i) < ArrayHelper.valueAt(closesData, i - 1)) {
							FixedMath.add(maBufDown, tmpValue);
						} else {
							FixedMath.add(maBufFlat, tmpValue);
						}
					} else {
						maBufUp.setPacked(0);
						maBufDown.setPacked(0);
						maBufFlat.setPacked(0);
						for (int countPrice = i; countPrice >= i - 26 + 1; countPrice--) {
							tmpValue.setPacked(volumeValues[countPrice]);
							if (closesData[countPrice] > closesData[countPrice - 1]) {
								FixedMath.add(maBufUp, tmpValue);
							} else if (closesData[countPrice] < closesData[countPrice - 1]) {
								FixedMath.add(maBufDown, tmpValue);
							} else {
								FixedMath.add(maBufFlat, tmpValue);
							}
						}
					}
					// The ratio is recomputed only when tmpValue, the last volume read above, is
					// greater than set(1, 4, 0); otherwise maBuf1 keeps the previous bar's ratio.
					tmpValue2.set(1, 4, 0);
					if (FixedMath.compare(tmpValue, tmpValue2) > 0) {
						// ratio = (up + flat / 2) * 100 / (down + flat / 2); e.g. up 600, down 300
						// and flat 200 give 70000 / 400 = 175.
						maBuf1.set(maBufUp.value, maBufUp.scale, maBufUp.scale);
						tmpValue.set(maBufFlat.value, maBufFlat.scale, maBufFlat.scale);
						FixedMath.divide(tmpValue, 2);
						FixedMath.add(maBuf1, tmpValue);
						FixedMath.multiply(maBuf1, 100);
						v.set(maBufDown.value, maBufDown.scale, maBufDown.scale);
						FixedMath.add(v, tmpValue);
						FixedMath.divideBy(maBuf1, v);
					}
					int diff = maBuf1.getPacked();
					updateExtremes(diff, 0, 0, i, start1, endIndex);
					// From bar 6 the second series is the 6-bar mean of the ratio.
					if (i >= 6) {
						updateExtremes(diff, calcSumWindowScaled(indicatorLine1, i, 6), 0, i, start1, endIndex);
					}
				}
				pathsType5 = new Path[2];
				pathsType5[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType5[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
			} else if (indicatorType == 6) {
				// Running total that adds the volume when the close rises and subtracts it when it
				// falls, starting from bar 0's volume; an unchanged close leaves it as it is.
				for (int i = 0; i <= lastIndex; i++) {
					int[] closesData = this.closes;
					int[] volumeValues = volumes;
					FixedNumber v = new FixedNumber();
					if (cachedSumA == null) {
						cachedSumA = new FixedNumber();
					}
					// At the first visible bar the total is rebuilt from bar 0, which gives the
					// same value the running sum reaches.
					if (this.startIndex == i) {
						for (int countIdx = 0; countIdx <= i; countIdx++) {
							if (countIdx == 0) {
								cachedSumA.setPacked(ArrayHelper.valueAt(volumeValues, countIdx));
							} else if (ArrayHelper.valueAt(closesData, countIdx) > ArrayHelper.valueAt(closesData, countIdx - 1)) {
								v.setPacked(ArrayHelper.valueAt(volumeValues, countIdx));
								FixedMath.add(cachedSumA, v);
							} else if (ArrayHelper.valueAt(closesData, countIdx) < ArrayHelper.valueAt(closesData, countIdx - 1)) {
								v.setPacked(ArrayHelper.valueAt(volumeValues, countIdx));
								FixedMath.subtract(cachedSumA, v);
							}
						}
					} else if (i == 0) {
						cachedSumA.setPacked(ArrayHelper.valueAt(volumeValues, i));
					} else if (ArrayHelper.valueAt(closesData, i) > ArrayHelper.valueAt(closesData, i - 1)) {
						v.setPacked(ArrayHelper.valueAt(volumeValues, i));
						FixedMath.add(cachedSumA, v);
					} else if (ArrayHelper.valueAt(closesData, i) < ArrayHelper.valueAt(closesData, i - 1)) {
						v.setPacked(ArrayHelper.valueAt(volumeValues, i));
						FixedMath.subtract(cachedSumA, v);
					}
					int diff = cachedSumA.getPacked();
					updateExtremes(diff, 0, 0, i, start1, endIndex);
					// From bar 30 the second series is the 30-bar mean of the total.
					if (i >= 30) {
						updateExtremes(diff, calcSumWindowScaled(indicatorLine1, i, 30), 0, i, start1, endIndex);
					}
				}
				pathsType6 = new Path[2];
				pathsType6[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType6[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
			} else if (indicatorType == 7) {
				// Averages of the ratio over 10, 20, 40 and 62 bars; they carry over from bar to
				// bar and stay 0 until enough bars exist.
				int countA = 0;
				int countB = 0;
				int countC = 0;
				int countD = 0;
				for (int idx = 0; idx <= lastIndex; idx++) {
					if (cachedSumB == null) {
						cachedSumB = new FixedNumber();
						sumBuf2 = new FixedNumber();
						tmpBuf = new FixedNumber();
						resultBuf = new FixedNumber();
					}
					int[] lowsData = this.lows;
					int[] highsData = this.highs;
					int[] closesData = this.closes;
					FixedNumber v = new FixedNumber();
					int countLoop = 0;
					int count = 0;
					cachedSumB.setPacked(0);
					sumBuf2.setPacked(0);
					int j = 0;
					// Each step pairs a bar with the one before it: mid = (2 close + high + low) /
					// 4 of the earlier bar, then max(0, high - mid) and max(0, mid - low) of the
					// later bar are summed, over up to 26 steps.
					for (int countLoop2 = idx; countLoop2 >= 0; countLoop2--) {
						// At countLoop2 0 the indices keep their previous values, so the pair of
						// bars 1 and 0 is counted again; for idx 0 bar 0 is paired with itself.
						if (countLoop2 > 0) {
							count = countLoop2 - 1;
							countLoop = countLoop2;
						}
						tmpBuf.setPacked(closesData[count]);
						FixedMath.multiply(tmpBuf, 2);
						v.setPacked(highsData[count]);
						FixedMath.add(tmpBuf, v);
						v.setPacked(lowsData[count]);
						FixedMath.add(tmpBuf, v);
						FixedMath.divide(tmpBuf, 4);
						v.setPacked(highsData[countLoop]);
						FixedMath.subtract(v, tmpBuf);
						v.value = Math.max(0, v.value);
						FixedMath.add(cachedSumB, v);
						v.setPacked(lowsData[countLoop]);
						FixedMath.subtract(tmpBuf, v);
						tmpBuf.value = Math.max(0, tmpBuf.value);
						FixedMath.add(sumBuf2, tmpBuf);
						if (++j >= 26) {
							break;
						}
					}
					// ratio = upper sum * 100 / lower sum; with a zero lower sum resultBuf keeps
					// the previous bar's value.
					if (sumBuf2.value > 0) {
						resultBuf.setPacked(cachedSumB.getPacked());
						FixedMath.multiply(resultBuf, 100);
						FixedMath.divideBy(resultBuf, sumBuf2);
					}
					int diff = resultBuf.getPacked();
					updateExtremes(diff, 0, 0, idx, start1, endIndex);
					if (idx >= 14) {
						countA = calcSumWindowScaled(indicatorLine1, idx, 10);
					}
					if (idx >= 28) {
						countB = calcSumWindowScaled(indicatorLine1, idx, 20);
					}
					if (idx >= 56) {
						countC = calcSumWindowScaled(indicatorLine1, idx, 40);
					}
					if (idx >= 86) {
						countD = calcSumWindowScaled(indicatorLine1, idx, 62);
					}
					// The three stored series are the ratio and its 10 and 20 bar averages; lineP
					// and lineQ take the 40 and 62 bar averages from bar 1 on.
					updateExtremes(diff, countA, countB, idx, start1, endIndex);
					if (lineP == null || lineP.length != indicatorLine1.length) {
						lineP = new int[indicatorLine1.length];
						lineQ = new int[indicatorLine1.length];
					}
					if (idx < indicatorLine1.length && idx > 0) {
						lineP[idx] = countC;
						lineQ[idx] = countD;
					}
					// From start1 the trackers are seeded with countC and widened by lineP and
					// lineQ; at start1 this discards what updateExtremes just found for that bar,
					// while later bars are widened by all five series.
					if (idx >= start1 && idx <= endIndex) {
						if (idx == start1) {
							minTracker.setPacked(countC);
							maxTracker.setPacked(countC);
						}
						if (minTracker.getPacked() > lineP[idx]) {
							minTracker.setPacked(countC);
						}
						if (minTracker.getPacked() > lineQ[idx]) {
							minTracker.setPacked(countD);
						}
						if (maxTracker.getPacked() < lineP[idx]) {
							maxTracker.setPacked(countC);
						}
						if (maxTracker.getPacked() < lineQ[idx]) {
							maxTracker.setPacked(countD);
						}
					}
				}
				// Only lineP and lineQ get paths for this type.
				pathsType7 = new Path[2];
				pathsType7[0] = buildLinePath(lineP, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				pathsType7[1] = buildLinePath(lineQ, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
			} else if (indicatorType == 8) {
				// Three passes: the 20-bar mean with calcSumWindow, then that plus twice
				// calcEmaSeries as the second series, then minus twice as the third. Each path is
				// built right after its pass with the trackers as that pass left them, and each
				// pass seeds them again at start1.
				pathsType8 = new Path[3];
				for (int i = 0; i <= lastIndex; i++) {
					updateExtremes(calcSumWindowScaled(this.closes, i, 20), calcSumWindow(this.closes, i), 0, i, start1, endIndex);
				}
				pathsType8[0] = buildLinePath(indicatorLine1, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				for (int countIdx = 0; countIdx <= lastIndex; countIdx++) {
					int k = calcSumWindowScaled(this.closes, countIdx, 20);
					int[] closesData = this.closes;
					int k1 = calcSumWindow(closesData, countIdx);
					FixedNumber total = new FixedNumber();
					total.setPacked(k1);
					FixedNumber calc = new FixedNumber();
					calc.setPacked(calcEmaSeries(closesData, countIdx));
					FixedMath.multiply(calc, 2);
					FixedMath.add(total, calc);
					updateExtremes(k, total.getPacked(), 0, countIdx, start1, endIndex);
				}
				pathsType8[1] = buildLinePath(indicatorLine2, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
				for (int countVol = 0; countVol <= lastIndex; countVol++) {
					int k = calcSumWindowScaled(this.closes, countVol, 20);
					int[] closesData = this.closes;
					int k1 = calcSumWindow(closesData, countVol);
					FixedNumber total = new FixedNumber();
					total.setPacked(k1);
					FixedNumber calc = new FixedNumber();
					calc.setPacked(calcEmaSeries(closesData, countVol));
					FixedMath.multiply(calc, 2);
					FixedMath.subtract(total, calc);
					updateExtremes(k, indicatorLine2[countVol], total.getPacked(), countVol, start1, endIndex);
				}
				pathsType8[2] = buildLinePath(this.indicatorLine3, maxTracker, minTracker, this.startIndex, visibleCount, chartRects[1], false, false);
			}
			// Widens the trackers for the scale labels; e.g. max 200 becomes 202 and min 50
			// becomes 49.
			maxTracker.set(maxTracker.value * 101 / 100, maxTracker.scale, maxTracker.format);
			minTracker.set(minTracker.value * 99 / 100, minTracker.scale, minTracker.format);
		}
		// Needs at least two bars to compare the last two closes.
		if (dataCount - 2 >= 0) {
			if (FixedNumber.compare(tmpValue.setPacked(this.closes[dataCount - 2]), tmpValue2.setPacked(this.closes[dataCount - 1])) < 0) {
				trendState = 0;
			} else if (FixedNumber.compare(tmpValue.setPacked(this.closes[dataCount - 2]), tmpValue2.setPacked(this.closes[dataCount - 1])) > 0) {
				trendState = 1;
			} else {
				trendState = 2;
			}
		}
	}

	/**
	 * Drops both sources so onDraw draws only the toolbar and frame; calculated fields keep their
	 * last values.
	 */
	public final void clearData() {
		indicatorData = null;
		quoteData = null;
		this.invalidate();
	}

	public final void setListener(KLineChangeListener listener) {
		changeListener = listener;
	}

	public final void setSelectListener(OnPeriodSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * mode becomes dataMode; only mode 4 makes onDraw read quoteData.
	 */
	public final void setQuoteData(QuoteKLineData newQuoteData, int mode) {
		this.quoteData = newQuoteData;
		dataMode = mode;
		this.invalidate();
	}

	/**
	 * Modes 0 to 3, 5 and 6 make onDraw read this source.
	 */
	public final void setIndicatorData(KLineData indicatorData, int mode) {
		this.indicatorData = indicatorData;
		dataMode = mode;
		this.invalidate();
	}

	/**
	 * Recycles the switch-button bitmaps from the latest onDraw, only when both exist; onDraw
	 * decodes fresh ones on its next draw with data.
	 */
	public final void recycleBitmaps() {
		if(toolbarBitmap != null && toolbarBitmapCopy != null) {
			toolbarBitmap.recycle();
			toolbarBitmapCopy.recycle();
		}
	}

	/**
	 * On release DPAD_DOWN calls zoom(true) and DPAD_UP zoom(false), then redraws; both keys
	 * report handled for every action, and any other key goes to the default handling.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isUpKey = false;
		boolean isRecognized = true;
		boolean isZoomed = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN);
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
			isUpKey = true;
		}
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP:
			if (isZoomed || isUpKey) {
				zoom(isZoomed);
				this.invalidate();
			}
			break;
		default:
			break;
		}

		if (!isZoomed && !isUpKey) {
			return super.dispatchKeyEvent(event);
		} else
			return isRecognized;
	}

	/**
	 * Draws the background, toolbar and empty frame first, so a view with no data still shows its
	 * layout; with data it draws the switch button, then the toolbar and frame again, then the
	 * charts.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(backgroundColor);
		Paint p2 = new Paint();
		// The highlighted period is read from KLineDrawUtils on every draw.
		currentTime = KLineDrawUtils.getSelectedPeriodIndex();
		drawToolbar(canvas, currentTime, isCodeSelected);
		drawFrame(canvas);
		if (indicatorData != null || quoteData != null) {// 判断数据必需存在
			// 以下判断k线模式
			isCodeSelected = true;
			// Modes 1 and 3 both select minute data, and 5 and 6 both select tick data.
			switch (dataMode) {
			case 0:
				isDailyMode = true;
				isMinuteMode = false;
				isTickMode = false;
				isQuoteMode = false;
				isMonthlyMode = false;
				break;
			case 1:
				isMinuteMode = true;
				isDailyMode = false;
				isTickMode = false;
				isQuoteMode = false;
				isMonthlyMode = false;
				break;
			case 2:
				isMonthlyMode = true;
				isMinuteMode = false;
				isTickMode = false;
				isQuoteMode = false;
				isDailyMode = false;
				break;
			case 3:
				isMinuteMode = true;
				isDailyMode = false;
				isTickMode = false;
				isQuoteMode = false;
				isMonthlyMode = false;
				break;
			case 4:
				isQuoteMode = true;
				isMinuteMode = false;
				isDailyMode = false;
				isTickMode = false;
				isMonthlyMode = false;
				break;
			case 5:
				isTickMode = true;
				isQuoteMode = false;
				isMinuteMode = false;
				isDailyMode = false;
				isMonthlyMode = false;
				break;
			case 6:
				isTickMode = true;
				isQuoteMode = false;
				isMinuteMode = false;
				isDailyMode = false;
				isMonthlyMode = false;
				break;
			default:
				break;
			}

			toolbarBitmap = BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_switch);
			int w = toolbarBitmap.getWidth();
			int h = toolbarBitmap.getHeight();
			toolbarBitmapCopy = Bitmap.createBitmap(toolbarBitmap, 0, 0, w, h);
			Rect bitmapRect = new Rect(0, 0, w, h);
			// The switch button sits 5 px in from the right edge and 3 px from the top.
			int right2 = canvas.getWidth() - 5;
			int left2 = right2 - buttonWidth;
			topButtonRect = new Rect(left2, 3, right2, buttonHeight + 3);
			canvas.drawBitmap(toolbarBitmapCopy, bitmapRect, topButtonRect, p2);
			drawToolbar(canvas, currentTime, isCodeSelected);
			drawFrame(canvas);
			// Fills every field read below; each lower-panel case calls it again before drawing.
			refreshIndicators();
			// The title shows the last bar's close and its extra values.
			if (dataCount - 1 >= 0) {
				KLineDrawUtils.drawStockTitle(canvas, stockName, stockCode, this.closes[dataCount - 1], extraD[dataCount - 1],
						this.extraA[dataCount - 1], trendState);
			}
			drawMaLines(canvas, this.chartRects[0], this.startIndex, maxRange, minRange);
			labelsCache = KLineDrawUtils.buildPriceLabels(maxRange, minRange);
			KLineDrawUtils.drawPriceAxis(canvas, p2, this.chartRects[0], maxRange, minRange, labelsCache, isCodeSelected);
			// 绘制MA文字
			if (!this.isDragging) {
				Rect rect = this.chartRects[0];
				FixedNumber temp = new FixedNumber();
				// Each MA label gets a fifth of the panel width: width 600 gives 120 px, so the
				// labels start at left + 5, + 125 and + 245.
				int width = rect.width() * 4 / 5 * 1 / 4;
				int height = rect.top + 15;
				p2.setColor(ma5Color);
				p2.setTextSize(maTextSize);
				p2.setStyle(Paint.Style.FILL);
				p2.setFlags(Paint.ANTI_ALIAS_FLAG);
				p2.setTextAlign(Paint.Align.LEFT);
				canvas.save();
				if(this.ma5Values!=null){
					// The text shows the newest record's value, not the crosshair bar's; the
					// crosshair values come from drawMaValues.
					canvas.drawText("MA5:" + temp.setPacked(this.ma5Values[totalRecords - 1]),
							width * 0 + rect.left + 5, height, p2);
				}else{
					canvas.drawText("MA5:- -", width * 0 + rect.left + 5, height, p2);
				}
				canvas.restore();
				p2.setColor(ma10Color);
				p2.setStyle(Paint.Style.FILL);
				p2.setFlags(Paint.ANTI_ALIAS_FLAG);
				p2.setTextAlign(Paint.Align.LEFT);
				canvas.save();
				if(this.ma10Values!=null){
					canvas.drawText("MA10:" + temp.setPacked(this.ma10Values[totalRecords - 1]),
							width * 1 + rect.left + 5, height, p2);
				}else{
					canvas.drawText("MA10:- -", width * 1 + rect.left + 5, height, p2);
				}
				canvas.restore();
				p2.setColor(ma30Color);
				p2.setStyle(Paint.Style.FILL);
				p2.setFlags(Paint.ANTI_ALIAS_FLAG);
				p2.setTextAlign(Paint.Align.LEFT);
				canvas.save();
				if(ma30Values!=null){
					canvas.drawText("MA30:" + temp.setPacked(ma30Values[totalRecords - 1]),
							rect.left + width * 2 + 5, height, p2);
				}else{
					canvas.drawText("MA30:- -", rect.left + width * 2 + 5, height, p2);
				}
				canvas.restore();
			}
			Paint pathPaint = new Paint();
			CornerPathEffect effect2 = new CornerPathEffect(2.0F);
			pathPaint.setStyle(Paint.Style.STROKE);
			pathPaint.setStrokeWidth(0.5f);
			pathPaint.setAlpha(255);
			pathPaint.setPathEffect(effect2);
			pathPaint.setColor(ma5Color);
			// Each later MA path is drawn only when the earlier ones exist.
			canvas.save();
			if (pathsBuffer[0] != null) {
				canvas.drawPath(pathsBuffer[0], pathPaint);
				canvas.restore();
				pathPaint.setColor(ma10Color);
				canvas.save();
				if (pathsBuffer[1] != null) {
					canvas.drawPath(pathsBuffer[1], pathPaint);
					canvas.restore();
					pathPaint.setColor(ma30Color);
					canvas.save();
					if (pathsBuffer[2] != null) {
						canvas.drawPath(pathsBuffer[2], pathPaint);
						canvas.restore();
					}
				}
			}

			// Each case refreshes again, draws its series into the lower panel, then its scale and
			// name through KLineDrawUtils.
			switch (indicatorType) {
			case 0: {
				refreshIndicators();
				// Volume bars are drawn before their averages so the lines stay on top.
				drawVolumeBars(canvas, this.startIndex);
				if (pathsType0 != null) {
					Paint rectPaint0 = new Paint();
					rectPaint0.setStyle(Paint.Style.STROKE);
					canvas.save();
					rectPaint0.setColor(ma5Color);
					if (pathsType0[0] != null) {
						canvas.drawPath(pathsType0[0], rectPaint0);
					}
					rectPaint0.setColor(ma10Color);
					if (pathsType0[1] != null) {
						canvas.drawPath(pathsType0[1], rectPaint0);
					}
					rectPaint0.setColor(ma30Color);
					if (pathsType0[2] != null) {
						canvas.drawPath(pathsType0[2], rectPaint0);
					}
					canvas.restore();
				}
				KLineDrawUtils.setIndicatorIndex(0);
				KLineDrawUtils.drawVolumeAxis(canvas, p2, this.chartRects[1], volumes, this.startIndex);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 0);
				break;
			}
			case 1: {
				refreshIndicators();
				Paint pathPaint1 = new Paint();
				pathPaint1.setStyle(Paint.Style.STROKE);
				pathPaint1.setColor(ma5Color);
				canvas.save();
				if (pathsType1[0] != null) {
					canvas.drawPath(pathsType1[0], pathPaint1);
				}
				canvas.restore();
				pathPaint1.setColor(ma10Color);
				canvas.save();
				if (pathsType1[1] != null) {
					canvas.drawPath(pathsType1[1], pathPaint1);
				}
				canvas.restore();
				pathPaint1.setColor(ma30Color);
				canvas.save();
				if (pathsType1[2] != null) {
					canvas.drawPath(pathsType1[2], pathPaint1);
				}
				canvas.restore();
				KLineDrawUtils.setIndicatorIndex(1);
				KLineDrawUtils.drawIndicatorScale(canvas, p2, this.chartRects[1], maxTracker);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 1);
				break;
			}
			case 2: {
				refreshIndicators();
				drawOverlay(canvas, p2);
				KLineDrawUtils.drawMacdScale(canvas, p2, this.chartRects[1], maxTracker, minTracker);
				KLineDrawUtils.setIndicatorIndex(2);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 2);
				break;
			}
			case 3: {
				refreshIndicators();
				drawAuxLines(canvas);
				KLineDrawUtils.drawIndicatorRange(canvas, p2, this.chartRects[1], maxTracker, minTracker);
				KLineDrawUtils.setIndicatorIndex(3);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 3);
				break;
			}
			case 4: {
				refreshIndicators();
				Paint pathPaint3 = new Paint();
				pathPaint3.setStyle(Paint.Style.STROKE);
				pathPaint3.setColor(0xFFFFFF00);
				canvas.save();
				if (pathsType4[0] != null) {
					canvas.drawPath(pathsType4[0], pathPaint3);
				}
				canvas.restore();
				pathPaint3.setColor(0xFFFF00FF);
				canvas.save();
				if (pathsType4[1] != null) {
					canvas.drawPath(pathsType4[1], pathPaint3);
				}
				canvas.restore();
				KLineDrawUtils.drawIndicatorRange(canvas, p2, this.chartRects[1], maxTracker, minTracker);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 4);
				break;
			}
			case 5: {
				refreshIndicators();
				Paint pathPaint4 = new Paint();
				pathPaint4.setStyle(Paint.Style.STROKE);
				pathPaint4.setColor(ma5Color);
				canvas.save();
				if (pathsType5[0] != null) {
					canvas.drawPath(pathsType5[0], pathPaint4);
				}
				canvas.restore();
				pathPaint4.setColor(ma10Color);
				canvas.save();
				if (pathsType5[1] != null) {
					canvas.drawPath(pathsType5[1], pathPaint4);
				}
				canvas.restore();
				KLineDrawUtils.drawIndicatorRange(canvas, p2, this.chartRects[1], maxTracker, minTracker);
				KLineDrawUtils.setIndicatorIndex(5);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 5);
				break;
			}
			case 6: {
				refreshIndicators();
				Paint pathPaint5 = new Paint();
				pathPaint5.setStyle(Paint.Style.STROKE);
				pathPaint5.setColor(ma5Color);
				canvas.save();
				if (pathsType6[0] != null) {
					canvas.drawPath(pathsType6[0], pathPaint5);
				}
				canvas.restore();
				pathPaint5.setColor(ma10Color);
				canvas.save();
				if (pathsType6[1] != null) {
					canvas.drawPath(pathsType6[1], pathPaint5);
				}
				canvas.restore();
				KLineDrawUtils.drawIndicatorRange(canvas, p2, this.chartRects[1], maxTracker, minTracker);
				KLineDrawUtils.setIndicatorIndex(6);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 6);
				break;
			}
			case 7: {
				refreshIndicators();
				Paint pathPaint2 = new Paint();
				pathPaint2.setStyle(Paint.Style.STROKE);
				pathPaint2.setColor(0xFFFFFF00);
				canvas.save();
				if (pathsType7[0] != null) {
					canvas.drawPath(pathsType7[0], pathPaint2);
				}
				canvas.restore();
				pathPaint2.setColor(0xFFFF00FF);
				canvas.save();
				if (pathsType7[1] != null) {
					canvas.drawPath(pathsType7[1], pathPaint2);
				}
				canvas.restore();
				KLineDrawUtils.drawIndicatorScale(canvas, p2, this.chartRects[1], maxTracker);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 7);
				break;
			}
			case 8: {
				refreshIndicators();
				Paint pathPaint6 = new Paint();
				pathPaint6.setStyle(Paint.Style.STROKE);
				pathPaint6.setColor(0xFFFFFF00);
				canvas.save();
				if (pathsType8[0] != null) {
					canvas.drawPath(pathsType8[0], pathPaint6);
				}
				canvas.restore();
				pathPaint6.setColor(0xFFFF00FF);
				canvas.save();
				if (pathsType8[1] != null) {
					canvas.drawPath(pathsType8[1], pathPaint6);
				}
				canvas.restore();
				pathPaint6.setColor(0xFFFFFFFF);
				canvas.save();
				if (pathsType8[2] != null) {
					canvas.drawPath(pathsType8[2], pathPaint6);
				}
				canvas.restore();
				KLineDrawUtils.drawIndicatorScale(canvas, p2, this.chartRects[1], maxTracker);
				KLineDrawUtils.drawIndicatorName(canvas, this.chartRects[0], 8);
				break;
			}
			default:
				break;
			}
			// While the crosshair is shown it draws the cross at selectedIndex, the info panel
			// left of the price panel, and the MA values of that bar.
			if (this.isDragging) {
				KLineDrawUtils.drawCrosshair(KLineDrawUtils.crosshairX(this.startIndex, this.selectedIndex,
						this.chartRects[0], visibleCount, barWidth), this.selectedIndex, this.closes, dataCount, maxRange, minRange,
						this.chartRects[0], this.chartRects[1], canvas, p2, this.isDragging);
				Rect rect1 = this.chartRects[0];
				this.leftRect = new Rect(0, rect1.top + 1, rect1.left - 1, rect1.bottom);
				KLineDrawUtils.drawInfoPanelBackground(canvas, this.leftRect, this.isDragging);
				KLineDrawUtils.drawInfoPanel(canvas, this.leftRect, this.selectedIndex, this.dates, this.opens, this.highs,
						this.lows, this.closes, volumes, this.extraB, this.extraA, this.extraC, prevCloses);
				if (this.selectedIndex <= dataCount) {
					KLineDrawUtils.drawMaValues(canvas, p2, this.chartRects[0], this.selectedIndex,
							this.ma5Values, this.ma10Values, ma30Values, this.isDragging);
				}
			}
		}
	}

	/**
	 * Records the focus state and keeps the default behaviour.
	 */
	@Override
	protected void onFocusChanged(boolean hasFocus, int direction,
			Rect previouslyFocusedRect) {
		this.hasFocus = hasFocus;
		super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		boolean isZoomIn = false;
		// The gesture detector gets first chance; this handling runs when the SDK level is below
		// 7, there is no indicatorData or detector, or the detector does not consume the event.
		if ((sdkVersion = Integer.valueOf(Build.VERSION.SDK)) < 7 || indicatorData == null
				|| gestureDetector == null
				|| !gestureDetector.onTouchEvent(motionEvent)) {
			float touchSize = motionEvent.getSize();
			int sizeBits = (int) touchSize;
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			float touchNowX = motionEvent.getX();
			float touchNowY = motionEvent.getY();
			// The int part of the touch size is split into a width in its upper bits and a height
			// in its lower 12 bits, each scaled to the screen by / 4095.
			float touchWidth = (sizeBits >> 12) * displayMetrics.widthPixels / 4095.0F;
			float touchHeight = (sizeBits & 0xfff) * displayMetrics.heightPixels / 4095.0F;
			float sliding = (float) Math.sqrt(touchHeight * touchHeight + touchWidth * touchWidth) / 2.0F;
			int sliding2 = (int) (sliding - pinchDistance);
			// With a previous size recorded and a touch size above 1, a change of more than 3 px
			// in the half diagonal counts as a pinch: shrinking calls zoom(true), growing
			// zoom(false). Example: 40 then 30 px is a change of -10, so zoom(true).
			if (pinchDistance > 0.0F && touchSize > 1.0F && Math.abs(sliding2) > 3) {
				zoom(sliding < pinchDistance ? true : isZoomIn);
				pinchDistance = sliding;
				invalidate();
			} else {
				pinchDistance = sliding;
				// Maps x to a bar: visibleCount * (x - left - 1) / width + startIndex, clamped to
				// 0..dataCount - 1. Example: 50 bars, left 40, width 600, x 341 and start 230 give
				// 255.
				float idx = visibleCount * (touchNowX - chartRects[0].left - 1.0F) / chartRects[0].width() + startIndex;
				if (idx >= dataCount) {
					idx = dataCount - 1;
				}
				if (idx < 0.0F) {
					idx = 0.0F;
				}
				selectedIndex = (int) idx;
				// Set on every event, not only on ACTION_DOWN.
				dragStartOffset = scrollOffset;
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					pinchDistance = 0.0F;
					touchDownX = touchNowX;
					touchDownY = touchNowY;
					touchIndex = (int) idx;
					dragStartOffset = scrollOffset;
					isPressed = false;
				}
				if (topButtonRect != null && chartRects[0] != null && chartRects[1] != null) {
					switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						removeCallbacks(longPressRunnable);
						if (chartRects[1].contains((int) touchNowX, (int) touchNowY)) {
							// 点击副图切换指标
							isTapped = true;
							if (isTapped) {
								// Advances through periodIndexes and wraps: 0, 1, 2, 3, 5, 6, then
								// 0 again.
								periodIndex++;
								if (periodIndex >= periodIndexes.length) {
									periodIndex = 0;
								}
								indicatorType = periodIndexes[periodIndex];
							}
							isPressed = false;
							break;
						}
						if (leftRect != null && leftRect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							break;
						}
						// Each period button hides the crosshair, reports its code and index, and
						// stores both in KLineDrawUtils; the break leads to the invalidate after
						// the switch.
						if (dayRect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[4], 0);
							KLineDrawUtils.setSelectedPeriodIndex(0);
							KLineDrawUtils.setPeriodType(keyTypes[4]);
							break;
						}
						if (weekRect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[5], 1);
							KLineDrawUtils.setSelectedPeriodIndex(1);
							KLineDrawUtils.setPeriodType(keyTypes[5]);
							break;
						}
						if (monthRect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[6], 2);
							KLineDrawUtils.setSelectedPeriodIndex(2);
							KLineDrawUtils.setPeriodType(keyTypes[6]);
							break;
						}
						if (min5Rect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[0], 3);
							KLineDrawUtils.setSelectedPeriodIndex(3);
							KLineDrawUtils.setPeriodType(keyTypes[0]);
							break;
						}
						if (min15Rect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[1], 4);
							KLineDrawUtils.setSelectedPeriodIndex(4);
							KLineDrawUtils.setPeriodType(keyTypes[1]);
							break;
						}
						if (min30Rect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[2], 5);
							KLineDrawUtils.setSelectedPeriodIndex(5);
							KLineDrawUtils.setPeriodType(keyTypes[2]);
							break;
						}
						if (min60Rect.contains((int) touchNowX, (int) touchNowY)) {
							isDragging = false;
							selectIndicator(keyTypes[3], 6);
							KLineDrawUtils.setSelectedPeriodIndex(6);
							KLineDrawUtils.setPeriodType(keyTypes[3]);
							break;
						}
						// Opens a new popup on the current indicatorType and returns without
						// redrawing.
						if (indicatorRect.contains((int) touchNowX, (int) touchNowY)) {
							popupWindow = new IndicatorPopup(context, indicatorType);
							popupWindow.show();
							popupWindow.setSelectHandler(new IndicatorSelectHandler(this));
							return true;
						}
						// Other down events, the switch button included, return without redrawing.
						if (topButtonRect.contains((int) touchNowX, (int) touchNowY) && changeListener != null) {
							changeListener.onChange();
						}
						return true;
					}
					case MotionEvent.ACTION_UP:
						// A tap that did not move places the crosshair on the tapped bar and
						// schedules CrosshairHideTask after 5 seconds; after a drag it hides the
						// crosshair. Up events outside the price panel return without redrawing.
						if (chartRects[0].contains((int) touchNowX, (int) touchNowY) && (int) touchNowX >= chartRects[0].left) {
							if (isPressed) {
								isDragging = false;
								break;
							}
							isDragging = true;
							selectedIndex = (int) idx;
							if (isDragging) {
								postDelayed(longPressRunnable = new CrosshairHideTask(this), 5000L);
							}
							break;
						}
						return true;
					case MotionEvent.ACTION_MOVE:
						// In the price panel a move beyond 10 px from the down point counts as a
						// drag; with the crosshair shown the move follows it bar by bar, otherwise
						// it scrolls.
						if (chartRects[0].contains((int) touchNowX, (int) touchNowY) && (int) touchNowX >= chartRects[0].left) {
							if (Math.abs(touchNowX - touchDownX) > 10.0F || Math.abs(touchNowY - touchDownY) > 10.0F) {
								isPressed = true;
							}
							if (isDragging) {
								selectedIndex = (int) idx;
								isDragging = true;
							} else {
								// Adds the distance from the down point, in whole bar slots, to
								// dragStartOffset, which was set to the current scrollOffset on
								// this same event; e.g. 120 px right with 12 px slots adds 10.
								// refreshIndicators clamps the result.
								scrollOffset = (int) ((touchNowX - touchDownX) / (barWidth + barGap) + dragStartOffset);
								if (scrollOffset != dragStartOffset) {
									isPressed = true;
								}
							}
						} else {
							// Leaving the price panel hides the crosshair.
							isDragging = false;
						}
						invalidate();
						return true;
					default:
						return true;
					}
					invalidate();
				}
			}
		}
		return true;
	}
}
