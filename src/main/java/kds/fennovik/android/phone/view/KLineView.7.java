package kds.fennovik.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import common.mobile.base.log.LogUtil;
import kds.szkingdom.android.phone.util.DensityUtil2;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;
import kds.fennovik.android.phone.util.KCustomlineUtils;

public class KLineView extends View {

	@SuppressLint("NewApi")
	public KLineView(Context context, AttributeSet attrs, int klineType) {
		super(context, attrs);
		mOrientation = klineType;

		// Orientation type 0 uses a 6dp bar width. Any other type uses an 11sp bar width.
		if(klineType == 0){
			kLineWidth = DensityUtil2.dpToPx(6);
		}else{
			kLineWidth = DensityUtil2.spToPx(11);
		}

		this.context = context;
		applySkinColors();

		version = Integer.valueOf(Build.VERSION.SDK);
		// The gesture detector and ZoomTouchView are created only on SDK level 7 or above. On
		// older levels both stay null.
		if (version >= 7) {
			mGestureDetector = new GestureDetector(context, new GestureHandler());
			mMySurfaceView = new ZoomTouchView(getContext());
			mMySurfaceView.invalidate();
		}

		// 初始化画笔
		techPaint = new Paint();
		CornerPathEffect shapePathEffect = new CornerPathEffect(2.f);
		// 抗锯齿绘制
		techPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		techPaint.setAntiAlias(true);
		techPaint.setFilterBitmap(true);
		// 设置画笔的样式，为FILL，FILL_OR_STROKE，或STROKE
		techPaint.setStyle(Paint.Style.STROKE);
		// 设置画笔的宽度
		techPaint.setStrokeWidth(1.5f);
		// 设置透明度,0~255:255为完全不透明
		techPaint.setAlpha(255);
		techPaint.setPathEffect(shapePathEffect);
	}

	public Path[] techPaths;
	public Path[] techVRPaths;
	public Path[] techVolPaths;
	public Path[] techKDJPaths;
	public Path[] techOBVPaths;
	public Path[] techCRPaths;
	public Path[] techDMAPaths;
	public Path[] techBOLLPaths;
	public Path[] techRSIPaths;

	/** 是否支持支持滑屏查看多页的开关 */
	public boolean isSupportKLineViewHistory = Res.getBoolean(R.bool.kds_hq_kline_Landscape_is_support_history);

	public int m_chartType = 1;

	public HQKXProtocol kxProtocol;

	public Rect floatrRect;
	public Rect[] rects = new Rect[8];

	public KFloat startKFloat = new KFloat();
	public KFloat endKFloat = new KFloat();

	/** k 线类型, 默认选择竖屏线, */
	public int mOrientation = 0;

	public Context context;
	public int version;
	public GestureDetector mGestureDetector;
	public ZoomTouchView mMySurfaceView;
	// 画笔
	public Paint techPaint;

	// 均线颜色
	public int MA5Color = -1;
	public int MA10Color = -1;
	public int MA30Color = -1;
	public int[] colorBoxes;

	// 初始1页的K线数据个数
	public int defaultKlineCount = 65;
	public int kLineWidth = 8;
	public int lineGap = 2;
	public int off = 0;
	public int beginMLine;

	/** 多个均线 */
	public Path[] maPaths = null;
	public static final int[] lineType;
	public KFloat maxPrice = null;
	public KFloat minPrice = null;
	/**
	 * 取值数据开始位置，方左边向右滑动绘制——屏幕中第一个绘制的的点;
	 * <p>
	 * 换数据时总要更新为0开始
	 */
	public int startIndex = 0;
	/**
	 * 取值数据结束位置，方左边向右滑动绘制——屏幕中最后一个绘制的的点
	 * <p>
	 * 换数据时总要更新为0开始
	 */
	public int mEndIndex = 0;
	/** 取出的日期数据 */
	public int[] nDate_s = null;
	/** 取出的时间数据 */
	public int[] nTime_s = null;
	/** 取出的昨收数据 */
	public int[] YClose_s = null;
	/** 取出的开盘万元数据 */
	public int[] nOpen_s = null;
	/** 取出的最高成交数据 */
	public int[] nZgcj_s = null;
	/** 取出的最低成交数据 */
	public int[] nZdcj_s = null;
	/** 取出的收盘数据 */
	public int[] nClose_s = null;
	public int[] nCjss_s;

