/*
 * Draws an interactive candlestick chart as an Android View: seven period cells, a price panel
 * with candles, moving-average lines and axis labels, and a lower panel for one of nine
 * indicators. setData or setKData stores a data object and a type code. onDraw maps that code to
 * one source flag, lays out panelRects, then runs refreshData to load arrays, fix the visible
 * window and compute ranges and paths before drawing. startIndex, visibleBarCount, the bar slot
 * width and many scratch KNumbers are fields shared by these methods, and those methods need
 * panelRects set by onDraw first. Touch and key handlers change crosshair, scroll, zoom, indicator
 * and period state, then invalidate so the next draw recomputes.
 */
package com.fennovik.android.phone.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.utils.KLineDrawUtils;
import com.fennovik.android.phone.utils.LineUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.data.kline.ExtKLineData;
import com.fennovik.common.data.kline.KLineData;
import com.fennovik.common.data.number.KNumber;
import com.fennovik.common.data.number.KNumberMath;
import com.fennovik.common.util.SafeArrays;

import java.text.DecimalFormat;

/**
 * Recomputes its six panel rectangles on every onDraw from the current canvas width and view
 * height; touch handling reads the rectangles left by the latest frame.
 */
public class KLine extends View {
	private static final int topMargin = KLineConfig.TOP_MARGIN;
	private static final int headerHeight = KLineConfig.HEADER_HEIGHT;
	private static final int chartTopGap = KLineConfig.CHART_TOP_GAP;
	private static final int indicatorHeight = KLineConfig.INDICATOR_HEIGHT;
	private static final int volumeGap = KLineConfig.VOLUME_GAP;
	private static final int leftAxisWidth = KLineConfig.LEFT_AXIS_WIDTH;
	private static final int labelWidth = KLineConfig.LABEL_WIDTH;
	private static final int volumeAxisWidth = KLineConfig.VOLUME_AXIS_WIDTH;
	private static final int periodTextSize = KLineConfig.PERIOD_TEXT_SIZE;
	private static final int tinyTextSize = KLineConfig.TINY_TEXT_SIZE;
	private static final int buttonHeight = KLineConfig.BUTTON_HEIGHT;
	private static final int buttonWidth = KLineConfig.BUTTON_WIDTH;
	private static final int textSize = KLineConfig.TEXT_SIZE;
	private static final int detailHeight = KLineConfig.DETAIL_HEIGHT;
	private static final int detailWidth = KLineConfig.DETAIL_WIDTH;
	private static final int backgroundColor = KLineConfig.BACKGROUND_COLOR;
	private static final int textColor = KLineConfig.TEXT_COLOR;
	private static final int highlightTextColor = KLineConfig.HIGHLIGHT_TEXT_COLOR;
	private static final int gridColor = KLineConfig.GRID_COLOR;
	private static final int thinStrokeWidth = KLineConfig.THIN_STROKE_WIDTH;
	private static final int thickStrokeWidth = KLineConfig.THICK_STROKE_WIDTH;
	private static final int largeTextSize = KLineConfig.LARGE_TEXT_SIZE;
	/**
	 * These colors are public, static and mutable, so assigning one changes it for every KLine
	 * instance at its next draw; the candle, volume and line drawing below read them at draw time.
	 */
	public static int ma5Color = KLineConfig.MA5_COLOR;
	public static int riseColor = KLineConfig.RISE_COLOR;
	public static int accentColor = KLineConfig.ACCENT_COLOR;
	public static int ma10Color = KLineConfig.MA10_COLOR;
	public static int hintColor = KLineConfig.HINT_COLOR;
	public static int fallColor = KLineConfig.FALL_COLOR;
	public static int secondaryColor = KLineConfig.SECONDARY_COLOR;
	public static int tertiaryColor = KLineConfig.TERTIARY_COLOR;
	public static int extraColor = KLineConfig.EXTRA_COLOR;
	public static int ma30Color = KLineConfig.MA30_COLOR;
	private static final int lineStrokeWidth = KLineConfig.LINE_STROKE_WIDTH;
	/**
	 * Candle style per zoomLevel, read by drawCandles. Levels 0, 1 and 2 give style 0, which draws
	 * full candles with bodies and wicks. Level 3 gives style 1, which draws them too. Level 4
	 * gives style 2, a close tick with a high-low line. Level 5 gives style 3, which falls to the
	 * default branch that joins closes into a polyline. Both this array and zoomSteps have six
	 * entries, matching the 0 to 5 range adjustZoom keeps.
	 */
	private static final int[] styleTypes = {0, 0, 0, 1, 2, 3};
	/**
	 * Labels for the seven period cells, in the order drawPeriodButtons lays them out from left to
	 * right, dayRect first and min60Rect last.
	 */
	private static final String[] periodNames = {"日线", "周线", "月线", "5分", "15分", "30分", "60分"};
	/**
	 * Static, so every instance shares it; onDraw replaces it with the left and right scroll
	 * button rectangles (index 0 left, 1 right) once data is present. Until an onDraw with data
	 * replaces it, it holds two nulls and onTouchEvent skips its hit testing.
	 */
	private static Rect[] buttonRects = new Rect[2];
	static int instanceCount = 0;
	Rect dayRect;
	Rect weekRect;
	Rect monthRect;
	Rect min5Rect;
	Rect min15Rect;
	Rect min30Rect;
	Rect min60Rect;
	/**
	 * Volume array of the active data source, assigned by loadVisibleData; averageVolume, the VR,
	 * OBV and CR branches and drawVolumeBars read it.
	 */
	int[] volumes;
	KNumber vrResult;
	KNumber vrUpVolume;
	KNumber vrDownVolume;
	KNumber vrFlatVolume;
	KNumber obvValue;
	KNumber crUpSum;
	KNumber crDownSum;
	KNumber crMidPrice;
	KNumber crResult;
	KNumber wrHigh;
	KNumber wrLow;
	KNumber wrResult;
	KNumber wrMinRange;
	KNumber windowSum;
	private KNumber basePrice;
	private int[] prevCloseData;
	private boolean hasFocus;
	/**
	 * Bar index under the crosshair, derived from the touch x position and clamped to
	 * 0..dataCount-1 in onTouchEvent; onDraw checks it against the array lengths before drawing
	 * details.
	 */
	private int selectedIndex;
	private int lastSelectedIndex;
	private OnKTypeChangeListener kTypeListener;
	private Rect touchRect;
	private int dataType;
	/**
	 * Y of the candle baseline (panel bottom minus its 1/15 margin), written by drawCandles and
	 * read by buildLinePath when useChartBottom is true. MA paths built inside refreshData see the
	 * previous frame's value (0 on the first), so onDraw calls updateMaPaths again after
	 * drawCandles and draws those rebuilt paths.
	 */
	private int chartBottomY;
	private Path[] macdPaths;
	private int[] ma5Values;
	private int[] ma10Values;
	private int[] ma30Values;
	private int[] extraMaValues;
	private Path[] vrPaths;
	private Path[] volumePaths;
	private Path[] kdjPaths;
	private Path[] obvPaths;
	private Path[] crPaths;
	private Path[] dmaPaths;
	private Path[] wrPaths;
	private Path[] bollPaths;
	private int sdkVersion;
	private GestureDetector gestureDetector;
	private float touchDownX;
	private float touchDownY;
	private int touchDownIndex;
	private Runnable mResetTouchTask;
	private Runnable mScrollToLeftTask;
	private Runnable mScrollToRightTask;
	private float lastDistance;
	/**
	 * Three per-bar output series for the lower panel. They are the very arrays held by the active
	 * data object, so computeIndicators writes its results straight into that object; each must be
	 * at least dataCount long.
	 */
	private int[] indicatorMain;
	private int[] indicatorSignal;
	private int[] indicatorAux;
	private int[] crMa40;
	private int[] crMa62;
	/**
	 * Volume scale returned by KLineDrawUtils.getMaxValue for the volumes from startIndex on;
	 * drawVolumeBars divides by it for bar heights and the VOL branch derives its line range from
	 * it, so loadVisibleData must run first.
	 */
	private KNumber mVolScale;
	/**
	 * MACD histogram as a flat array, five ints per bar: color, x1, y1, x2, y2. Entries for bars
	 * past the panel's right edge stay 0, and color 0 is fully transparent, so drawMacd draws
	 * nothing visible for them.
	 */
	private int[] macdBars;
	private KNumber scratchSum;
	private KNumber bollDeviation;
	int dataCount;
	RectF indicatorButtonRect;
	KLineData klineData;
	ExtKLineData klineSource;
	Rect periodBarRect;
	Rect periodIconRect;
	private boolean isMinuteVolume = true;
	/**
	 * Vertical offsets accumulated from the config constants; Java runs instance initializers in
	 * textual order, so each builds on the one above, e.g. panelTopIndicator = TOP_MARGIN +
	 * HEADER_HEIGHT. panelTop is also the height of the period cells.
	 */
	private int panelTop = KLine.topMargin;
	private int panelTopIndicator = panelTop + KLine.headerHeight;
	private int panelTopVolume = panelTopIndicator + KLine.chartTopGap;
	private int panelTopThird = panelTopVolume + KLine.indicatorHeight;
	private int panelBottomOffset = panelTopThird + KLine.volumeGap;
	/**
	 * Index into styleTypes, kept in 0..5 by adjustZoom; in this class only drawCandles reads it,
	 * so zooming changes the candle style while barWidth and barGap stay fixed.
	 */
	int zoomLevel = 1;
	/**
	 * Panel layout set by onDraw: 0 the MA text row, 1 the price axis, 2 the candle area, 3 the
	 * indicator title strip holding the indicator button, 4 the indicator axis, 5 the indicator
	 * plot. Each slot is null before the first draw.
	 */
	Rect[] panelRects = new Rect[6];
	private boolean hasData = false;
	/**
	 * Scratch values shared by computeMacd, updateIndicatorRange, computeWilliamsR and
	 * computeIndicators. updateIndicatorRange overwrites tmpValueA, so a caller must turn
	 * tmpValueA into a packed int before passing it, as the MACD branch does.
	 */
	private KNumber tmpValueA = new KNumber();
	private KNumber tmpValueB = new KNumber();
	private KNumber tmpValueC = new KNumber();
	/**
	 * Period codes handed to the listener and to KLineDrawUtils. The cells do not take them in
	 * array order: the day, week and month cells use entries 4, 5 and 6, and the four minute cells
	 * use entries 0 to 3.
	 */
	private short[] periodTypes = {257, 259, 262, 268, 513, 769, 1025};
	/**
	 * Starts as the same code the day cell selects.
	 */
	private short selectedPeriod = periodTypes[4];
	private short periodCode = 146;
	private boolean refreshPending = false;
	private boolean periodChanged = false;
	private boolean detailTouched = false;
	private boolean indicatorTouched = false;
	private int indicatorType = 0;
	private int indicatorCycleIndex = 0;
	/**
	 * Nine display names whose order matches the indicatorType codes 0 to 8 handled in
	 * computeIndicators and onDraw.
	 */
	public final String[] indicatorNames = {"VOL(5,10,30)", "KDJ(9,3,3)", "MACD(12,26,9)", "DMA(10,50,10)", "WR(10,6)", "VR(26,6)",
			"OBV(30)", "CR(26,10,20,40,62)", "BOLL(10)"};
	/**
	 * Dialog entries and, below, the type code for each position. A tap on the indicator plot
	 * advances through indicatorCycleTypes, so tapping never selects types 4, 7 or 8; the dialog
	 * maps types 5 and 6 back to positions 4 and 5.
	 */
	final String[] indicatorShortNames = {"VOL", "KDJ", "MACD", "DMA", "VR", "OBV"};
	final int[] indicatorCycleTypes = {0, 1, 2, 3, 5, 6};
	/**
	 * Source flags. For dataType codes 0 to 6 onDraw sets exactly one (1 and 3 both give
	 * isStandardData, 5 and 6 both give isExtendedData); an unknown code leaves the previous
	 * flags. isSourceData reads klineSource, every other flag reads klineData.
	 */
	boolean isStandardData = false;
	boolean isDefaultData = false;
	boolean isSourceData = false;
	boolean isSecondaryData = false;
	boolean isExtendedData = false;
	private int selectedPeriodIndex = 0;
	/**
	 * Bar width in pixels from resources; with barGap it forms the slot that sets how many bars
	 * fit, e.g. a 482-pixel panel with 6-pixel bars gives (482 - 2) / 8 = 60 bars.
	 */
	private int barWidth = ResourceHelper.getDimension(com.fennovik.android.phone.R.dimen.kline_bar_width);
	/**
	 * Only its length is read here, as the upper bound for zoomLevel.
	 */
	public final int[] zoomSteps = {13, 9, 5, 3, 2, 1};
	private int barGap = 2;
	private int lastBarY = 0;
	Path[] overlayPaths = null;
	private KNumber priceMax = null;
	private KNumber priceMin = null;
	/**
	 * First bar drawn, chosen and clamped by loadPriceData; buildLinePath, drawCandles and
	 * drawVolumeBars place bar i at slot i - startIndex.
	 */
	int startIndex = 0;
	private int savedStartIndex = 0;
	private int scrollOffset = 0;
	private int endIndex = 0;
	private int[] dates = null;
	private int[] prevCloses = null;
	private int[] opens = null;
	private int[] highs = null;
	private int[] lows = null;
	private int[] closes = null;
	int visibleBarCount = 0;
	private int maxStartIndex = 0;
	private int totalCount = 0;
	private int[] amounts = null;
	private int[] changeRates = null;
	private int[] turnoverRates = null;
	boolean scrolledLeft = false;
	boolean scrolledRight = false;
	/**
	 * Counts first loads; while it is 0 and no scroll flag is set, loadPriceData jumps startIndex
	 * to the newest page, and afterwards it keeps the current window.
	 */
	private int initialized = 0;
	private String[] axisLabels = null;
	private boolean isRefreshing = false;
	private boolean touchMoved = false;
	boolean showCrosshair = false;
	private boolean leftButtonPressed = false;
	private boolean rightButtonPressed = false;
	/**
	 * Created on the constructing thread; scroll tasks are posted both here and through the view's
	 * own queue, and ACTION_UP removes them from both.
	 */
	Handler handler = new Handler();
	boolean redrawRequested = false;
	private KNumber volumeMaMax = null;
	private KNumber volumeMaMin = null;
	/**
	 * Volume bars are drawn only while this is 1.
	 */
	private short mDataRatio = 1;
	/**
	 * Running MACD state that computeMacd reads and updates from one bar to the next.
	 */
	KNumber emaFast = new KNumber();
	KNumber emaSlow = new KNumber();
	KNumber macdDiff = new KNumber();
	KNumber macdDea = new KNumber();
	/**
	 * Reused output of computeMacd, which returns this same array, so a returned result is
	 * overwritten by the next call.
	 */
	int[] macdResult = new int[4];
	/**
	 * computeMacd writes the 2/(n+1) weights for these periods as literals: 2/13 for 12, 2/27 for
	 * 26 and 2/10 for 9.
	 */
	public final int macdFastPeriod;
	public final int macdSlowPeriod;
	public final int macdSignalPeriod;
	public KNumber indicatorMax;
	public KNumber indicatorMin;
	KNumber kdjK;
	KNumber kdjD;
	KNumber kdjJ;
	public final int periodOne;
	public final int periodTwo;
	public final int periodNine;
	public final int periodThree;
	public final int periodThreeB;
	public final int periodOneB;
	private Context context;