	public int wCount = 0;
	/** 幅值，带正负，如已经计算好的29.5或-29.5 */
	public int[] nZdf_s = null;
	/** 取出的成交额数据 */
	public int[] nCjje_s = null;
	/** 当前十字线选中数据下标 */
	public int m_nCursorIndex = -1;
	/** 是否画十字线 */
	public boolean m_needPaintCursor = false;
	// 点击事件中的实时位置，分别为x,y坐标，以控制十字线的移动
	public float currentEventX = 0.0f;
	public float currentEventY = 0.0f;
	public float[] mCursorPointX;
	public String mLeftTime;
	public String mRightTime;
	public String mMaxZf;
	public String mMinZf;
	public KFloat kfZrsp;
	/** 历史成交汇总结构体 */
	public int[] nPhze_s = null;
	public int[] nPhzl_s = null;

	public boolean zoomFlag = false;
	public boolean isTwoPoint = false;

	/** 清空K线数据 */
	public void clearData() {
		kxProtocol = null;
		startKFloat = null;
		endKFloat = null;
		startKFloat = new KFloat();
		endKFloat = new KFloat();
		maxPrice = null;
		minPrice = null;
		startIndex = 0;
		nTime_s = null;
		YClose_s = null;
		nOpen_s = null;
		nZgcj_s = null;
		nZdcj_s = null;
		nClose_s = null;
		wCount = 0;
		nZdf_s = null;
		nCjje_s = null;
		kfZrsp = null;
		nYClose_s = null;

		this.dataLength = 0;
		techVRPaths = null;
		techVolPaths = null;
		techKDJPaths = null;
		techOBVPaths = null;

		techCRPaths = null;
		techDMAPaths = null;
		techWRPaths = null;
		techBOLLPaths = null;

		techRSIPaths = null;

		maPaths = null;

		techPaths = null;

		m_nCursorIndex = -1;
		nPhze_s = null;
		nPhzl_s = null;
		invalidate();
	}

	/** 均线计算的累加值 */
	public KFloat MA;

	public final void drawTechCR(Canvas canvas) {

		// MA3
		techPaint.setColor(MA30Color);
		canvas.save();
		if (techCRPaths != null && techCRPaths[0] != null) {
			canvas.drawPath(techCRPaths[0], techPaint);
		}
		canvas.restore();

		// MA2
		techPaint.setColor(MA10Color);
		canvas.save();
		if (techCRPaths != null && techCRPaths[1] != null) {
			canvas.drawPath(techCRPaths[1], techPaint);
		}
		canvas.restore();
		// MA1
		techPaint.setColor(MA5Color);
		canvas.save();
		if (techCRPaths != null && techCRPaths[2] != null) {
			canvas.drawPath(techCRPaths[2], techPaint);
		}
		canvas.restore();
	}

	/**
	 * 计算以endIndex结尾的nDays日均值，数据不足nDays时按已有个数计算
	 * 
	 * @param btm
	 * @param endIndex
	 * @param nDays
	 * @return
	 */
	public float computeMovingAverage(int[] btm, int endIndex, int nDays) {
		// This is a trailing mean of btm over up to nDays entries ending at endIndex. If the data
		// runs out at index 0, it divides by the count actually summed. For example, values 10,
		// 20, 30 with endIndex=1 and nDays=5 give (20+10)/2 = 15.
		KFloat fZero = new KFloat();
		if (btm == null) {
			return 0;
		}
		float fOut = 0;
		int nCount = 0;
		int nEndIndex = endIndex;
		// The MA field is reused as the accumulator across calls. It is reinitialised to 0 here,
		// so no sum carries over from one call to the next.
		if (MA == null) {
			this.MA = new KFloat();
		}
		this.MA.init(0);
		while (nEndIndex >= 0) {
			KFloatUtils.add(MA, fZero.init(btm[nEndIndex]));
			nCount++;
			if (nCount == nDays || nEndIndex == 0) {
				fOut = MA.toFloat() / (nEndIndex == 0 ? nCount : nDays);
				break;
			}
			nEndIndex--;
		}
		return fOut;
	}

	/** 绘制十字线 */
	public final void drawCursor(Canvas canvas) {
		// The cursor is drawn only when x positions exist. A negative cursor index is clamped to
		// 0.
		if (mCursorPointX == null || mCursorPointX.length <= 0)
			return;

		if (m_nCursorIndex < 0) {
			m_nCursorIndex = 0;
		}

		float cursorPointX = mCursorPointX[m_nCursorIndex];

		if (nClose_s != null && (m_nCursorIndex < nClose_s.length)) {
			if (nTime_s != null && (nTime_s.length > m_nCursorIndex)) {
				updateCursorInfo(floatrRect, m_nCursorIndex, nDate_s, nTime_s, nOpen_s, nZgcj_s, nZdcj_s,
						nClose_s, nCjss_s, nCjje_s, nZdf_s, m_needPaintCursor, kfZrsp, nYClose_s,
						getKlineType(), kxProtocol.resp_wType, nPhze_s, nPhzl_s);
			}
			// 日期
			KFloat kfClose = new KFloat();
			String tmpDate = KCustomlineUtils.formatDate(nDate_s[m_nCursorIndex], nTime_s[m_nCursorIndex],
					getKlineType());
			// The reference price passed in is the open at startIndex, the first visible bar, not
			// the open at the cursor's bar.
			KCustomlineUtils.drawCrossLine(canvas, cursorPointX, kfClose.init(nOpen_s[startIndex]), m_nCursorIndex,
					nClose_s, dataLength, maxPrice, minPrice, rects[2], rects[5], currentEventX, currentEventY,
					m_needPaintCursor, tmpDate, context, mLeftTime, mRightTime, mMaxZf, mMinZf);
		}

	}

	public long oldX = 0;
	public long oldY = 0;