	/**
	 * Both constructors set the same final periods and scratch numbers; context is kept for the
	 * display metrics in onTouchEvent and for the indicator dialog.
	 */
	public KLine(Context context) {
		super(context);
		macdFastPeriod = 12;
		macdSlowPeriod = 26;
		macdSignalPeriod = 9;
		indicatorMax = new KNumber();
		indicatorMin = new KNumber();
		kdjK = new KNumber();
		kdjD = new KNumber();
		kdjJ = new KNumber();
		periodOne = 1;
		periodTwo = 2;
		periodNine = 9;
		periodThree = 3;
		periodThreeB = 3;
		periodOneB = 1;
		this.context = context;
	}

	public KLine(Context context, AttributeSet set) {
		super(context, set);
		macdFastPeriod = 12;
		macdSlowPeriod = 26;
		macdSignalPeriod = 9;
		indicatorMax = new KNumber();
		indicatorMin = new KNumber();
		kdjK = new KNumber();
		kdjD = new KNumber();
		kdjJ = new KNumber();
		periodOne = 1;
		periodTwo = 2;
		periodNine = 9;
		periodThree = 3;
		periodThreeB = 3;
		periodOneB = 1;
		this.context = context;
	}

	// Average volume over the last period bars ending at index.
	private int averageVolume(int index, int period) {
		// Walks backward from index, dividing by period once that many volumes are summed, or by
		// the count reached when bar 0 comes first; index 2 with period 5 sums bars 2, 1 and 0 and
		// divides by 3. A negative index returns 0.
		int result = 0;
		KNumber sum = new KNumber();
		KNumber value = new KNumber();
		sum.setPacked(0);
		int count = 0;
		for (; index >= 0; index--) {
			KNumberMath.add(sum, value.setPacked(volumes[index]));
			if (++count == period) {
				KNumberMath.divideByInt(sum, period);
				result = sum.toPacked();
				break;
			}
			if (index == 0) {
				KNumberMath.divideByInt(sum, count);
				result = sum.toPacked();
				break;
			}
		}
		return result;
	}

	/**
	 * Returns 0 when values is null. Otherwise it averages up to 10 values ending at index, and
	 * divides by the count summed when the series start is reached first.
	 */
	private int windowAverage(int[] values, int index) {
		// The sum lives in the shared scratchSum field. For index 3 the loop adds bars 3 down to 0
		// and divides by 4; for index 20 it stops after bars 20 to 11 and divides by 10.
		int result = 0;
		KNumber value = new KNumber();
		if (values != null) {
			if (scratchSum == null) {
				scratchSum = new KNumber();
			}
			scratchSum.setPacked(0);
			int count = 0;
			for (; index >= 0; index--) {
				KNumberMath.add(scratchSum, value.setPacked(values[index]));
				if (++count == 10 || index == 0) {
					KNumberMath.divideByInt(scratchSum, index != 0 ? 10 : count);
					break;
				}
			}
			return scratchSum.toPacked();
		}
		return result;
	}

	/**
	 * Average of up to period values ending at index, kept in the shared windowSum field; when bar
	 * 0 is reached first the divisor is the count, so index 4 with period 10 averages five values.
	 * Returns 0 for a null array, since count is still 0 then.
	 */
	private int windowAverageUpTo(int[] values, int index, int period) {
		int count = 0;
		KNumber value = new KNumber();
		if (values != null) {
			if (windowSum == null) {
				windowSum = new KNumber();
			}
			windowSum.setPacked(0);
			for (; index >= 0; index--) {
				KNumberMath.add(windowSum, value.setPacked(values[index]));
				if (++count == period || index == 0) {
					KNumberMath.divideByInt(windowSum, index == 0 ? count : period);
					break;
				}
			}
			return windowSum.toPacked();
		}
		return count;
	}

	/**
	 * Maps values from startIdx to the array end onto r, returning null when upper equals lower. X
	 * spacing is held in thousandths of a pixel so integer maths keeps the fraction: a 480-pixel
	 * rect with count 60 gives 8000, putting bar 5 at r.left + 40 + 1 + barWidth / 2. Y scales
	 * value minus lower over the range, measured up from chartBottomY when useChartBottom is set,
	 * else from r.bottom. count must be non-zero.
	 */
	private Path buildLinePath(int[] values, KNumber upper, KNumber lower, int startIdx, int count, Rect r, boolean useChartBottom, boolean skipZero) {
		Path path = new Path();
		KNumber range = new KNumber();
		KNumber t = new KNumber();
		int len = values.length;
		int rangeVal = range.setDifference(upper, lower).value;
		int xInterval = r.width() * 1000 / count;
		int started = 0;
		if (rangeVal == 0) {
			path = null;
		} else {
			int offset = barWidth / 2;
			for (int i = startIdx; i < len; i++) {
				int x = r.left + (i - startIdx) * xInterval / 1000 + 1 + offset;
				int yVal = range.setDifference(t.setPacked(values[i]), lower).value;
				int y;
				if (useChartBottom) {
					y = chartBottomY - (chartBottomY - r.top) * yVal / rangeVal;
				} else {
					y = r.bottom - r.height() * yVal / rangeVal;
				}
				// Once started, points outside lower..upper are skipped, so the line joins the
				// in-range points on either side. Before that, every point is a moveTo, and
				// drawing starts only after a value strictly above lower and not above upper (and
				// non-zero when skipZero is set), so leading zeros or out-of-range values draw
				// nothing.
				if (started != 0 && yVal >= 0 && rangeVal >= yVal) {
					path.lineTo(x, y);
				} else if (started == 0) {
					started = (t.value > lower.value ? 1 : 0) & (t.value <= upper.value ? 1 : 0);
					if (skipZero && values[i] == 0) {
						started = 0;
					}
					path.moveTo(x, y);
				}
			}
		}
		return path;
	}

	// Stores the three indicator values at index and widens the visible range with them.
	private void updateIndicatorRange(int first, int second, int third, int index, int startIdx, int endIdx) {
		// Only bars from startIdx to endIdx affect the range, and they must arrive in increasing
		// order: at startIdx the range restarts from first, even a zero first, and after that zero
		// values are ignored. Calling it twice for one index, as several branches do, rewrites the
		// stored values and widens the range again.
		indicatorMain[index] = first;
		indicatorSignal[index] = second;
		indicatorAux[index] = third;
		if (index >= startIdx && index <= endIdx) {
			if (index == startIdx) {
				indicatorMin.setPacked(first);
				indicatorMax.setPacked(first);
			}
			tmpValueA.setPacked(first);
			if (first != 0 && KNumberMath.compare(indicatorMin, tmpValueA) > 0) {
				indicatorMin.setPacked(first);
			}
			tmpValueA.setPacked(second);
			if (second != 0 && KNumberMath.compare(indicatorMin, tmpValueA) > 0) {
				indicatorMin.setPacked(second);
			}
			tmpValueA.setPacked(third);
			if (third != 0 && KNumberMath.compare(indicatorMin, tmpValueA) > 0) {
				indicatorMin.setPacked(third);
			}
			tmpValueA.setPacked(first);
			if (first != 0 && KNumberMath.compare(indicatorMax, tmpValueA) < 0) {
				indicatorMax.setPacked(first);
			}
			tmpValueA.setPacked(second);
			if (second != 0 && KNumberMath.compare(indicatorMax, tmpValueA) < 0) {
				indicatorMax.setPacked(second);
			}
			tmpValueA.setPacked(third);
			if (third != 0 && KNumberMath.compare(indicatorMax, tmpValueA) < 0) {
				indicatorMax.setPacked(third);
			}
		}
	}

	/**
	 * Histogram segments come first, then DIF from macdPaths[0] in ma5Color and DEA from
	 * macdPaths[1] in ma10Color. The MACD branch of computeIndicators sets macdBars and macdPaths
	 * together, and macdPaths must be non-null whenever macdBars is.
	 */
	private void drawMacd(Canvas canvas, Paint paint) {
		if (macdBars != null) {
			int segCount = macdBars.length / 5;
			for (int i = 0; i < segCount; i++) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(macdBars[i * 5]);
				canvas.drawLine(macdBars[i * 5 + 1], macdBars[i * 5 + 2], macdBars[i * 5 + 3], macdBars[i * 5 + 4], paint);
			}
			paint.setColor(ma5Color);
			paint.setStrokeWidth(0.8F);
			canvas.save();
			if (macdPaths[0] != null) {
				canvas.drawPath(macdPaths[0], paint);
			}
			canvas.restore();
			paint.setColor(ma10Color);
			paint.setStrokeWidth(0.8F);
			canvas.save();
			if (macdPaths[1] != null) {
				canvas.drawPath(macdPaths[1], paint);
			}
			canvas.restore();
		}
	}

	/**
	 * Splits the width into seven cells of height panelTop, the last taking the remainder: a
	 * 720-pixel canvas gives 102-pixel cells with the last spanning 612 to 720. The cell
	 * rectangles assigned here are the ones onTouchEvent hit-tests, so period taps work only after
	 * the first draw. Both bitmaps are decoded on every call.
	 */
	private void drawPeriodButtons(Canvas canvas, Paint paint, int activeIndex, Boolean activeState) {
		int canvasWidth = canvas.getWidth();
		int w = canvasWidth * 1 / 7;
		Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_period_on);
		int bgW = bgBitmap.getWidth();
		int bgH = bgBitmap.getHeight();
		Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_period_off);
		int iconW = iconBitmap.getWidth();
		int iconH = iconBitmap.getHeight();
		Bitmap activeBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, bgW, bgH);
		periodBarRect = new Rect(0, 0, bgW, bgH);
		periodIconRect = new Rect(0, 0, iconW, iconH);
		Bitmap scaledIcon = Bitmap.createBitmap(iconBitmap, 0, 0, iconW, iconH);
		dayRect = new Rect(0, 0, w, panelTop);
		weekRect = new Rect(w, 0, w * 2, panelTop);
		monthRect = new Rect(w * 2, 0, w * 3, panelTop);
		min5Rect = new Rect(w * 3, 0, w * 4, panelTop);
		min15Rect = new Rect(w * 4, 0, w * 5, panelTop);
		min30Rect = new Rect(w * 5, 0, w * 6, panelTop);
		min60Rect = new Rect(w * 6, 0, canvasWidth, panelTop);
		canvas.save();
		canvas.drawBitmap(scaledIcon, periodIconRect, dayRect, paint);
		canvas.drawBitmap(scaledIcon, periodIconRect, weekRect, paint);
		canvas.drawBitmap(scaledIcon, periodIconRect, monthRect, paint);
		canvas.drawBitmap(scaledIcon, periodIconRect, min5Rect, paint);
		canvas.drawBitmap(scaledIcon, periodIconRect, min15Rect, paint);
		canvas.drawBitmap(scaledIcon, periodIconRect, min30Rect, paint);
		canvas.drawBitmap(scaledIcon, periodIconRect, min60Rect, paint);
		canvas.restore();
		// Every label is drawn 8 pixels below its cell center; with activeState true the active
		// cell is then covered by the "on" bitmap and its label redrawn in highlightTextColor.
		// Indices outside 0..6 highlight nothing.
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(periodTextSize);
		paint.setColor(textColor);
		canvas.save();
		float dayX = dayRect.centerX();
		float dayY = dayRect.centerY();
		canvas.drawText(periodNames[0], dayX, 8.0F + dayY, paint);
		float weekX = weekRect.centerX();
		float weekY = weekRect.centerY();
		canvas.drawText(periodNames[1], weekX, 8.0F + weekY, paint);
		float monthX = monthRect.centerX();
		float monthY = monthRect.centerY();
		canvas.drawText(periodNames[2], monthX, 8.0F + monthY, paint);
		float min5X = min5Rect.centerX();
		float min5Y = min5Rect.centerY();
		canvas.drawText(periodNames[3], min5X, 8.0F + min5Y, paint);
		float min15X = min15Rect.centerX();
		float min15Y = min15Rect.centerY();
		canvas.drawText(periodNames[4], min15X, 8.0F + min15Y, paint);
		float min30X = min30Rect.centerX();
		float min30Y = min30Rect.centerY();
		canvas.drawText(periodNames[5], min30X, 8.0F + min30Y, paint);
		float min60X = min60Rect.centerX();
		float min60Y = min60Rect.centerY();
		canvas.drawText(periodNames[6], min60X, 8.0F + min60Y, paint);
		canvas.restore();
		if (activeState) {
			switch (activeIndex) {
			case 0:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, dayRect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[0], dayX, dayY + 8.0F, paint);
				canvas.restore();
				break;
			case 1:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, weekRect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[1], weekX, 8.0F + weekY, paint);
				canvas.restore();
				break;
			case 2:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, monthRect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[2], monthX, 8.0F + monthY, paint);
				canvas.restore();
				break;
			case 3:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, min5Rect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[3], min5X, 8.0F + min5Y, paint);
				canvas.restore();
				break;
			case 4:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, min15Rect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[4], min15X, 8.0F + min15Y, paint);
				canvas.restore();
				break;
			case 5:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, min30Rect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[5], min30X, 8.0F + min30Y, paint);
				canvas.restore();
				break;
			case 6:
				canvas.save();
				canvas.drawBitmap(activeBitmap, periodBarRect, min60Rect, paint);
				canvas.restore();
				paint.setColor(highlightTextColor);
				canvas.save();
				canvas.drawText(periodNames[6], min60X, 8.0F + min60Y, paint);
				canvas.restore();
				break;
			default:
				break;
			}
		}
	}

	private void drawPriceLabels(Canvas canvas, Paint paint, Rect rect, boolean show) {
		if (!show) {
			return;
		}
		// Reloads the arrays and the price range first, so priceMax and priceMin match the current
		// window when the labels are drawn.
		loadPriceData();
		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(riseColor);
		paint.setTextSize(tinyTextSize);
		// The bottom 1/15 of the panel is a margin and the rest is split into quarters, matching
		// the candle mapping and the grid in onDraw: a 300-pixel panel gives a 20-pixel margin and
		// 70-pixel steps, so the three middle labels sit 70, 140 and 210 pixels above the
		// baseline, the maximum near the top and the minimum just under the baseline.
		int totalHeight = rect.bottom - rect.top;
		int unitHeight = totalHeight / 15;
		int vSpacing = (totalHeight - unitHeight) * 1 / 4;
		int bottomY = rect.bottom - unitHeight;
		if (priceMax == null) {
			return;
		}
		canvas.save();
		canvas.drawText(priceMax.toString(), rect.right - 2, rect.top + 15, paint);
		if (axisLabels == null) {
			return;
		}
		// axisLabels holds low plus one, two and three quarters of the range, from
		// computeAxisLabels.
		for (int i = 0; i < 3; i++) {
			canvas.drawText(String.valueOf(axisLabels[i]), rect.right - 2, bottomY - (i + 1) * vSpacing, paint);
		}
		String minText = priceMin.toString();
		float textX = rect.right - 2;
		bottomY += 2;
		canvas.drawText(minText, textX, bottomY, paint);
		canvas.restore();
	}

	private void drawVolumeBars(Canvas canvas, Rect rect, int startIdx) {
		// Places bar i at panel 5's left + 1 + (i - startIdx) * width / totalBars and scales its
		// height by volume over mVolScale, measured up from the bottom of the view, so
		// loadVisibleData must have set mVolScale; the loop stops at once when it is 0.
		Paint p = new Paint();
		int width = panelRects[5].width();
		int[] colors = new int[] { fallColor, ma5Color, riseColor };
		int totalBars = (width - 2) / (barWidth + barGap);
		KNumber first = new KNumber();
		KNumber second = new KNumber();
		if (dates == null) {
			return;
		}
		for (int i = startIdx; i < dates.length && mVolScale.value != 0; i++) {
			int x = panelRects[5].left + 1 + (i - startIdx) * width / totalBars;
			int y = getHeight() - first.setPacked(volumes[i]).value * (rect.bottom - rect.top) / mVolScale.value + 1;
			// The color index relies on compare giving -1, 0 or 1: falling picks fallColor, equal
			// picks ma5Color, rising picks riseColor.
			int color = colors[KNumber.compare(first.setPacked(closes[i]), second.setPacked(opens[i])) + 1];
			p.setFlags(Paint.ANTI_ALIAS_FLAG);
			p.setAntiAlias(true);
			p.setFilterBitmap(true);
			p.setStrokeWidth(lineStrokeWidth);
			p.setStyle(Paint.Style.STROKE);
			p.setColor(color);
			// Falling bars are filled and rising bars outlined; when close equals open the bar is
			// outlined in riseColor if close beats the previous close and filled in fallColor
			// otherwise. Bars whose x is past the panel's right edge are skipped.
			if (mVolScale.value != 0 && mDataRatio == 1 && barWidth > 1 && x <= panelRects[5].right) {
				if (KNumberMath.compare(first.setPacked(closes[i]), second.setPacked(opens[i])) < 0) {
					p.setStyle(Paint.Style.FILL);
					canvas.save();
					canvas.drawRect(x, y, x + barWidth, getHeight(), p);
					canvas.restore();
				} else if (KNumberMath.compare(first.setPacked(closes[i]), second.setPacked(opens[i])) > 0) {
					p.setStyle(Paint.Style.STROKE);
					canvas.drawRect(x, y, x + barWidth, getHeight(), p);
				} else if (KNumberMath.compare(first.setPacked(closes[i]), second.setPacked(prevCloses[i])) > 0) {
					p.setColor(colors[2]);
					canvas.drawRect(x, y, x + barWidth, getHeight(), p);
				} else {
					p.setColor(colors[0]);
					p.setStyle(Paint.Style.FILL);
					canvas.save();
					canvas.drawRect(x, y, x + barWidth, getHeight(), p);
					canvas.restore();
				}
			}
		}
	}

	private void drawCandles(Canvas canvas, Rect rect, int startIdx, KNumber rangeMax, KNumber rangeMin) {
		if (rangeMax == null || rangeMin == null) {
			return;
		}
		Paint p = new Paint();
		int[] colors = new int[] { fallColor, ma5Color, riseColor };
		int prevX = rect.left;
		int prevY = rect.top;
		int panelWidth = rect.width();
		int panelHeight = panelRects[2].bottom - panelRects[2].top;
		int halfBar = barWidth / 2;
		// Price maps to y = bottomY - (value - min) * (panelHeight - unitHeight) / range, leaving
		// the bottom 1/15 as a margin. With a 300-pixel panel, min 1000, max 1280 and a high of
		// 1140, unitHeight is 20 and highY is bottomY - 140.
		int unitHeight = (panelRects[2].bottom - panelRects[2].top) / 15;
		int totalBars = (panelWidth - 2) / (barWidth + barGap);
		int bottomY = panelRects[2].bottom - unitHeight;
		// Published for buildLinePath so the MA overlay shares this baseline.
		chartBottomY = bottomY;
		int rangeVal = rangeMax.value - rangeMin.value;
		KNumber t = new KNumber();
		KNumber t2 = new KNumber();
		// A flat range would divide by zero in the mapping below, so nothing is drawn.
		if (rangeVal == 0) {
			return;
		}
		int i = startIdx;
		while (i < dates.length) {
			int left = rect.left + 1 + (i - startIdx) * panelWidth / totalBars;
			int highY = bottomY - (t.setPacked(highs[i]).value - rangeMin.value) * (panelHeight - unitHeight) / rangeVal;
			int lowY = bottomY - (t.setPacked(lows[i]).value - rangeMin.value) * (panelHeight - unitHeight) / rangeVal;
			int openY = bottomY - (t.setPacked(opens[i]).value - rangeMin.value) * (panelHeight - unitHeight) / rangeVal;
			lastBarY = bottomY - (t.setPacked(closes[i]).value - rangeMin.value) * (panelHeight - unitHeight) / rangeVal;
			p.setColor(colors[KNumber.compare(t.setPacked(closes[i]), t2.setPacked(opens[i])) + 1]);
			canvas.save();
			// styleTypes maps zoomLevel to a style; see that field for which style each level
			// draws.
			switch (styleTypes[zoomLevel]) {
			case 0:
			case 1:
				// Falling bar: filled body from open down to close, an upper wick from high to the
				// open and a lower wick from close down to low, each wick drawn only when the high
				// or low lies beyond the body.
				if (KNumber.compare(t.setPacked(closes[i]), t2.setPacked(opens[i])) < 0) {
					p.setStyle(Paint.Style.FILL);
					p.setFlags(Paint.ANTI_ALIAS_FLAG);
					p.setAntiAlias(true);
					p.setFilterBitmap(true);
					canvas.save();
					canvas.drawRect(left, openY, barWidth + left, lastBarY, p);
					canvas.restore();
					if (KNumber.compare(t.setPacked(highs[i]), t2.setPacked(opens[i])) > 0) {
						p.setStyle(Paint.Style.FILL);
						p.setFlags(Paint.ANTI_ALIAS_FLAG);
						p.setAntiAlias(true);
						p.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(left + halfBar, highY, left + halfBar, openY, p);
						canvas.restore();
					}
					if (KNumber.compare(t.setPacked(lows[i]), t2.setPacked(closes[i])) < 0) {
						p.setStyle(Paint.Style.FILL);
						p.setFlags(Paint.ANTI_ALIAS_FLAG);
						p.setAntiAlias(true);
						p.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(left + halfBar, lowY, left + halfBar, lastBarY, p);
						canvas.restore();
					}
				} else if (KNumber.compare(t.setPacked(closes[i]), t2.setPacked(opens[i])) > 0) {
					p.setStyle(Paint.Style.STROKE);
					p.setFlags(Paint.ANTI_ALIAS_FLAG);
					p.setAntiAlias(true);
					p.setFilterBitmap(true);
					canvas.save();
					canvas.drawRect(left, lastBarY, barWidth + left, openY, p);
					canvas.restore();
					if (KNumber.compare(t.setPacked(highs[i]), t2.setPacked(closes[i])) > 0) {
						p.setStyle(Paint.Style.FILL);
						p.setFlags(Paint.ANTI_ALIAS_FLAG);
						p.setAntiAlias(true);
						p.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(left + halfBar, highY, left + halfBar, lastBarY, p);
						canvas.restore();
					}
					if (KNumber.compare(t.setPacked(lows[i]), t2.setPacked(opens[i])) < 0) {
						p.setStyle(Paint.Style.FILL);
						p.setFlags(Paint.ANTI_ALIAS_FLAG);
						p.setAntiAlias(true);
						p.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(left + halfBar, openY, left + halfBar, lowY, p);
						canvas.restore();
					}
				} else {
					p.setStyle(Paint.Style.FILL);
					p.setFlags(Paint.ANTI_ALIAS_FLAG);
					p.setAntiAlias(true);
					p.setFilterBitmap(true);
					if (KNumberMath.compare(t.setPacked(closes[i]), t2.setPacked(prevCloses[i])) > 0) {
						p.setColor(colors[2]);
					} else {
						p.setColor(colors[0]);
					}
					canvas.save();
					canvas.drawLine(left, openY, barWidth + left, openY, p);
					if (KNumber.compare(t.setPacked(highs[i]), t2.setPacked(lows[i])) > 0) {
						canvas.save();
						canvas.drawLine(left + halfBar, highY, left + halfBar, lowY, p);
						canvas.restore();
					}
					canvas.restore();
				}
				prevY = lastBarY;
				break;
			case 2:
				canvas.save();
				canvas.drawLine(left + halfBar, lastBarY, barWidth + left, lastBarY, p);
				canvas.restore();
				if (KNumber.compare(t.setPacked(highs[i]), t2.setPacked(lows[i])) > 0) {
					p.setStyle(Paint.Style.FILL);
					canvas.save();
					canvas.drawLine(left + halfBar, highY, left + halfBar, lowY, p);
					canvas.restore();
				}
				left = prevX;
				break;
			// Polyline style: each close is joined to the previous bar's close point, starting
			// from the second visible bar.
			default:
				if (i > startIdx) {
					p.setStyle(Paint.Style.FILL);
					canvas.save();
					canvas.drawLine(prevX, prevY, left, lastBarY, p);
					canvas.restore();
				}
				prevY = lastBarY;
				break;
			}
			i++;
			prevX = left;
		}
		canvas.restore();
	}

	/**
	 * Builds the three MA overlays against the candle price range with useChartBottom set, so they
	 * share the candle scale. extraMaValues is cleared first, so the fourth slot stays null. When
	 * the price range is unknown the method returns before replacing overlayPaths, leaving the
	 * previous frame's paths.
	 */
	private void updateMaPaths(Rect r) {
		if (isStandardData || isDefaultData || isSecondaryData || isExtendedData) {
			ma5Values = klineData.ma5;
			ma10Values = klineData.ma10;
			ma30Values = klineData.ma30;
		}
		if (isSourceData) {
			ma5Values = klineSource.ma5;
			ma10Values = klineSource.ma10;
			ma30Values = klineSource.ma30;
		}
		extraMaValues = null;
		if (priceMax == null || priceMin == null) {
			return;
		}
		KNumber upper = new KNumber(priceMax.value, priceMax.scale, priceMax.unit);
		KNumber lower = new KNumber(priceMin.value, priceMin.scale, priceMin.unit);
		overlayPaths = new Path[4];
		if (ma5Values != null) {
			overlayPaths[0] = buildLinePath(ma5Values, upper, lower, startIndex, visibleBarCount, r, true, false);
		}
		if (ma10Values != null) {
			overlayPaths[1] = buildLinePath(ma10Values, upper, lower, startIndex, visibleBarCount, r, true, false);
		}
		if (ma30Values != null) {
			overlayPaths[2] = buildLinePath(ma30Values, upper, lower, startIndex, visibleBarCount, r, true, false);
		}
		if (extraMaValues != null) {
			overlayPaths[3] = buildLinePath(extraMaValues, upper, lower, startIndex, visibleBarCount, r, true, false);
		}
	}

	/**
	 * Records the new period and index and passes the code to the listener if one is set;
	 * onTouchEvent also mirrors the index and code into KLineDrawUtils, where onDraw reads the
	 * index back.
	 */
	private void selectPeriod(short period, int periodIdx) {
		periodChanged = true;
		selectedPeriod = period;
		periodCode = 146;
		selectedPeriodIndex = periodIdx;
		if (kTypeListener != null) {
			kTypeListener.onKTypeChanged(period);
		}
	}

	/**
	 * Hides the crosshair, moves zoomLevel one step and clamps it to the zoomSteps bounds, then
	 * recomputes the data; the caller still has to invalidate to show the change.
	 */
	private void adjustZoom(boolean zoomIn) {
		if (zoomIn) {
			showCrosshair = false;
			zoomLevel++;
		} else {
			showCrosshair = false;
			zoomLevel--;
		}
		if (zoomLevel < 0) {
			zoomLevel = 0;
		}
		if (zoomLevel >= zoomSteps.length) {
			zoomLevel = zoomSteps.length - 1;
		}
		refreshData();
	}

	/**
	 * Sets the flag that makes loadPriceData step startIndex one bar left on each of its runs
	 * until ACTION_UP clears it.
	 */
	static boolean markScrolledLeft(KLine line) {
		line.scrolledLeft = true;
		return true;
	}

	// One MACD step (EMA12, EMA26, DIF, DEA) for the bar at index.
	private int[] computeMacd(int fast, int slow, int diff, int dea, int index) {
		// Each average moves toward the close by its weight: fast = fast * 11/13 + close * 2/13,
		// slow likewise with 25/27 and 2/27. DIF comes from the two updated averages, and DEA =
		// dea * 8/10 + DIF * 2/10. A fast value of 1300 with close 1430 gives 1100 + 220 = 1320.
		// Returns null without touching state when closes is missing or index is past its end.
		int[] result;
		if (closes != null && index < closes.length) {
			emaFast.setPacked(fast);
			emaSlow.setPacked(slow);
			macdDiff.setPacked(diff);
			macdDea.setPacked(dea);
			KNumberMath.multiplyByInt(emaFast, 11);
			KNumberMath.divideByInt(emaFast, 13);
			tmpValueA.setPacked(closes[index]);
			KNumberMath.multiplyByInt(tmpValueA, 2);
			KNumberMath.divideByInt(tmpValueA, 13);
			KNumberMath.add(emaFast, tmpValueA);
			KNumberMath.multiplyByInt(emaSlow, 25);
			KNumberMath.divideByInt(emaSlow, 27);
			tmpValueA.setPacked(closes[index]);
			KNumberMath.multiplyByInt(tmpValueA, 2);
			KNumberMath.divideByInt(tmpValueA, 27);
			KNumberMath.add(emaSlow, tmpValueA);
			KNumberMath.subtractTo(macdDiff, emaFast, emaSlow);
			KNumberMath.multiplyByInt(macdDea, 8);
			KNumberMath.divideByInt(macdDea, 10);
			tmpValueA.setParts(macdDiff.value * 2, macdDiff.scale, macdDiff.unit);
			KNumberMath.divideByInt(tmpValueA, 10);
			KNumberMath.add(macdDea, tmpValueA);
			macdResult[0] = emaFast.toPacked();
			macdResult[1] = emaSlow.toPacked();
			macdResult[2] = macdDiff.toPacked();
			macdResult[3] = macdDea.toPacked();
			result = macdResult;
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * Produces low plus one, two and three quarters of the range with two decimals, e.g. low 10
	 * and high 14 give 11.00, 12.00 and 13.00. It stores the array in axisLabels, which
	 * drawPriceLabels reads, and refreshData ignores the return value. A failure parsing either
	 * bound keeps the previous labels; a null bound returns null without touching the field.
	 */
	private String[] computeAxisLabels(KNumber high, KNumber low) {
		String[] labels;
		if (high != null && low != null) {
			try {
				float highVal = Float.valueOf(high.toString());
				float lowVal = Float.valueOf(low.toString());
				axisLabels = new String[3];
				float cursor = lowVal;
				for (int i = 0; i < 3; i++) {
					cursor += (highVal - lowVal) / 4.0F;
					String label = new DecimalFormat("0.00").format(cursor);
					axisLabels[i] = label;
				}
			} catch (Exception exception) {}
			labels = axisLabels;
		} else {
			labels = null;
		}
		return labels;
	}

	/**
	 * Walks back from index tracking the highest high and lowest low over window bars, then
	 * returns (highest - close) * 100 / (highest - lowest), or the packed value 100 when the
	 * spread is below wrMinRange. When window exceeds index + 1 the walk stays on bar 1, counting
	 * it again until n reaches window, so bar 0 is left out: index 3 with window 10 uses bars 1 to
	 * 3. With window above 1, index 0 returns 0.
	 */
	private int computeWilliamsR(int index, int window) {
		int[] lowArr = lows;
		int[] highArr = highs;
		int[] closeArr = closes;
		if (wrHigh == null) {
			wrHigh = new KNumber();
			wrLow = new KNumber();
			wrResult = new KNumber();
			wrMinRange = new KNumber(1, 4, 0);
		}
		KNumber t = new KNumber();
		wrHigh.setPacked(0);
		wrLow.setPacked(0);
		wrResult.setPacked(0);
		int j = index;
		int n = 0;
		int result;
		while (j >= 0) {
			if (index == j) {
				wrHigh.setPacked(highArr[j]);
				wrLow.setPacked(lowArr[j]);
			}
			t.setPacked(highArr[j]);
			if (KNumberMath.compare(t, wrHigh) > 0) {
				wrHigh.setPacked(highArr[j]);
			}
			t.setPacked(lowArr[j]);
			if (KNumberMath.compare(t, wrLow) < 0) {
				wrLow.setPacked(lowArr[j]);
			}
			if (++n != window) {
				if (window > index + 1 && j == 1) {
					j++;
				}
				j--;
				continue;
			}
			tmpValueA.setParts(wrHigh.value, wrHigh.scale, wrHigh.unit);
			tmpValueB.setParts(wrLow.value, wrLow.scale, wrLow.unit);
			KNumberMath.subtract(tmpValueA, tmpValueB);
			if (KNumberMath.compare(tmpValueA, wrMinRange) < 0) {
				wrResult.setPacked(100);
			} else {
				wrResult.setParts(wrHigh.value, wrHigh.scale, wrHigh.unit);
				t.setPacked(closeArr[index]);
				KNumberMath.subtract(wrResult, t);
				KNumberMath.multiplyByInt(wrResult, 100);
				KNumberMath.divide(wrResult, tmpValueA);
			}
			result = wrResult.toPacked();
			return result;
		}
		result = 0;
		return result;
	}

	/**
	 * Computes a standard deviation: squares the distance of each of up to 10 values from the
	 * windowAverageUpTo mean, divides the sum by the count (10, or fewer when bar 0 comes first),
	 * then takes the square root in double arithmetic and stores it back rounded, keeping scale
	 * and unit. The result sits in the shared bollDeviation field; a null array returns 0.
	 */
	private int computeSmoothed(int[] source, int index) {
		int n = 0;
		KNumber mean = new KNumber();
		KNumber value = new KNumber();
		KNumber term = new KNumber();
		if (source != null) {
			if (bollDeviation == null) {
				bollDeviation = new KNumber();
			}
			mean.setPacked(windowAverageUpTo(source, index, 10));
			bollDeviation.setPacked(0);
			while (index >= 0) {
				n++;
				KNumberMath.subtractTo(term, value.setPacked(source[index]), mean);
				KNumberMath.multiply(term, term);
				KNumberMath.add(bollDeviation, term);
				if (n != 10 && index != 0) {
					index--;
					continue;
				}
				KNumber deviation = bollDeviation;
				if (index != 0) {
					n = 10;
				}
				KNumberMath.divideByInt(deviation, n);
				deviation.setParts((int) Math.round(Math.sqrt(deviation.value * Math.pow(10, deviation.scale))), deviation.scale, deviation.unit);
				break;
			}
			return bollDeviation.toPacked();
		}
		return n;
	}

	/**
	 * Chooses the volume array for the active source and takes its scale from startIdx;
	 * refreshData runs this before computeIndicators because the VOL branch and drawVolumeBars
	 * read mVolScale.
	 */
	private void loadVisibleData(int startIdx) {
		if (isStandardData || isDefaultData || isSecondaryData || isExtendedData) {
			volumes = klineData.volumes;
		}
		if (isSourceData) {
			volumes = klineSource.volumes;
		}
		mVolScale = KLineDrawUtils.getMaxValue(startIdx, volumes);
	}

	/**
	 * Copies array references from the active source, then fixes the visible window from panel 2's
	 * width; returns before touching the window when there are no dates.
	 */
	private void loadPriceData() {
		if (isStandardData || isDefaultData || isSecondaryData || isExtendedData) {
			dates = klineData.dates;
			opens = klineData.opens;
			basePrice = new KNumber(klineData.basePrice);
			highs = klineData.highs;
			lows = klineData.lows;
			closes = klineData.closes;
			prevCloseData = klineData.prevCloses;
			totalCount = klineData.count;
			amounts = klineData.amounts;
			changeRates = klineData.changeRates;
			turnoverRates = klineData.turnoverRates;
			prevCloses = klineData.prevCloses;
			ma5Values = klineData.ma5;
			ma10Values = klineData.ma10;
			ma30Values = klineData.ma30;
		}
		if (isSourceData) {
			dates = klineSource.dates;
			opens = klineSource.opens;
			highs = klineSource.highs;
			lows = klineSource.lows;
			closes = klineSource.closes;
			totalCount = klineSource.count;
			amounts = klineSource.amounts;
			changeRates = klineSource.changeRates;
			turnoverRates = klineSource.turnoverRates;
			prevCloses = klineSource.prevCloses;
			ma5Values = klineSource.ma5;
			ma10Values = klineSource.ma10;
			ma30Values = klineSource.ma30;
			basePrice = new KNumber(klineSource.basePrice);
			prevCloseData = klineSource.prevCloses;
		}
		int slot = barWidth + barGap;
		if (dates == null) {
			return;
		}
		// With 200 bars and 60 visible slots maxStartIndex is 140, and the first load puts
		// startIndex there to show the newest bars; with fewer bars than slots maxStartIndex goes
		// negative and is clamped to 0, and so is startIndex.
		endIndex = totalCount;
		visibleBarCount = (panelRects[2].width() - 2) / slot;
		maxStartIndex = endIndex - visibleBarCount;
		if (!scrolledLeft && !scrolledRight && initialized == 0) {
			startIndex = maxStartIndex;
			initialized++;
		}
		if (maxStartIndex < 0) {
			maxStartIndex = 0;
		}
		// Each call steps one bar while a scroll flag is set; onDraw reaches this method through
		// refreshData and drawPriceLabels, so a held button moves two bars per frame. Rightward
		// steps stop once the last visible bar would pass dataCount, which computeIndicators set
		// on an earlier pass.
		if (scrolledLeft) {
			startIndex--;
		}
		if (scrolledRight && startIndex + visibleBarCount < dataCount) {
			startIndex++;
		}
		if (maxStartIndex < 0) {
			maxStartIndex = 0;
		}
		if (scrollOffset < 0) {
			scrollOffset = 0;
		} else if (scrollOffset > maxStartIndex) {
			scrollOffset = maxStartIndex;
		}
		if (startIndex < 0) {
			startIndex = 0;
		}
		if (startIndex > highs.length) {
			startIndex = maxStartIndex;
		}
		// The price range covers the bars from startIndex onward, as computed by KLineDrawUtils.
		priceMax = KLineDrawUtils.getMaxValue(startIndex, highs);
		priceMin = KLineDrawUtils.getMinValue(startIndex, lows);
	}

	// Computes the values and paths of the selected indicator for the lower panel.
	private void computeIndicators() {
		// endIdx closes the window whose values set the range, sized from panel 5's width; bars
		// before it are still computed because most series carry state from earlier bars. The
		// range is reset to zero here and padded at the end for every type.
		int barCount = (panelRects[5].width() - 2) / (barWidth + barGap);
		if (dates == null) {
			return;
		}
		// dataCount is set here, so loadPriceData and onTouchEvent see the count from the latest
		// computation.
		dataCount = dates.length;
		int lastIndex = dataCount - 1;
		int startIdx = startIndex;
		int endIdx = barCount + startIndex;
		int type = indicatorType;
		int totalBars = (panelRects[5].width() - 2) / (barWidth + barGap);
		if (isStandardData || isDefaultData || isSecondaryData || isExtendedData) {
			indicatorMain = klineData.indicatorMain;
			indicatorSignal = klineData.indicatorSignal;
			indicatorAux = klineData.indicatorAux;
		}
		if (isSourceData) {
			indicatorMain = klineSource.indicatorMain;
			indicatorSignal = klineSource.indicatorSignal;
			indicatorAux = klineSource.indicatorAux;
		}
		if (indicatorMax != null && indicatorMin != null) {
			indicatorMax.setPacked(0);
			indicatorMin.setPacked(0);
		} else {
			indicatorMax = new KNumber();
			indicatorMin = new KNumber();
		}

		if (type == 2) {
			// MACD
			int columns = (panelRects[5].width() - 2) / (barWidth + barGap);
			// Bar 0 seeds both averages with its own close, so DIF and DEA start at 0; each later
			// bar advances one computeMacd step. The histogram value is 2 * DIF - 2 * DEA.
			for (int i = 0; i <= lastIndex; i++) {
				if (i == 0) {
					KNumber fastWeight = new KNumber(1, 0, 0);
					KNumber slowWeight = new KNumber(1, 0, 0);
					KNumber threshold = new KNumber(1, 3, 0);
					int first;
					// Because this block runs only when i is 0, the loop performs no steps and
					// first stays 0.
					for (first = i; first > 0; first--) {
						KNumberMath.multiplyByInt(fastWeight, 11);
						KNumberMath.divideByInt(fastWeight, 13);
						KNumberMath.multiplyByInt(slowWeight, 25);
						KNumberMath.divideByInt(slowWeight, 27);
						if (KNumberMath.compare(fastWeight, threshold) == -1 && KNumberMath.compare(slowWeight, threshold) == -1) {
							break;
						}
					}
					emaFast.setPacked(closes[i]);
					emaSlow.setPacked(closes[first]);
					KNumberMath.subtractTo(macdDiff, emaFast, emaSlow);
					macdDea.setParts(macdDiff.value, macdDiff.scale, macdDiff.unit);
					macdResult[0] = emaFast.toPacked();
					macdResult[1] = emaSlow.toPacked();
					macdResult[2] = macdDiff.toPacked();
					macdResult[3] = macdDea.toPacked();
					computeMacd(emaFast.toPacked(), emaSlow.toPacked(), macdDiff.toPacked(), macdDea.toPacked(), first);
					for (; first <= i; first++) {
						computeMacd(macdResult[0], macdResult[1], macdResult[2], macdResult[3], first);
					}
					indicatorMax.setPacked(macdResult[2]);
					indicatorMin.setPacked(macdResult[3]);
				} else {
					computeMacd(macdResult[0], macdResult[1], macdResult[2], macdResult[3], i);
				}
				tmpValueA.setPacked(macdResult[2]);
				KNumberMath.multiplyByInt(tmpValueA, 2);
				tmpValueB.setPacked(macdResult[3]);
				KNumberMath.multiplyByInt(tmpValueB, 2);
				KNumberMath.subtract(tmpValueA, tmpValueB);
				updateIndicatorRange(macdResult[2], macdResult[3], tmpValueA.toPacked(), i, startIdx, endIdx);
				// The histogram segments are rebuilt over the whole series on every bar; only the
				// set built on the last bar, with the final range, stays in macdBars.
				int[] barValues = indicatorAux;
				KNumber max = indicatorMax;
				KNumber min = indicatorMin;
				int barStart = startIndex;
				Rect rect = panelRects[5];
				KNumber value = new KNumber();
				int length = barValues.length;
				KNumber range = new KNumber();
				KNumberMath.subtractTo(range, max, min);
				int rangeVal = range.value;
				int[] bars;
				if (rangeVal == 0) {
					bars = new int[0];
				} else {
					int xInterval = rect.width() * 1000 / columns;
					int bottom = rect.bottom;
					tmpValueA.setPacked(0);
					KNumberMath.subtract(tmpValueA, min);
					// zeroY is where value 0 falls; each bar runs from there to its own y, which
					// is pulled back to bottom - 1 if it falls below the panel.
					int zeroY = bottom - tmpValueA.value * rect.height() / rangeVal;
					bars = new int[(length - barStart) * 5];
					for (int j = barStart; j < length; j++) {
						int x = rect.left + (j - barStart) * xInterval / 1000;
						value.setPacked(barValues[j]);
						KNumberMath.subtract(value, min);
						int y = bottom - value.value * rect.height() / rangeVal;
						if (y > bottom) {
							y = bottom - 1;
						}
						if (x <= rect.right) {
							// each bar: color, x1, y1, x2, y2
							bars[(j - barStart) * 5] = barValues[j] > 0 ? Color.RED : Color.CYAN;
							bars[(j - barStart) * 5 + 1] = x;
							bars[(j - barStart) * 5 + 2] = zeroY;
							bars[(j - barStart) * 5 + 3] = x;
							bars[(j - barStart) * 5 + 4] = y;
						}
					}
				}
				macdBars = bars;
			}
			// Both lines use the range before the final padding.
			macdPaths = new Path[2];
			macdPaths[0] = buildLinePath(indicatorMain, indicatorMax, indicatorMin, startIndex, totalBars, panelRects[5], false, false);
			macdPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, totalBars, panelRects[5], false, false);
		} else if (type == 0) {
			// VOL with 5/10/30 moving averages
			int last = dataCount - 1;
			// The minimum starts from a large sentinel so non-zero averages can replace it.
			if (volumeMaMax != null && volumeMaMin != null) {
				volumeMaMax.setPacked(0);
				volumeMaMin.setParts(Integer.MAX_VALUE, 0, 2);
			} else {
				volumeMaMax = new KNumber();
				volumeMaMin = new KNumber(Integer.MAX_VALUE, 0, 2);
			}
			for (int i = 0; i <= last; i++) {
				// Averages come from averageVolume, which reads the volumes array set by
				// loadVisibleData.
				int ma5 = averageVolume(i, 5);
				int ma10 = averageVolume(i, 10);
				int ma30 = averageVolume(i, 30);
				KNumber value = new KNumber();
				indicatorMain[i] = ma5;
				indicatorSignal[i] = ma10;
				indicatorAux[i] = ma30;
				value.setPacked(ma5);
				if (ma5 != 0 && KNumberMath.compare(volumeMaMin, value) > 0) {
					volumeMaMin.setPacked(ma5);
				}
				if (ma10 != 0 && KNumberMath.compare(volumeMaMin, value) > 0) {
					volumeMaMin.setPacked(ma10);
				}
				if (ma30 != 0 && KNumberMath.compare(volumeMaMin, value) > 0) {
					volumeMaMin.setPacked(ma30);
				}
				if (ma5 != 0 && KNumberMath.compare(value, volumeMaMax) > 0) {
					volumeMaMax.setPacked(ma5);
				}
				if (ma10 != 0 && KNumberMath.compare(value, volumeMaMax) > 0) {
					volumeMaMax.setPacked(ma10);
				}
				if (ma30 != 0 && KNumberMath.compare(value, volumeMaMax) > 0) {
					volumeMaMax.setPacked(ma30);
				}
			}
			KNumber volumeScale = mVolScale;
			// The maximum from the loop is replaced by the bar scale plus 1%, e.g. 10000 becomes
			// 10100, so the average lines use almost the same vertical scale as drawVolumeBars.
			volumeMaMax.setParts(mVolScale.value * 101 / 100, mVolScale.scale, mVolScale.unit);
			volumeMaMax.setParts(volumeMaMax.value, volumeMaMax.scale, volumeMaMax.unit);
			volumeMaMin.setParts(volumeMaMin.value, volumeMaMin.scale, volumeMaMin.unit);
			volumePaths = new Path[3];
			volumePaths[0] = buildLinePath(indicatorMain, volumeMaMax, volumeMaMin, startIndex, visibleBarCount, panelRects[5], false, false);
			volumePaths[1] = buildLinePath(indicatorSignal, volumeMaMax, volumeMaMin, startIndex, visibleBarCount, panelRects[5], false, false);
			volumePaths[2] = buildLinePath(indicatorAux, volumeMaMax, volumeMaMin, startIndex, visibleBarCount, panelRects[5], false, false);
		} else if (type == 1) {
			// KDJ(9,3,3)
			kdjK.setParts(5000, 2, 0);
			kdjD.setParts(5000, 2, 0);
			kdjJ.setParts(5000, 2, 0);
			// K, D and J share one seed before bar 0; bar 0 gets no RSV, so it keeps the seed.
			for (int i = 0; i <= lastIndex; i++) {
				if (i == 0) {
					// Runs no steps, as i is 0 here.
					KNumber kWeight = new KNumber(1, 0, 0);
					KNumber dWeight = new KNumber(1, 0, 0);
					KNumber threshold = new KNumber(1, 3, 0);
					for (int j = i; j > 0; j--) {
						KNumberMath.multiplyByInt(kWeight, 2);
						KNumberMath.divideByInt(kWeight, 4);
						KNumberMath.multiplyByInt(dWeight, 2);
						KNumberMath.divideByInt(dWeight, 4);
						if (KNumberMath.compare(kWeight, threshold) == -1 && KNumberMath.compare(dWeight, threshold) == -1) {
							break;
						}
					}
				}
				tmpValueA.setParts(100, 0, 0);
				tmpValueA.toPacked();
				KNumber lowValue = new KNumber();
				int rsv;
				rsvCalc: {
					// RSV = (close - lowest low) * 100 / (highest high - lowest low) over the last
					// 9 bars, or over bars 1 to i for earlier bars; the walk stops before bar 0,
					// and a flat range gives the value from setParts(100, 0, 0).
					if (i >= 9) {
						int n = 0;
						int low = 0;
						int high = 0;
						for (int j = i; j > 0; j--) {
							if (i == j) {
								high = highs[j];
								low = lows[j];
							}
							if (high < highs[j]) {
								high = highs[j];
							}
							if (low > lows[j]) {
								low = lows[j];
							}
							if (++n == 9) {
								if (high - low <= 0) {
									tmpValueA.setParts(100, 0, 0);
									rsv = tmpValueA.toPacked();
									break rsvCalc;
								}
								tmpValueA.setPacked(closes[i]);
								tmpValueB.setPacked(low);
								KNumberMath.subtract(tmpValueA, tmpValueB);
								KNumberMath.multiplyByInt(tmpValueA, 100);
								tmpValueB.setPacked(high);
								lowValue.setPacked(low);
								KNumberMath.subtract(tmpValueB, lowValue);
								KNumberMath.divide(tmpValueA, tmpValueB);
								rsv = tmpValueA.toPacked();
								break rsvCalc;
							}
						}
						rsv = -10000;
					} else if (i != 0) {
						int low = 0;
						int high = 0;
						for (int j = i; j > 0; j--) {
							if (i == j) {
								high = highs[j];
								low = lows[j];
							}
							if (high < highs[j]) {
								high = highs[j];
							}
							if (low > lows[j]) {
								low = lows[j];
							}
						}
						if (high - low <= 0) {
							tmpValueA.setParts(100, 0, 0);
							rsv = tmpValueA.toPacked();
						} else {
							tmpValueA.setPacked(closes[i]);
							tmpValueB.setPacked(low);
							KNumberMath.subtract(tmpValueA, tmpValueB);
							KNumberMath.multiplyByInt(tmpValueA, 100);
							tmpValueB.setPacked(high);
							lowValue.setPacked(low);
							KNumberMath.subtract(tmpValueB, lowValue);
							KNumberMath.divide(tmpValueA, tmpValueB);
							rsv = tmpValueA.toPacked();
						}
					} else {
						rsv = -10000;
					}
				}
				// K = K * 2/3 + RSV/3, D = D * 2/3 + K/3, J = 3K - 2D. K 50 with RSV 80 gives K
				// 60; D 50 then becomes 53.3 and J 73.3.
				if (rsv > -10000) {
					KNumberMath.multiplyByInt(kdjK, 2);
					KNumberMath.divideByInt(kdjK, 3);
					tmpValueA.setPacked(rsv);
					KNumberMath.divideByInt(tmpValueA, 3);
					KNumberMath.add(kdjK, tmpValueA);
					KNumberMath.multiplyByInt(kdjD, 2);
					KNumberMath.divideByInt(kdjD, 3);
					tmpValueA.setParts(kdjK.value, kdjK.scale, kdjK.unit);
					KNumberMath.divideByInt(tmpValueA, 3);
					KNumberMath.add(kdjD, tmpValueA);
					kdjJ.setParts(kdjK.value * 3, kdjK.scale, kdjK.unit);
					tmpValueA.setParts(kdjD.value * 2, kdjD.scale, kdjD.unit);
					KNumberMath.subtract(kdjJ, tmpValueA);
				}
				updateIndicatorRange(kdjK.toPacked(), kdjD.toPacked(), kdjJ.toPacked(), i, startIdx, endIdx);
			}
			kdjPaths = new Path[3];
			kdjPaths[0] = buildLinePath(indicatorMain, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			kdjPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			kdjPaths[2] = buildLinePath(indicatorAux, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
		} else if (type == 3) {
			// DMA(10,50,10)
			dmaPaths = new Path[2];
			int[] closeArr = closes;
			// Bars from index 49 on, where both windows are full, get DMA = MA10 - MA50 of closes;
			// from index 60 the signal is the 10-bar average of DMA. Earlier bars store zeros.
			// This branch only allocates dmaPaths; onDraw fills them with skipZero set so leading
			// zeros do not start the line.
			for (int i = 0; i <= lastIndex; i++) {
				if (10 <= i + 1 && 50 <= i + 1) {
					int ma10 = windowAverageUpTo(closeArr, i, 10);
					int ma50 = windowAverageUpTo(closeArr, i, 50);
					tmpValueA.setPacked(ma10);
					tmpValueB.setPacked(ma50);
					KNumberMath.subtract(tmpValueA, tmpValueB);
					int dma = tmpValueA.toPacked();
					updateIndicatorRange(dma, 0, 0, i, startIdx, endIdx);
					if (i >= 60) {
						updateIndicatorRange(dma, windowAverageUpTo(indicatorMain, i, 10), 0, i, startIdx, endIdx);
					}
				} else {
					updateIndicatorRange(0, 0, 0, i, startIdx, endIdx);
				}
			}
		} else if (type == 4) {
			// WR(10,6)
			for (int i = 0; i <= lastIndex; i++) {
				// The main line is WR over 10 bars, the signal WR over 6.
				updateIndicatorRange(computeWilliamsR(i, 10), computeWilliamsR(i, 6), 0, i, startIdx, endIdx);
			}
			wrPaths = new Path[2];
			wrPaths[0] = buildLinePath(indicatorMain, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			wrPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
		} else if (type == 5) {
			// VR(26,6)
			for (int i = 0; i <= lastIndex; i++) {
				if (vrResult == null) {
					vrResult = new KNumber();
					vrUpVolume = new KNumber();
					vrDownVolume = new KNumber();
					vrFlatVolume = new KNumber();
				}
				int[] closeArr = closes;
				int[] volumeArr = volumes;
				KNumber downSum = new KNumber();
				// For the first 26 bars the up, down and flat volume sums accumulate from bar 0,
				// which counts as flat; after that they are rebuilt over the last 26 bars, each
				// close compared with the one before.
				if (i < 26) {
					tmpValueA.setPacked(SafeArrays.get(volumeArr, i));
					if (i == 0) {
						vrUpVolume.setPacked(0);
						vrDownVolume.setPacked(0);
						vrFlatVolume.setPacked(0);
						KNumberMath.add(vrFlatVolume, tmpValueA);
					} else if (SafeArrays.get(closeArr, i) > SafeArrays.get(closeArr, i - 1)) {
						KNumberMath.add(vrUpVolume, tmpValueA);
					} else if (SafeArrays.get(closeArr, i) < SafeArrays.get(closeArr, i - 1)) {
						KNumberMath.add(vrDownVolume, tmpValueA);
					} else {
						KNumberMath.add(vrFlatVolume, tmpValueA);
					}
				} else {
					vrUpVolume.setPacked(0);
					vrDownVolume.setPacked(0);
					vrFlatVolume.setPacked(0);
					for (int j = i; j >= i - 26 + 1; j--) {
						tmpValueA.setPacked(volumeArr[j]);
						if (closeArr[j] > closeArr[j - 1]) {
							KNumberMath.add(vrUpVolume, tmpValueA);
						} else if (closeArr[j] < closeArr[j - 1]) {
							KNumberMath.add(vrDownVolume, tmpValueA);
						} else {
							KNumberMath.add(vrFlatVolume, tmpValueA);
						}
					}
				}
				// VR = (up + flat/2) * 100 / (down + flat/2), recomputed only when tmpValueA, the
				// last volume added above, compares greater than tmpValueB; otherwise vrResult
				// keeps the previous bar's value.
				tmpValueB.setParts(1, 4, 0);
				if (KNumberMath.compare(tmpValueA, tmpValueB) > 0) {
					vrResult.setParts(vrUpVolume.value, vrUpVolume.scale, vrUpVolume.scale);
					tmpValueA.setParts(vrFlatVolume.value, vrFlatVolume.scale, vrFlatVolume.scale);
					KNumberMath.divideByInt(tmpValueA, 2);
					KNumberMath.add(vrResult, tmpValueA);
					KNumberMath.multiplyByInt(vrResult, 100);
					downSum.setParts(vrDownVolume.value, vrDownVolume.scale, vrDownVolume.scale);
					KNumberMath.add(downSum, tmpValueA);
					KNumberMath.divide(vrResult, downSum);
				}
				int vr = vrResult.toPacked();
				// When the whole series fits in the panel the range covers every bar instead of
				// the startIdx window. From bar 6 the signal is the 6-bar average of VR.
				if (lastIndex < visibleBarCount) {
					updateIndicatorRange(vr, 0, 0, i, 0, lastIndex);
				} else {
					updateIndicatorRange(vr, 0, 0, i, startIdx, endIdx);
				}
				if (i >= 6) {
					int ma = windowAverageUpTo(indicatorMain, i, 6);
					if (lastIndex < visibleBarCount) {
						updateIndicatorRange(vr, ma, 0, i, 0, lastIndex);
					} else {
						updateIndicatorRange(vr, ma, 0, i, startIdx, endIdx);
					}
				}
			}
			vrPaths = new Path[2];
			vrPaths[0] = buildLinePath(indicatorMain, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			vrPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
		} else if (type == 6) {
			// OBV(30)
			for (int i = 0; i <= lastIndex; i++) {
				int[] closeArr = closes;
				int[] volumeArr = volumes;
				KNumber volume = new KNumber();
				if (obvValue == null) {
					obvValue = new KNumber();
				}
				// OBV starts from bar 0's volume, adds the volume on a higher close and subtracts
				// it on a lower one. At startIndex it is rebuilt from bar 0, which yields the same
				// running value; from bar 30 the signal is the 30-bar OBV average.
				if (startIndex == i) {
					for (int j = 0; j <= i; j++) {
						if (j == 0) {
							obvValue.setPacked(SafeArrays.get(volumeArr, j));
						} else if (SafeArrays.get(closeArr, j) > SafeArrays.get(closeArr, j - 1)) {
							volume.setPacked(SafeArrays.get(volumeArr, j));
							KNumberMath.add(obvValue, volume);
						} else if (SafeArrays.get(closeArr, j) < SafeArrays.get(closeArr, j - 1)) {
							volume.setPacked(SafeArrays.get(volumeArr, j));
							KNumberMath.subtract(obvValue, volume);
						}
					}
				} else if (i == 0) {
					obvValue.setPacked(SafeArrays.get(volumeArr, i));
				} else if (SafeArrays.get(closeArr, i) > SafeArrays.get(closeArr, i - 1)) {
					volume.setPacked(SafeArrays.get(volumeArr, i));
					KNumberMath.add(obvValue, volume);
				} else if (SafeArrays.get(closeArr, i) < SafeArrays.get(closeArr, i - 1)) {
					volume.setPacked(SafeArrays.get(volumeArr, i));
					KNumberMath.subtract(obvValue, volume);
				}
				int obv = obvValue.toPacked();
				updateIndicatorRange(obv, 0, 0, i, startIdx, endIdx);
				if (i >= 30) {
					updateIndicatorRange(obv, windowAverageUpTo(indicatorMain, i, 30), 0, i, startIdx, endIdx);
				}
			}
			obvPaths = new Path[2];
			obvPaths[0] = buildLinePath(indicatorMain, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			obvPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
		} else if (type == 7) {
			// CR(26,10,20,40,62)
			int ma10 = 0;
			int ma20 = 0;
			int ma40 = 0;
			int ma62 = 0;
			for (int i = 0; i <= lastIndex; i++) {
				if (crUpSum == null) {
					crUpSum = new KNumber();
					crDownSum = new KNumber();
					crMidPrice = new KNumber();
					crResult = new KNumber();
				}
				int[] lowArr = lows;
				int[] highArr = highs;
				int[] closeArr = closes;
				int[] volumeArr = volumes;
				KNumber value = new KNumber();
				int current = 0;
				int previous = 0;
				crUpSum.setPacked(0);
				crDownSum.setPacked(0);
				int n = 0;
				// For each bar, up to 26 steps back: the previous bar's mid price is (2 * close +
				// high + low) / 4, and the current bar adds max(0, high - mid) to the up sum and
				// max(0, mid - low) to the down sum. At j = 0 the pair from the step before is
				// reused, so bar 0 alone pairs with itself and walks that reach bar 0 count bars 0
				// and 1 twice.
				for (int j = i; j >= 0; j--) {
					if (j > 0) {
						previous = j - 1;
						current = j;
					}
					crMidPrice.setPacked(closeArr[previous]);
					KNumberMath.multiplyByInt(crMidPrice, 2);
					value.setPacked(highArr[previous]);
					KNumberMath.add(crMidPrice, value);
					value.setPacked(lowArr[previous]);
					KNumberMath.add(crMidPrice, value);
					KNumberMath.divideByInt(crMidPrice, 4);
					value.setPacked(highArr[current]);
					KNumberMath.subtract(value, crMidPrice);
					value.value = Math.max(0, value.value);
					KNumberMath.add(crUpSum, value);
					value.setPacked(lowArr[current]);
					KNumberMath.subtract(crMidPrice, value);
					crMidPrice.value = Math.max(0, crMidPrice.value);
					KNumberMath.add(crDownSum, crMidPrice);
					if (++n >= 26) {
						break;
					}
				}
				// CR = up * 100 / down; with a zero down sum the previous bar's CR is kept.
				if (crDownSum.value > 0) {
					crResult.setPacked(crUpSum.toPacked());
					KNumberMath.multiplyByInt(crResult, 100);
					KNumberMath.divide(crResult, crDownSum);
				}
				int cr = crResult.toPacked();
				updateIndicatorRange(cr, 0, 0, i, startIdx, endIdx);
				// The averages start later than their lengths (10 from bar 14, 20 from 28, 40 from
				// 56, 62 from 86) and keep their last value between bars, starting at 0.
				if (i >= 14) {
					ma10 = windowAverageUpTo(indicatorMain, i, 10);
				}
				if (i >= 28) {
					ma20 = windowAverageUpTo(indicatorMain, i, 20);
				}
				if (i >= 56) {
					ma40 = windowAverageUpTo(indicatorMain, i, 40);
				}
				if (i >= 86) {
					ma62 = windowAverageUpTo(indicatorMain, i, 62);
				}
				updateIndicatorRange(cr, ma10, ma20, i, startIdx, endIdx);
				if (crMa40 == null || crMa40.length != indicatorMain.length) {
					crMa40 = new int[indicatorMain.length];
					crMa62 = new int[indicatorMain.length];
				}
				if (i < indicatorMain.length && i > 0) {
					crMa40[i] = ma40;
					crMa62[i] = ma62;
				}
				// At startIdx the range restarts from ma40, dropping what updateIndicatorRange
				// gathered at that bar; later bars still widen it with CR and its 10 and 20
				// averages as well as these two series, which are the only CR lines drawn.
				if (i >= startIdx && i <= endIdx) {
					if (i == startIdx) {
						indicatorMin.setPacked(ma40);
						indicatorMax.setPacked(ma40);
					}
					if (indicatorMin.toPacked() > crMa40[i]) {
						indicatorMin.setPacked(ma40);
					}
					if (indicatorMin.toPacked() > crMa62[i]) {
						indicatorMin.setPacked(ma62);
					}
					if (indicatorMax.toPacked() < crMa40[i]) {
						indicatorMax.setPacked(ma40);
					}
					if (indicatorMax.toPacked() < crMa62[i]) {
						indicatorMax.setPacked(ma62);
					}
				}
			}
			crPaths = new Path[2];
			crPaths[0] = buildLinePath(crMa40, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			crPaths[1] = buildLinePath(crMa62, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
		} else if (type == 8) {
			// BOLL(10)
			bollPaths = new Path[3];
			// Three passes each write the 10-bar mean into indicatorMain and one band into
			// indicatorSignal, then build a path from indicatorSignal before the next pass
			// overwrites it: the upper band (mean + 2 deviations), the middle line from
			// windowAverage, then the lower band. Each pass restarts the range at startIdx, so
			// each path is scaled to its own pass, and indicatorSignal ends holding the lower
			// band.
			for (int i = 0; i <= lastIndex; i++) {
				int[] closeArr = closes;
				int average = windowAverage(closeArr, i);
				KNumber band = new KNumber();
				band.setPacked(average);
				int deviation = computeSmoothed(closeArr, i);
				KNumber width = new KNumber();
				width.setPacked(deviation);
				KNumberMath.multiplyByInt(width, 2);
				KNumberMath.add(band, width);
				int upper = band.toPacked();
				updateIndicatorRange(windowAverageUpTo(closes, i, 10), upper, 0, i, startIdx, endIdx);
			}
			bollPaths[0] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			for (int i = 0; i <= lastIndex; i++) {
				updateIndicatorRange(windowAverageUpTo(closes, i, 10), windowAverage(closes, i), 0, i, startIdx, endIdx);
			}
			bollPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
			for (int i = 0; i <= lastIndex; i++) {
				int[] closeArr = closes;
				int average = windowAverage(closeArr, i);
				KNumber band = new KNumber();
				band.setPacked(average);
				int deviation = computeSmoothed(closeArr, i);
				KNumber width = new KNumber();
				width.setPacked(deviation);
				KNumberMath.multiplyByInt(width, 2);
				KNumberMath.subtract(band, width);
				int lower = band.toPacked();
				updateIndicatorRange(windowAverageUpTo(closes, i, 10), lower, 0, i, startIdx, endIdx);
			}
			bollPaths[2] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, false);
		}
		// Pads the range by 1% each way in integer maths, e.g. max 250 becomes 252 and min 100
		// becomes 99; a negative min moves toward zero. Every branch has built its paths already,
		// so only later readers, such as the axis drawing and the DMA paths in onDraw, see the
		// padded range.
		indicatorMax.setParts(indicatorMax.value * 101 / 100, indicatorMax.scale, indicatorMax.unit);
		indicatorMin.setParts(indicatorMin.value * 99 / 100, indicatorMin.scale, indicatorMin.unit);
	}

	private void refreshData() {
		// Order matters: loadPriceData sets the arrays, window and price range the next steps
		// read, and loadVisibleData must set volumes and mVolScale before computeIndicators.
		// panelRects must already exist.
		loadPriceData();
		computeAxisLabels(priceMax, priceMin);
		updateMaPaths(panelRects[2]);
		loadVisibleData(startIndex);
		computeIndicators();
	}

	static boolean markScrolledRight(KLine line) {
		line.scrolledRight = true;
		return true;
	}

	/**
	 * Clears the crosshair flag; unlike the two scroll helpers it returns false.
	 */
	static boolean hideCrosshair(KLine line) {
		line.showCrosshair = false;
		return false;
	}

	public final short getPeriod() {
		return selectedPeriod;
	}

	/**
	 * Takes effect at the next draw; nothing is invalidated here.
	 */
	public final void setIndicatorType(int type) {
		indicatorType = type;
	}

	public final void setKTypeListener(OnKTypeChangeListener listener) {
		kTypeListener = listener;
	}

	/**
	 * klineSource is read only when dataType is 4 (see onDraw), while setData's klineData serves
	 * the other codes. startIndex becomes visibleBarCount from the last layout plus offset; the
	 * very first loadPriceData replaces it with the newest page unless a scroll flag is set, and
	 * later loads only clamp it.
	 */
	public final void setKData(ExtKLineData data, int dataType, int offset) {
		klineSource = data;
		this.dataType = dataType;
		System.out.println("设置K线数据前,startIndex=" + startIndex);
		startIndex = visibleBarCount + offset;
		savedStartIndex = startIndex;
		System.out.println("设置K线数据后,startIndex=" + startIndex);
		invalidate();
	}

	public final void setData(KLineData data, int dataType, int offset) {
		klineData = data;
		this.dataType = dataType;
		startIndex = visibleBarCount + offset;
		invalidate();
	}

	/**
	 * With both sources null, onDraw stops after the static frame; hasData stays true, so the
	 * period highlight remains.
	 */
	public final void clearData() {
		klineData = null;
		klineSource = null;
		invalidate();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// On key release, DPAD_DOWN zooms in and DPAD_UP zooms out. Both D-pad keys are consumed.
		boolean isDown = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN);
		boolean isUp = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP);
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP:
			if (isDown || isUp) {
				adjustZoom(isDown);
				invalidate();
			}
			break;
		default:
			break;
		}
		// The press of a D-pad up or down key is consumed too, so neither reaches the default
		// handling.
		return (isDown || isUp) ? true : super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(backgroundColor);
		Paint paint = new Paint();
		int canvasWidth = canvas.getWidth();
		// The height left after the margins is split 5:2 between the candle panel and the
		// indicator area, e.g. 560 pixels give a 400-pixel candle panel; the indicator plot itself
		// runs to the view's bottom, and volH is only logged.
		int h = getHeight() - headerHeight - indicatorHeight - topMargin;
		int mainH = h * 5 / 7;
		int volH = h * 2 / 7;
		Log.i("height1", "" + mainH);
		Log.i("height1", "" + volH);
		// Rebuilt every frame; touch handling and the computation methods read these latest
		// rectangles.
		panelRects[0] = new Rect(0, panelTop, canvasWidth, panelTopIndicator);
		panelRects[1] = new Rect(0, panelTopIndicator, leftAxisWidth, panelTopIndicator + mainH);
		panelRects[2] = new Rect(panelRects[1].right, panelTopIndicator, canvasWidth, panelTopIndicator + mainH);
		panelRects[3] = new Rect(0, panelTopIndicator + mainH, canvasWidth, panelTopIndicator + mainH + indicatorHeight);
		panelRects[4] = new Rect(0, panelTopIndicator + mainH + indicatorHeight, volumeAxisWidth, getHeight());
		panelRects[5] = new Rect(panelRects[4].right, panelTopIndicator + mainH + indicatorHeight, canvasWidth, getHeight());
		paint.setColor(gridColor);
		paint.setStrokeWidth(thinStrokeWidth);
		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.save();
		canvas.drawLine(0.0F, panelRects[0].bottom, canvasWidth, panelRects[0].bottom, paint);
		canvas.drawLine(leftAxisWidth, panelRects[0].bottom, leftAxisWidth, panelRects[1].bottom, paint);
		canvas.drawLine(0.0F, panelRects[2].bottom, canvasWidth, panelRects[2].bottom, paint);
		canvas.drawLine(0.0F, panelRects[3].bottom, canvasWidth, panelRects[3].bottom, paint);
		canvas.drawLine(volumeAxisWidth, panelRects[3].bottom, volumeAxisWidth, panelRects[4].bottom, paint);
		canvas.drawLine(0.0F, panelRects[5].bottom, canvasWidth, panelRects[5].bottom, paint);
		canvas.restore();
		paint.setColor(gridColor);
		paint.setStrokeWidth(thickStrokeWidth);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.save();
		// Grid lines sit at the same quarter steps drawPriceLabels and drawCandles use, above the
		// bottom 1/15 margin: a 300-pixel panel gives a 70-pixel pitch.
		int gridPitch = (mainH - mainH / 15) * 1 / 4;
		float[] gridLine1 = LineUtils.dashedLine(leftAxisWidth, panelTopIndicator + gridPitch, panelRects[2]);
		float[] gridLine2 = LineUtils.dashedLine(leftAxisWidth, panelTopIndicator + gridPitch * 2, panelRects[2]);
		float[] gridLine3 = LineUtils.dashedLine(leftAxisWidth, panelTopIndicator + gridPitch * 3, panelRects[2]);
		float[] gridLine4 = LineUtils.dashedLine(leftAxisWidth, gridPitch * 4 + panelTopIndicator + 2, panelRects[2]);
		int halfVolumeHeight = (getHeight() - panelRects[5].top) / 2;
		float[] gridLine5 = LineUtils.dashedLine(leftAxisWidth, halfVolumeHeight + panelRects[5].top, panelRects[5]);
		canvas.drawLines(gridLine1, paint);
		canvas.drawLines(gridLine2, paint);
		canvas.drawLines(gridLine3, paint);
		canvas.drawLines(gridLine4, paint);
		canvas.drawLines(gridLine5, paint);
		canvas.restore();
		// The active period index is read back from KLineDrawUtils, where onTouchEvent stores it.
		selectedPeriodIndex = KLineDrawUtils.getPeriodIndex();
		// The strip is drawn before the data check so it appears without data; its highlight shows
		// only once hasData was set by an earlier frame.
		drawPeriodButtons(canvas, paint, selectedPeriodIndex, Boolean.valueOf(hasData));
		int buttonRight = canvas.getWidth();
		int buttonInset = (indicatorHeight - buttonHeight) / 2;
		// Indicator button: buttonWidth wide, 5 pixels from the right edge and inset vertically
		// within the strip between panels 2 and 3; onTouchEvent opens the indicator dialog when it
		// is tapped.
		indicatorButtonRect = new RectF(buttonRight - buttonWidth - 5, panelRects[2].bottom + buttonInset, buttonRight - 5, panelRects[3].bottom - buttonInset);
		paint.setColor(-6750157);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStyle(Paint.Style.FILL);
		canvas.save();
		canvas.drawRoundRect(indicatorButtonRect, 3.0F, 3.0F, paint);
		canvas.restore();
		paint.setColor(ma5Color);
		paint.setTextSize(largeTextSize);
		paint.setTextSize(textSize);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Paint.Align.CENTER);
		float centerX = indicatorButtonRect.centerX();
		Paint.FontMetrics fm = paint.getFontMetrics();
		// The baseline centers the text height in the strip, raised by 3 pixels.
		float textHeight = (float) Math.ceil(fm.descent - fm.ascent);
		float baseline = indicatorButtonRect.bottom - (indicatorHeight - textHeight) / 2.0F - 3.0F;
		canvas.save();
		canvas.drawText("指标", centerX, baseline, paint);
		canvas.restore();
		// Without any data the frame ends after the grid, period cells and button.
		if (klineData == null && klineSource == null) {
			return;
		}
		hasData = true;
		// Maps dataType to one source flag; the flags decide which object the load methods read.
		switch (dataType) {
		case 0:
			isDefaultData = true;
			isStandardData = false;
			isExtendedData = false;
			isSourceData = false;
			isSecondaryData = false;
			break;
		case 1:
			isStandardData = true;
			isDefaultData = false;
			isExtendedData = false;
			isSourceData = false;
			isSecondaryData = false;
			break;
		case 2:
			isSecondaryData = true;
			isStandardData = false;
			isExtendedData = false;
			isSourceData = false;
			isDefaultData = false;
			break;
		case 3:
			isStandardData = true;
			isDefaultData = false;
			isExtendedData = false;
			isSourceData = false;
			isSecondaryData = false;
			break;
		case 4:
			isSourceData = true;
			isStandardData = false;
			isDefaultData = false;
			isExtendedData = false;
			isSecondaryData = false;
			break;
		case 5:
			isExtendedData = true;
			isSourceData = false;
			isStandardData = false;
			isDefaultData = false;
			isSecondaryData = false;
			break;
		case 6:
			isExtendedData = true;
			isSourceData = false;
			isStandardData = false;
			isDefaultData = false;
			isSecondaryData = false;
			break;
		default:
			break;
		}
		// Drawn again now that hasData is true, so the active cell is highlighted from the first
		// frame with data.
		drawPeriodButtons(canvas, paint, selectedPeriodIndex, Boolean.valueOf(hasData));
		// Recomputes the window, ranges and paths, then the candles and price labels are drawn
		// from them.
		refreshData();
		drawCandles(canvas, panelRects[2], startIndex, priceMax, priceMin);
		drawPriceLabels(canvas, paint, panelRects[1], hasData);
		// Rebuilt after drawCandles so the overlay uses this frame's chartBottomY.
		updateMaPaths(panelRects[2]);
		if (overlayPaths != null) {
			Paint p = new Paint();
			CornerPathEffect effect = new CornerPathEffect(2.0F);
			p.setFlags(Paint.ANTI_ALIAS_FLAG);
			p.setAntiAlias(true);
			p.setFilterBitmap(true);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(1.0F);
			p.setAlpha(255);
			p.setPathEffect(effect);
			p.setColor(ma5Color);
			canvas.save();
			// The lines are nested: MA10 is drawn only when the MA5 path exists and MA30 only when
			// MA10's does.
			if (overlayPaths[0] != null) {
				canvas.drawPath(overlayPaths[0], p);
				canvas.restore();
				p.setFlags(Paint.ANTI_ALIAS_FLAG);
				p.setAntiAlias(true);
				p.setFilterBitmap(true);
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(1.0F);
				p.setAlpha(255);
				p.setColor(ma10Color);
				canvas.save();
				if (overlayPaths[1] != null) {
					canvas.drawPath(overlayPaths[1], p);
					canvas.restore();
					p.setFlags(Paint.ANTI_ALIAS_FLAG);
					p.setAntiAlias(true);
					p.setFilterBitmap(true);
					p.setStyle(Paint.Style.STROKE);
					p.setStrokeWidth(1.0F);
					p.setAlpha(255);
					p.setColor(ma30Color);
					canvas.save();
					if (overlayPaths[2] != null) {
						canvas.drawPath(overlayPaths[2], p);
						canvas.restore();
					}
				}
			}
		}
		Rect rect = panelRects[0];
		KNumber t = new KNumber();
		// The MA row is split into thirds, each label offset by a fifth of a third: a 720-pixel
		// row puts them at 48, 288 and 528. The values shown are the last bar's (totalCount - 1),
		// not the visible window's.
		int width = rect.width() * 1 / 3;
		int offsetX = width * 1 / 5;
		int height = rect.height() * 1 / 5;
		int bottom = rect.bottom;
		paint.setColor(ma5Color);
		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Paint.Align.LEFT);
		if (ma5Values != null) {
			canvas.save();
			canvas.drawText("MA5:" + t.setPacked(ma5Values[totalCount - 1]), width * 0 + offsetX, bottom - height - 2, paint);
			canvas.restore();
		} else {
			canvas.save();
			canvas.drawText("MA5:- -", width * 0 + offsetX, bottom - height - 2, paint);
			canvas.restore();
		}
		paint.setColor(ma10Color);
		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Paint.Align.LEFT);
		if (ma10Values != null) {
			canvas.save();
			canvas.drawText("MA10:" + t.setPacked(ma10Values[totalCount - 1]), width * 1 + offsetX, bottom - height - 2, paint);
			canvas.restore();
		} else {
			canvas.save();
			canvas.drawText("MA10:- -", width * 1 + offsetX, bottom - height - 2, paint);
			canvas.restore();
		}
		paint.setColor(ma30Color);
		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Paint.Align.LEFT);
		if (ma30Values != null) {
			canvas.save();
			canvas.drawText("MA30:" + t.setPacked(ma30Values[totalCount - 1]), width * 2 + offsetX, bottom - height - 2, paint);
			canvas.restore();
		} else {
			canvas.save();
			canvas.drawText("MA30:- -", width * 2 + offsetX, bottom - height - 2, paint);
			canvas.restore();
		}
		// The button rectangles go into the static buttonRects that onTouchEvent hit-tests.
		buttonRects = KLineDrawUtils.getScrollButtonRects(panelRects[2]);
		KLineDrawUtils.drawScrollButtons(canvas, paint, buttonRects[0], buttonRects[1], new Bitmap[] {
			BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_scroll_left),
			BitmapFactory.decodeResource(getResources(), com.fennovik.android.phone.R.drawable.kline_scroll_right)
		});
		// Each case below calls computeIndicators again for the current indicatorType before
		// drawing; case 0 also reloads the volume scale first.
		computeIndicators();
		switch (indicatorType) {
		case 0: {
			loadVisibleData(startIndex);
			computeIndicators();
			Rect volumeRect = panelRects[5];
			int start = startIndex;
			KNumber volumeScale = mVolScale;
			drawVolumeBars(canvas, volumeRect, start);
			if (volumePaths != null) {
				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				canvas.save();
				p.setColor(ma5Color);
				if (volumePaths[0] != null) {
					canvas.drawPath(volumePaths[0], p);
				}
				p.setColor(ma10Color);
				if (volumePaths[1] != null) {
					canvas.drawPath(volumePaths[1], p);
				}
				p.setColor(ma30Color);
				if (volumePaths[2] != null) {
					canvas.drawPath(volumePaths[2], p);
				}
				canvas.restore();
			}
			KLineDrawUtils.drawVolumeAxis(canvas, panelRects[4], volumes, startIndex);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 0);
			break;
		}
		case 1: {
			computeIndicators();
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma5Color);
			canvas.save();
			if (kdjPaths[0] != null) {
				canvas.drawPath(kdjPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma10Color);
			canvas.save();
			if (kdjPaths[1] != null) {
				canvas.drawPath(kdjPaths[1], p);
			}
			canvas.restore();
			p.setColor(ma30Color);
			canvas.save();
			if (kdjPaths[2] != null) {
				canvas.drawPath(kdjPaths[2], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			KNumber min = indicatorMin;
			int start = startIndex;
			KLineDrawUtils.drawIndicatorAxis(canvas, paint, axisRect, max, min);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 1);
			break;
		}
		case 2: {
			computeIndicators();
			drawMacd(canvas, paint);
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			KNumber min = indicatorMin;
			int start = startIndex;
			KLineDrawUtils.drawMacdAxis(canvas, paint, axisRect, max, min);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 2);
			break;
		}
		case 3: {
			computeIndicators();
			if (indicatorMain != null && indicatorMax != null && indicatorMin != null) {
				// DMA paths are built here rather than in computeIndicators, against the padded
				// range and with skipZero set.
				dmaPaths[0] = buildLinePath(indicatorMain, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, true);
				dmaPaths[1] = buildLinePath(indicatorSignal, indicatorMax, indicatorMin, startIndex, visibleBarCount, panelRects[5], false, true);
			}
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma5Color);
			canvas.save();
			if (dmaPaths[0] != null) {
				canvas.drawPath(dmaPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma10Color);
			canvas.save();
			if (dmaPaths[0] != null) {
				canvas.drawPath(dmaPaths[1], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			KNumber min = indicatorMin;
			int start = startIndex;
			KLineDrawUtils.drawIndicatorAxis(canvas, paint, axisRect, max, min);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 3);
			break;
		}
		case 4: {
			computeIndicators();
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma10Color);
			canvas.save();
			if (wrPaths[0] != null) {
				canvas.drawPath(wrPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma30Color);
			canvas.save();
			if (wrPaths[1] != null) {
				canvas.drawPath(wrPaths[1], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			KNumber min = indicatorMin;
			int start = startIndex;
			KLineDrawUtils.drawIndicatorAxis(canvas, paint, axisRect, max, min);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 4);
			break;
		}
		case 5: {
			computeIndicators();
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma5Color);
			canvas.save();
			if (vrPaths[0] != null) {
				canvas.drawPath(vrPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma10Color);
			canvas.save();
			if (vrPaths[1] != null) {
				canvas.drawPath(vrPaths[1], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			KNumber min = indicatorMin;
			int start = startIndex;
			KLineDrawUtils.drawIndicatorAxis(canvas, paint, axisRect, max, min);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 5);
			break;
		}
		case 6: {
			computeIndicators();
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma5Color);
			canvas.save();
			if (obvPaths[0] != null) {
				canvas.drawPath(obvPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma10Color);
			canvas.save();
			if (obvPaths[1] != null) {
				canvas.drawPath(obvPaths[1], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			KNumber min = indicatorMin;
			int start = startIndex;
			KLineDrawUtils.drawIndicatorAxis(canvas, paint, axisRect, max, min);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 6);
			break;
		}
		case 7: {
			computeIndicators();
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma10Color);
			canvas.save();
			if (crPaths[0] != null) {
				canvas.drawPath(crPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma30Color);
			canvas.save();
			if (crPaths[1] != null) {
				canvas.drawPath(crPaths[1], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			int start = startIndex;
			// CR and BOLL pass only the maximum to the axis.
			KLineDrawUtils.drawSingleAxis(canvas, paint, axisRect, max);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 7);
			break;
		}
		case 8: {
			computeIndicators();
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(ma10Color);
			canvas.save();
			if (bollPaths[0] != null) {
				canvas.drawPath(bollPaths[0], p);
			}
			canvas.restore();
			p.setColor(ma30Color);
			canvas.save();
			if (bollPaths[1] != null) {
				canvas.drawPath(bollPaths[1], p);
			}
			canvas.restore();
			p.setColor(ma5Color);
			canvas.save();
			if (bollPaths[2] != null) {
				canvas.drawPath(bollPaths[2], p);
			}
			canvas.restore();
			Rect axisRect = panelRects[4];
			KNumber max = indicatorMax;
			int start = startIndex;
			KLineDrawUtils.drawSingleAxis(canvas, paint, axisRect, max);
			KLineDrawUtils.drawIndicatorTitle(canvas, panelRects[3], 8);
			break;
		}
		default:
			break;
		}
		if (showCrosshair) {
			// The crosshair x comes from KLineDrawUtils using the window start, selected bar and
			// bar width; the close line and the detail values are drawn only when selectedIndex
			// lies within the arrays.
			int x = KLineDrawUtils.getCrosshairX(startIndex, selectedIndex, panelRects[2], visibleBarCount, barWidth);
			if (closes != null && selectedIndex < closes.length) {
				int index = selectedIndex;
				int[] closeArr = closes;
				int count = dataCount;
				KLineDrawUtils.drawCrosshair(x, index, closeArr, priceMax, priceMin, panelRects[2], panelRects[5], canvas, paint, showCrosshair);
			}
			// touchRect is kept for onTouchEvent, where a tap inside it closes the crosshair.
			touchRect = new Rect(0, panelTopIndicator, detailWidth, panelTopIndicator + detailHeight);
			KLineDrawUtils.drawDetailFrame(canvas, touchRect, showCrosshair);
			if (dates != null && dates.length > selectedIndex) {
				Rect detailRect = touchRect;
				int index = selectedIndex;
				int[] dateArr = dates;
				int[] openArr = opens;
				int[] highArr = highs;
				int[] lowArr = lows;
				int[] closeArr = closes;
				int[] volumeArr = volumes;
				int[] changeArr = changeRates;
				int[] amountArr = amounts;
				int[] turnoverArr = turnoverRates;
				boolean crosshair = showCrosshair;
				KNumber base = basePrice;
				KLineDrawUtils.drawDetail(canvas, detailRect, index, dateArr, openArr, highArr, lowArr, closeArr, volumeArr, changeArr, amountArr, turnoverArr, prevCloseData);
			}
			Rect maRect = panelRects[0];
			int index = selectedIndex;
			int[] ma5Arr = ma5Values;
			int[] ma10Arr = ma10Values;
			int[] extraArr = extraMaValues;
			KLineDrawUtils.drawMaValues(canvas, maRect, index, ma5Arr, ma10Arr, ma30Values, showCrosshair);
		}
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect prevFocusedRect) {
		// Focus is only recorded.
		hasFocus = gainFocus;
		super.onFocusChanged(gainFocus, direction, prevFocusedRect);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The event is handled below unless a gesture detector is set and consumes it; it is also
		// handled below whenever klineData is null or the platform level is under 7.
		if ((sdkVersion = Integer.valueOf(Build.VERSION.SDK)) < 7 || klineData == null || gestureDetector == null || !gestureDetector.onTouchEvent(event)) {
			// Pinch detection: the integer part of the touch size is split into the bits above 12
			// and the low 12 bits, each scaled by screen width or height over 4095, and half the
			// diagonal becomes a spread distance. A change of more than 3 pixels from the previous
			// event, with size above 1, zooms: a shrinking spread calls adjustZoom(true), which
			// raises zoomLevel.
			float touchSize = event.getSize();
			int sizeInt = (int) touchSize;
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			float touchX = event.getX();
			float touchY = event.getY();
			float spanX = (sizeInt >> 12) * metrics.widthPixels / 4095.0F;
			float spanY = (sizeInt & 0xfff) * metrics.heightPixels / 4095.0F;
			float dist = (float) Math.sqrt(spanY * spanY + spanX * spanX) / 2.0F;
			int distDelta = (int) (dist - lastDistance);
			if (lastDistance > 0.0F && touchSize > 1.0F && Math.abs(distDelta) > 3) {
				adjustZoom(dist < lastDistance);
				lastDistance = dist;
				invalidate();
			} else {
				lastDistance = dist;
				// Bar under the finger = visibleBarCount * offset within panel 2 / its width +
				// startIndex, clamped to the data. With 60 bars over 480 pixels and startIndex
				// 140, a touch 241 pixels in gives 30 + 140 = 170.
				float fracIndex = visibleBarCount * (touchX - panelRects[2].left - 1.0F) / panelRects[2].width() + startIndex;
				if (fracIndex >= dataCount) {
					fracIndex = dataCount - 1;
				}
				if (fracIndex < 0.0F) {
					fracIndex = 0.0F;
				}
				selectedIndex = (int) fracIndex;
				lastSelectedIndex = scrollOffset;
				// A new press resets the spread so the next event cannot zoom, and records where
				// the press began.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					lastDistance = 0.0F;
					touchDownX = touchX;
					touchDownY = touchY;
					touchDownIndex = (int) fracIndex;
					lastSelectedIndex = scrollOffset;
					touchMoved = false;
				}
				// Hit testing needs the panels and scroll buttons from an onDraw that had data;
				// before that, touches only update the selection fields above.
				if (panelRects[0] != null && panelRects[1] != null && panelRects[2] != null && panelRects[3] != null && panelRects[4] != null && panelRects[5] != null
						&& buttonRects[0] != null && buttonRects[1] != null) {
					int x = (int) touchX;
					int y = (int) touchY;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						// A new press cancels the reset task posted by the last release.
						removeCallbacks(mResetTouchTask);
						leftButtonPressed = buttonRects[0].contains(x, y);
						rightButtonPressed = buttonRects[1].contains(x, y);
						// A press in the candle area, away from the scroll buttons, shows the
						// crosshair on that bar.
						if (panelRects[2].contains(x, y) && !buttonRects[0].contains(x, y)
								&& !panelRects[3].contains(x, y) && !panelRects[4].contains(x, y)
								&& !panelRects[5].contains(x, y) && !buttonRects[1].contains(x, y)) {
							showCrosshair = true;
							selectedIndex = (int) fracIndex;
							invalidate();
							break;
						}
						// Java groups this as (outside panels 0, 1, 3, 4 and 5) or crosshair
						// hidden; otherwise a press elsewhere just hides the crosshair.
						if (!panelRects[0].contains(x, y) && !panelRects[3].contains(x, y)
								&& !panelRects[4].contains(x, y) && !panelRects[5].contains(x, y)
								&& !panelRects[1].contains(x, y) || !showCrosshair) {
							// A tap inside the last detail box closes the crosshair.
							if (touchRect != null && touchRect.contains(x, y)) {
								showCrosshair = false;
								detailTouched = true;
								invalidate();
								break;
							}
							// Scrolling left needs room before startIndex; the task is posted to
							// both the view and handler queues, and ACTION_UP removes it from
							// both.
							if (leftButtonPressed && startIndex > 0) {
								showCrosshair = false;
								if (!showCrosshair) {
									invalidate();
								}
								post(mScrollToLeftTask = new ScrollLeftTask(this));
								handler.postDelayed(mScrollToLeftTask, 20L);
								break;
							}
							if (rightButtonPressed) {
								showCrosshair = false;
								if (!showCrosshair) {
									invalidate();
								}
								// Scrolling right starts only while the window does not already
								// end at the last bar.
								if (startIndex < dataCount - visibleBarCount) {
									post(mScrollToRightTask = new ScrollRightTask(this));
									handler.postDelayed(mScrollToRightTask, 20L);
								}
								break;
							}
							// A tap on the indicator plot moves to the next entry of
							// indicatorCycleTypes, wrapping after the last.
							if (panelRects[5].contains(x, y)) {
								indicatorTouched = true;
								if (indicatorTouched) {
									indicatorCycleIndex++;
									if (indicatorCycleIndex >= indicatorCycleTypes.length) {
										indicatorCycleIndex = 0;
									}
									indicatorType = indicatorCycleTypes[indicatorCycleIndex];
								}
								invalidate();
								break;
							}
							// The dialog lists indicatorShortNames; types 5 and 6 become positions
							// 4 and 5 to preselect the current entry, other types pass through
							// unchanged.
							if (indicatorButtonRect != null && indicatorButtonRect.contains(x, y)) {
								Context dialogContext = context;
								int checkedItem = indicatorType;
								// the dialog lists only the cycled indicators
								if (checkedItem == 5) {
									checkedItem = 4;
								} else if (checkedItem == 6) {
									checkedItem = 5;
								}
								new AlertDialog.Builder(dialogContext).setTitle("选择指标")
										.setSingleChoiceItems(indicatorShortNames, checkedItem, new IndicatorChoiceListener(this))
										.setPositiveButton("确认", new ConfirmDialogListener(this)).show();
								invalidate();
								break;
							}
							// Each period cell hides the crosshair, selects its periodTypes entry
							// and mirrors index and code into KLineDrawUtils; the day, week and
							// month cells use entries 4, 5 and 6, the minute cells entries 0 to 3.
							if (dayRect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[4], 0);
								KLineDrawUtils.setPeriodIndex(0);
								KLineDrawUtils.setPeriodType(periodTypes[4]);
								invalidate();
								break;
							}
							if (weekRect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[5], 1);
								KLineDrawUtils.setPeriodIndex(1);
								KLineDrawUtils.setPeriodType(periodTypes[5]);
								invalidate();
								break;
							}
							if (monthRect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[6], 2);
								KLineDrawUtils.setPeriodIndex(2);
								KLineDrawUtils.setPeriodType(periodTypes[6]);
								invalidate();
								break;
							}
							if (min5Rect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[0], 3);
								KLineDrawUtils.setPeriodIndex(3);
								KLineDrawUtils.setPeriodType(periodTypes[0]);
								invalidate();
								break;
							}
							if (min15Rect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[1], 4);
								KLineDrawUtils.setPeriodIndex(4);
								KLineDrawUtils.setPeriodType(periodTypes[1]);
								invalidate();
								break;
							}
							if (min30Rect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[2], 5);
								KLineDrawUtils.setPeriodIndex(5);
								KLineDrawUtils.setPeriodType(periodTypes[2]);
								invalidate();
								break;
							}
							if (min60Rect.contains(x, y)) {
								showCrosshair = false;
								selectPeriod(periodTypes[3], 6);
								KLineDrawUtils.setPeriodIndex(6);
								KLineDrawUtils.setPeriodType(periodTypes[3]);
								invalidate();
							}
							break;
						}
						showCrosshair = false;
						invalidate();
						break;
					}
					case MotionEvent.ACTION_UP: {
						// Release stops scrolling: it clears the flags loadPriceData steps on,
						// removes the scroll tasks from both queues and schedules ResetTouchTask
						// five seconds later.
						leftButtonPressed = false;
						rightButtonPressed = false;
						scrolledRight = false;
						scrolledLeft = false;
						handler.removeCallbacks(mScrollToLeftTask);
						removeCallbacks(mScrollToLeftTask);
						handler.removeCallbacks(mScrollToRightTask);
						removeCallbacks(mScrollToRightTask);
						postDelayed(mResetTouchTask = new ResetTouchTask(this), 5000L);
						invalidate();
						break;
					}
					case MotionEvent.ACTION_MOVE:
						// Dragging inside the candle area, away from the scroll buttons and period
						// cells, moves the crosshair and stops any scrolling; a drag elsewhere
						// hides it.
						if (panelRects[2].contains(x, y) && !buttonRects[0].contains(x, y)
								&& !buttonRects[1].contains(x, y) && !dayRect.contains(x, y)
								&& !monthRect.contains(x, y) && !min60Rect.contains(x, y)
								&& !min5Rect.contains(x, y) && !min30Rect.contains(x, y)
								&& !weekRect.contains(x, y) && !min15Rect.contains(x, y)) {
							showCrosshair = true;
							scrolledRight = false;
							scrolledLeft = false;
							removeCallbacks(mScrollToLeftTask);
							handler.removeCallbacks(mScrollToLeftTask);
							removeCallbacks(mScrollToRightTask);
							handler.removeCallbacks(mScrollToRightTask);
							selectedIndex = (int) fracIndex;
						} else {
							showCrosshair = false;
						}
						invalidate();
						break;
					default:
						break;
					}
				}
			}
		}
		// Every event is consumed, so the view keeps receiving the moves and release of each
		// gesture.
		return true;
	}
}