	/**
	 * 画单个蜡烛杆。
	 * 
	 * @param x 左边横坐标
	 * @param top 开盘价纵坐标
	 * @param y 收盘价纵坐标
	 * @param rstmax 最高价纵坐标
	 * @param rstmix 最低价纵坐标
	 */
	public final void drawCandle(Canvas canvas, long x, long top, long y, long rstmax, long rstmix, int width, int i) {
		// Candle colour comes from colorBoxes[1 + compare(close, open)], so colorBoxes needs at
		// least three entries for the -1, 0 and +1 cases. startKFloat and endKFloat are
		// overwritten here as scratch values.
		int mid = width / 2;
		Paint paint = new Paint();
		KFloat kFloatClose = startKFloat.init(nClose_s[i]);
		KFloat kFloatOpen = endKFloat.init(nOpen_s[i]);
		int KFlue = KFloat.compare(kFloatClose, kFloatOpen);

		paint.setColor(colorBoxes[1 + KFlue]);
		paint.setStrokeWidth(1.5f);
		canvas.save();
		// lineType maps m_chartType to a style. 0 and 1 draw candles, 2 draws a bar with open and
		// close ticks, and anything else draws a close-price polyline joined to the previous
		// oldX/oldY.
		switch (lineType[m_chartType]) {
		case 2: {// 美国线
			canvas.save();
			canvas.drawLine(x, top, x + mid, top, paint);
			canvas.drawLine(x + mid, y, x + width, y, paint);
			canvas.restore();

			if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nZdcj_s[i])) > 0) {
				paint.setStyle(Paint.Style.FILL);
				canvas.save();
				canvas.drawLine(x + mid, rstmax, x + mid, rstmix, paint);
				canvas.restore();
			}
			break;
		}
		case 0:
		case 1:
			// A falling bar (close below open) is always filled. A rising bar is filled or
			// outlined according to the hq_k_yang_xian_is_fill resource. The wicks are drawn only
			// when the high or low lies beyond the body.
			if (KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
				// 实心
				paint.setStyle(Paint.Style.FILL);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				canvas.save();

				canvas.drawRect(x, top, x + width, y, paint);

				canvas.restore();

				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, rstmax, x + mid, top, paint);
					canvas.restore();
				}
				if (KFloat.compare(startKFloat.init(nZdcj_s[i]), endKFloat.init(nClose_s[i])) < 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, rstmix, x + mid, y, paint);
					canvas.restore();
				}
			} else if (KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
				if (Res.getBoolean(R.bool.hq_k_yang_xian_is_fill)) {
					paint.setStyle(Paint.Style.FILL);
				} else {
					paint.setStyle(Paint.Style.STROKE);
				}
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				canvas.save();
				// 画矩形的4个参数是左上右下角坐标值
				canvas.drawRect(x, y, x + width, top, paint);
				canvas.restore();

				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nClose_s[i])) > 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, rstmax, x + mid, y, paint);
					canvas.restore();
				}
				if (KFloat.compare(startKFloat.init(nZdcj_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawLine(x + mid, top, x + mid, rstmix, paint);
					canvas.restore();
				}
			} else {
				// 画一字型
				paint.setStyle(Paint.Style.FILL);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setColor(colorBoxes[1]);
				canvas.save();
				canvas.drawLine(x, top, x + width, top, paint);
				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nZdcj_s[i])) > 0) {
					canvas.save();
					canvas.drawLine(x + mid, rstmax, x + mid, rstmix, paint);
					canvas.restore();
				}
				canvas.restore();
			}
			this.oldX = x;
			this.oldY = y;
			break;
		default:
			// 收盘价折线
			if (i > 0) {
				paint.setStyle(Paint.Style.FILL);
				canvas.save();
				canvas.drawLine(oldX, oldY, x, y, paint);
				canvas.restore();
			}
			this.oldX = x;
			this.oldY = y;
			break;
		}
	}

	/** 右边索引移动offset根并限制在最后一根之内 */
	public final void toLeftMoveKline(int offset) {
		// mEndIndex is clamped to at most wCount-1, but there is no lower bound here, so a
		// negative offset can push it below zero.
		mEndIndex += offset;
		if (mEndIndex > wCount - 1) {
			mEndIndex = wCount - 1;
		}
		LogUtil.log("K\u7ebf\u8c03\u8bd5", "======= toLeftMoveKline \u53f3\u8fb9\u7d22\u5f15 mEndIndex = " + mEndIndex);
		refreshKline();
	}

	/** 以endIndex结尾的nDays日成交量均值，数据不足nDays时按已有个数计算 */
	public final int computeVolumeAverage(int endIndex, int nDays) {
		KFloat sum = new KFloat();
		KFloat value = new KFloat();
		sum.init(0);
		int nCount = 0;
		int nEndIndex = endIndex;
		while (nEndIndex >= 0) {
			KFloatUtils.add(sum, value.init(nCjss_s[nEndIndex]), sum);
			nCount++;
			if (nCount == nDays) {
				KFloatUtils.div(sum, nDays);
				return sum.float2int();
			}
			if (nEndIndex == 0) {
				KFloatUtils.div(sum, nCount);
				return sum.float2int();
			}
			nEndIndex--;
		}
		return 0;
	}

	public final int m_nEMA12Days = 12;
	public final int m_nEMA26Days = 26;
	public final int m_nDIFDays = 9;
	public KFloat m_maxTech = new KFloat();
	public KFloat m_minTech = new KFloat();

	public final void drawKDJ(Canvas canvas) {

		// 画MA3
		techPaint.setColor(MA5Color);
		canvas.save();
		if (techKDJPaths == null) {
			return;
		}
		if (techKDJPaths[0] != null) {
			canvas.drawPath(techKDJPaths[0], techPaint);
		}
		canvas.restore();

		// 画MA2
		techPaint.setColor(MA10Color);
		canvas.save();
		if (techKDJPaths != null && techKDJPaths[1] != null) {
			canvas.drawPath(techKDJPaths[1], techPaint);
		}
		canvas.restore();
		// 画MA1
		techPaint.setColor(MA30Color);
		canvas.save();
		if (techKDJPaths != null && techKDJPaths[2] != null) {
			canvas.drawPath(techKDJPaths[2], techPaint);
		}
		canvas.restore();

	}

	public KFloat fK = new KFloat();
	public KFloat fD = new KFloat();
	public KFloat fJ = new KFloat();

	public final int mode3K2D = 1;

	public final int mode3D2K = 2;
	public final int m_nRSVDays = 9, m_nKDays = 3, m_nDDays = 3, m_nJ = mode3K2D;

	public Path[] techWRPaths;

	/** RSI最大值之和 */
	public float maxValue = 0f;
	/** RSI绝对值之和 */
	public float minValue = 0f;
	public KFloat SMAMAX_RSI6 = new KFloat();
	public KFloat SMAMAX_RSI12 = new KFloat();
	public KFloat SMAMAX_RSI24 = new KFloat();
	public KFloat SMAABS_RSI6 = new KFloat();
	public KFloat SMAABS_RSI12 = new KFloat();
	public KFloat SMAABS_RSI24 = new KFloat();

	public final int day6 = 6, day12 = 12, day24 = 24;

	public KFloat rsi6 = new KFloat();
	public KFloat rsi12 = new KFloat();
	public KFloat rsi24 = new KFloat();

	/** 昨收 */
	public int[] nYClose_s;
	public int dataLength = 0;

	/** Level1: 绘制一个组折现 */
	public final Path[] buildLinePaths(float[][] values, float maxPrice, float minPrice, int startIndex, int totalCount,
			Rect borderRect, boolean bMidLine, boolean skipZero) {

		// Builds one Path per row of values, walking from mEndIndex back to startIndex so the
		// rightmost bar is placed first. Returns null when maxPrice equals minPrice, so callers
		// must handle a null array.
		final Path paths[] = new Path[values.length];
		final boolean startLine[] = new boolean[paths.length];

		for (int i = 0; i < paths.length; i++) {
			paths[i] = new Path();
		}
		for (int i = 0; i < startLine.length; i++) {
			startLine[i] = false;
		}

		float aDelta = maxPrice - minPrice;
		if (aDelta == 0)
			return null;
		long lLineBottom = borderRect.bottom;

		int wKLineWidth = kLineWidth;
		int nLineInterval = wKLineWidth + lineGap;
		int wStartPos = 0;
		for (int aIndex = mEndIndex; aIndex >= startIndex;) {
			// 上一根已画到左边界以内时停止
			if (wStartPos > 0 && wStartPos < (nLineInterval + borderRect.left)) {
				break;
			}

			int i = mEndIndex - aIndex;
			// The x position of bar i (counted from the right) is right -
			// (i+1)*(kLineWidth+lineGap) + kLineWidth/2. For example, with right=600, width 8 and
			// gap 2, the newest bar centres at 594 and the next one at 584.
			wStartPos = borderRect.right - (i + 1) * nLineInterval + wKLineWidth / 2;
			// When all bars fit on one page, the whole series is shifted left by the unused width,
			// so the oldest bar starts at the left edge rather than the newest sitting at the
			// right.
			if (wCount <= defaultKlineCount) {
				wStartPos -= (borderRect.width() - (mEndIndex + 1) * nLineInterval);
			}

			for (int curveIndex = 0; curveIndex < paths.length; curveIndex++) {

				final float values2[] = values[curveIndex];
				if (values2 == null)
					continue;

				if (aIndex >= values2.length)
					continue;
				final float aDeltaValue = values2[aIndex] - minPrice;
				final float rst;
				if (bMidLine == true) {
					rst = beginMLine - (beginMLine - borderRect.top) * aDeltaValue / aDelta;
				} else {
					rst = lLineBottom - borderRect.height() * aDeltaValue / aDelta;
				}

				// A curve keeps extending only while it has started and the value stays within
				// [minPrice, maxPrice]. An out-of-range point neither extends nor restarts the
				// path; it is skipped.
				if (startLine[curveIndex] == true && aDeltaValue >= 0 && aDelta >= aDeltaValue) {

					// The off/2 shift applies only on the first page with history scrolling on and
					// no cursor shown, so the lines stay aligned with the candles drawn under the
					// same condition.
					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].lineTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].lineTo(wStartPos, rst);
				} else if (startLine[curveIndex] == false) {
					// A curve starts only on a value strictly above minPrice and at most maxPrice.
					// With skipZero set, zero values never start it. reset() discards any earlier
					// moveTo from points that failed this test.
					startLine[curveIndex] = values2[aIndex] > minPrice ? true : false;
					startLine[curveIndex] &= values2[aIndex] <= maxPrice;
					if (skipZero && values2[aIndex] == 0) {
						startLine[curveIndex] = false;
					}
					paths[curveIndex].reset();

					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].moveTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].moveTo(wStartPos, rst);
				}

			}
			aIndex--;
		}
		return paths;
	}

	/**
	 * This is the KFloat version of the float overload above, with the same layout and start
	 * rules. Differences are taken through singleSub and compared by nValue, and the pixel math is
	 * integer division.
	 */
	public final Path[] buildLinePaths(int[][] values, KFloat maxPrice, KFloat minPrice, int startIndex, int totalCount,
			Rect borderRect, boolean bMidLine, boolean skipZero) {

		final Path paths[] = new Path[values.length];
		final boolean startLine[] = new boolean[paths.length];

		for (int i = 0; i < paths.length; i++) {
			paths[i] = new Path();
		}
		for (int i = 0; i < startLine.length; i++) {
			startLine[i] = false;
		}

		KFloat subKFloat = new KFloat();
		KFloat valueKFloat = new KFloat();
		int aDelta = subKFloat.singleSub(maxPrice, minPrice).nValue;
		if (aDelta == 0)
			return null;
		long lLineBottom = borderRect.bottom;

		int wKLineWidth = kLineWidth;
		int nLineInterval = wKLineWidth + lineGap;
		int wStartPos = 0;
		for (int aIndex = mEndIndex; aIndex >= startIndex;) {
			// 上一根已画到左边界以内时停止
			if (wStartPos > 0 && wStartPos < (nLineInterval + borderRect.left)) {
				break;
			}

			int i = mEndIndex - aIndex;
			wStartPos = borderRect.right - (i + 1) * nLineInterval + wKLineWidth / 2;
			if (wCount <= defaultKlineCount) {
				wStartPos -= (borderRect.width() - (mEndIndex + 1) * nLineInterval);
			}

			for (int curveIndex = 0; curveIndex < paths.length; curveIndex++) {

				final int values2[] = values[curveIndex];
				if (values2 == null)
					continue;

				if (aIndex >= values2.length)
					continue;
				// valueKFloat is still holding values2[aIndex] after this call, and the start test
				// below reads its nValue, so the order of these steps matters.
				long aDeltaValue = subKFloat.singleSub(valueKFloat.init(values2[aIndex]), minPrice).nValue;
				final long rst;
				if (bMidLine == true) {
					rst = beginMLine - (beginMLine - borderRect.top) * aDeltaValue / aDelta;

				} else {
					rst = lLineBottom - borderRect.height() * aDeltaValue / aDelta;

				}

				if (startLine[curveIndex] == true && aDeltaValue >= 0
						&& aDelta >= aDeltaValue) {
					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].lineTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].lineTo(wStartPos, rst);
				} else if (startLine[curveIndex] == false) {
					startLine[curveIndex] = valueKFloat.nValue > minPrice.nValue;
					startLine[curveIndex] &= valueKFloat.nValue <= maxPrice.nValue;
					if (skipZero && values2[aIndex] == 0) {
						startLine[curveIndex] = false;
					}
					paths[curveIndex].reset();

					if (isSupportKLineViewHistory && 0 == startIndex && !m_needPaintCursor)
						paths[curveIndex].moveTo(wStartPos + off / 2, rst);
					else
						paths[curveIndex].moveTo(wStartPos, rst);

				}

			}

			aIndex--;
		}
		return paths;
	}
}
