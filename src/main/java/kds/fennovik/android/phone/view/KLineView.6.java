package kds.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import core.common.base.util.IntArrayUtil;
import common.mobile.base.log.LogUtil;
import kds.szkingdom.android.phone.util.DensityUtil2;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import kds.szkingdom.android.phone.util.DensityUtil;

public class KLineView extends View {
	public static final int kline_wide_priceDataText;
	public KFloat DVS;
	public int[] MACDLines;// MACD线
	public KFloat PVS;
	public KFloat UVS;
	public KFloat VR;
	public KFloat dH;
	public KFloat dL;
	public KFloat dR;
	public float[][] mMALine;
	public int[] maLines_one;
	public KFloat maxVol;
	public KFloat min;
	public int[] nCjss_s;// K线_交易数量
	// 技术3 MACD,...
	public float[] nFloatTech3;
	public int[] nKTech1_s;// 技术1_A线
	public int[] nKTech4_s;// 技术4_C线
	public int[] nKTech5_s;// 技术5_D线
	public Rect[] rects = new Rect[8];
	public KFloat startKFloat = new KFloat();
	public KFloat endKFloat = new KFloat();
	public int MA5Color = -1;
	public int MA10Color = -1;
	public int MA30Color = -1;
	public int MA40Color = -1;
	public int MA60Color = -1;
	public boolean isShowMA = false;
	public boolean isAddMAWide = false;
	public int defaultKlineCount = 65;
	// 默认K线宽度
	public int kLineWidth = 8;
	// 默认K线间距
	public int lineGap = 2;
	public int[] maDays = { 10, 5, 20, 30, 60 };
	public KFloat maxPrice = null;
	public KFloat minPrice = null;
	public int startIndex = 0;
	public int mEndIndex = 0;
	public int[] nTime_s = null;// K线_日期
	public int[] nZgcj_s = null;// K线_最高成交价
	public int[] nZdcj_s = null;// K线_最低成交价
	public int[] nClose_s = null;// K线_收盘价
	public int wCount = 0;
	public int m_nCursorIndex = -1;
	public KFloat fEMA12 = new KFloat();
	public KFloat fEMA26 = new KFloat();
	public KFloat fDIF = new KFloat();
	public KFloat fDEA = new KFloat();
	public float[] fElement = new float[4];
	public KFloat m_maxTech;
	public KFloat m_minTech;
	public float maxValue;
	public float minValue;
	// 是否加成两个点(左右两边)
	public boolean isTwoPoint;
	public Context context;

	// 保存技术4、技术5线在 index 处的值, 并在 [start, end] 区间内更新技术指标的最大最小值
	public final void setTechPairValue(int value4, int value5, int index, int start, int end) {
		if (nKTech4_s == null) {
			nKTech4_s = new int[nKTech1_s.length];
			nKTech5_s = new int[nKTech1_s.length];
		}
		if (index < nKTech1_s.length) {
			if (index < nKTech4_s.length && index > 0) {
				nKTech4_s[index] = value4;
				nKTech5_s[index] = value5;
			}
		}
		if (index >= start && index <= end) {
			if (index == start) {
				m_minTech.init(value4);
				m_maxTech.init(value4);
			}
			if (index < nKTech4_s.length && m_minTech.float2int() > nKTech4_s[index]) {
				m_minTech.init(value4);
			}
			if (index < nKTech5_s.length && m_minTech.float2int() > nKTech5_s[index]) {
				m_minTech.init(value5);
			}
			if (index < nKTech4_s.length && m_maxTech.float2int() < nKTech4_s[index]) {
				m_maxTech.init(value4);
			}
			if (index < nKTech5_s.length && m_maxTech.float2int() < nKTech5_s[index]) {
				m_maxTech.init(value5);
			}
		}
	}

	/**
	 * The target must be non-empty. An empty source returns target unchanged.
	 */
	public final int[] copyLastValue(int[] target, int[] source) {
		if (source.length == 0) {
			return target;
		}
		target[target.length - 1] = source[source.length - 1];
		return target;
	}

	// 计算从 nBegin 向前 nMavalue 个数据的标准差
	public final int calcStdDev(int[] in, int nBegin, int nMavalue) {
		int j = 0;
		if (nBegin >= 0 && nBegin < wCount && nMavalue <= nBegin + 1) {
			int nMa = calcMa(in, nBegin, nMavalue);
			KFloat fAA = new KFloat();
			fAA.init(nMa);
			KFloat fSum = new KFloat(0);

			for (int i = nBegin; i >= 0; i--) {
				KFloat fChaValue = new KFloat(in[i]);
				KFloatUtils.sub(fChaValue, fAA);
				KFloatUtils.mul(fChaValue, fChaValue);
				KFloatUtils.add(fSum, fChaValue);

				j++;
				if (j == nMavalue) {
					// The sum is rescaled to 4 decimal digits before dividing, so the division by
					// (n - 1), the sample variance, keeps its precision.
					fSum = new KFloat(fSum.nValue
							* (int) Math.pow(10, 4 - fSum.nDigit), 4,
							fSum.nUnit);
					KFloatUtils.div(fSum, nMavalue - 1);
					break;
				}
			}
			double stdDev = Math.sqrt(fSum.toFloat());
			new KFloat();
			int nUnit = KFloat.getUnit(stdDev);
			// The result is a packed value with 2 decimal digits.
			return new KFloat().toNFloat(stdDev, 2, nUnit);
		}
		return 0;
	}

	public final void updateKLineLayout() {
		if (this.nTime_s != null) {
			if (isTwoPoint) {
				// With a fixed bar count, the width follows from the area. For example, 650 px /
				// 65 - 2 gives 8. It is clamped to at least 1 when the area is narrow. Otherwise a
				// fixed width decides how many bars fit.
				kLineWidth = ((rects[2].width()) / defaultKlineCount - lineGap);
				if (kLineWidth <= 0) {
					kLineWidth = 1;
				}
			} else {
				LogUtil.log("rects[2]  ", "2-rects[2] width   " + rects[2].width());
				defaultKlineCount = (rects[2].width()) / (kLineWidth + lineGap);
				LogUtil.log("rects[2]  ", "3-rects[2] width defaultKlineCount   " + defaultKlineCount);
			}
		}
		// When every bar fits, the window shows all data, and mEndIndex becomes -1 if wCount is 0.
		if (wCount <= defaultKlineCount) {
			startIndex = 0;
			mEndIndex = wCount - 1;
			LogUtil.log("K线调试", "======= init 右边索引 mEndIndex = " + mEndIndex);
		}

		updateStartIndex();
		if (nTime_s != null) {
			maxPrice = KlineUtils.getMax(startIndex, mEndIndex, nZgcj_s);
			minPrice = KlineUtils.getMin(startIndex, nZdcj_s);
		}
	}

	public final void calcMACD(int p) {
		// Number of bars that fit in the MACD area, leaving 2 px of border.
		int nStep = (rects[5].width() - 2) / (kLineWidth + lineGap);
		for (int i = 0; i <= p; i++) {
			if (i == 0) {
				// The first close seeds both EMAs, so DIF and DEA start at 0.
				fEMA12.init(nClose_s[0]);
				fEMA26.init(nClose_s[0]);
				fDIF.singleSub(fEMA12, fEMA26);
				fDEA.init(fDIF.nValue, fDIF.nDigit, fDIF.nUnit);
				fElement = calcSmoothedValues(nClose_s[0], nClose_s[0],
						fDIF.float2int(), fDEA.float2int(), 0);
			} else {
				fElement = calcSmoothedFloats(fElement[0], fElement[1],
						fElement[2], fElement[3], i);
			}
			updateTechExtremes(fElement[2], fElement[3],
					(fElement[2] - fElement[3]) * 2, i);
			MACDLines = buildLinePoints(nFloatTech3, maxValue, minValue,
					startIndex, nStep, rects[5]);
		}
	}

	public int calcVolumeRatio(int start, int end) {
		if (VR == null) {
			VR = new KFloat();
			UVS = new KFloat();
			DVS = new KFloat();
			PVS = new KFloat();
		}
		int[] closeValues = nClose_s;
		int[] volumeValues = nCjss_s;
		KFloat val = new KFloat();

		// With end < start, only bar end is added to the running totals. Otherwise the totals are
		// cleared and rebuilt. A bar's volume counts as up, down or flat by comparing its close
		// with the previous close. Bar 0 has no previous close and counts as flat.
		if (end < start) {
			startKFloat.init(IntArrayUtil.getValue(volumeValues, end, 0));

			if (end == 0) {
				KFloatUtils.add(PVS, startKFloat);
			} else {
				if (IntArrayUtil.getValue(closeValues, end, 0) >
					IntArrayUtil.getValue(closeValues, end - 1, 0)) {
					KFloatUtils.add(UVS, startKFloat);
				} else if (IntArrayUtil.getValue(closeValues, end, 0) <
						IntArrayUtil.getValue(closeValues, end - 1, 0)) {
					KFloatUtils.add(DVS, startKFloat);
				} else {
					KFloatUtils.add(PVS, startKFloat);
				}
			}
		} else {
			UVS.init(0);
			DVS.init(0);
			PVS.init(0);
			for (int i = end; i >= end - start + 1; i--) {
				startKFloat.init(IntArrayUtil.getValue(volumeValues, i, 0));
				if (IntArrayUtil.getValue(closeValues, i, 0) >
				IntArrayUtil.getValue(closeValues, i - 1, 0)) {
					KFloatUtils.add(UVS, startKFloat);
				} else if (IntArrayUtil.getValue(closeValues, i, 0) <
						IntArrayUtil.getValue(closeValues, i - 1, 0)) {
					KFloatUtils.add(DVS, startKFloat);
				} else {
					KFloatUtils.add(PVS, startKFloat);
				}
			}
		}

		//计算量比的值
		endKFloat.init(1, 4, 0);

		// Skipped, keeping the previous VR, unless the last volume loaded exceeds 1. VR = (up +
		// flat/2) * 100 / (down + flat/2). For example, up 300, down 100 and flat 200 give 400 *
		// 100 / 200 = 200.
		if (KFloatUtils.compare(startKFloat, endKFloat) > 0) {
			VR.init(UVS.nValue, UVS.nDigit, UVS.nUnit);
			startKFloat.init(PVS.nValue, PVS.nDigit, PVS.nUnit);

			KFloatUtils.div(startKFloat, 2);

			KFloatUtils.add(VR, startKFloat);
			KFloatUtils.mul(VR, 100);

			val.init(DVS.nValue, DVS.nDigit, DVS.nUnit);
			KFloatUtils.add(val, startKFloat);
			KFloatUtils.div(VR, val);
		}

		return VR.float2int();
	}

	public final void updateMaxVolume(int start) {
		// This local hides the field, so the maximum volume runs from start to the last bar, not
		// to the visible end.
		int mEndIndex = 0;
		if (nCjss_s == null) {
			mEndIndex = 0;
		} else {
			mEndIndex = nCjss_s.length - 1;
		}
		maxVol = KlineUtils.getMax(start, mEndIndex, nCjss_s);
	}

	/**
	 * Scans back len bars from start, or down to bar 0, for the highest high H and lowest low L,
	 * then returns (H - close[start]) * 100 / (H - L). For example, H 12, L 8 and close 10 give
	 * 50. A range below 1 returns 100 so it never divides by zero.
	 */
	public int calcRangeRatio(int start, int len) {
		int[] lowValues = nZdcj_s;
		int[] highValues = nZgcj_s;
		int[] closeValues = nClose_s;
		if (dH == null) {
			dH = new KFloat();
			dL = new KFloat();
			dR = new KFloat();
			min = new KFloat(1, 4, 0);
		}
		KFloat val = new KFloat();
		dH.init(0);
		dL.init(0);
		dR.init(0);

		int step = 0;
		for (int i = start; i >= 0; i--) {
			if (start == i) {
				dH.init(highValues[i]);
				dL.init(lowValues[i]);
			}

			val.init(highValues[i]);

			if (KFloatUtils.compare(val, dH) > 0) {
				dH.init(highValues[i]);
			}
			val.init(lowValues[i]);
			if (KFloatUtils.compare(val, dL) < 0) {
				dL.init(lowValues[i]);
			}
			step++;
			if (step == len || i == 0) {
				startKFloat.init(dH.nValue, dH.nDigit, dH.nUnit);
				endKFloat.init(dL.nValue, dL.nDigit, dL.nUnit);
				KFloatUtils.sub(startKFloat, endKFloat);
				if (KFloatUtils.compare(startKFloat, min) < 0) {
					dR.init(100);
				} else {
					dR.init(dH.nValue, dH.nDigit, dH.nUnit);
					val.init(closeValues[start]);
					KFloatUtils.sub(dR, val);
					KFloatUtils.mul(dR, 100);
					KFloatUtils.div(dR, startKFloat);
				}
				return dR.float2int();
			}
		}
		// Reached only when start is negative.
		return 0;
	}

	public final void refreshAll() {
		// Order matters: the layout sets startIndex, maxPrice and minPrice, which the later steps
		// read.
		updateKLineLayout();
		computeStepData(this.maxPrice, this.minPrice);
		updateMaDays();
		updateMaxVolume(startIndex);
		computeTechPaths();
	}

	public static float roundToDigits(float value, KFloat kFloat) {
		double dou = Math.pow(10, kFloat.nDigit);// 保留 kFloat.nDigit 位小数
		if (dou == 0) {
			return (float) Math.floor(value);
		} else {
			// Rounds half up to kFloat.nDigit decimals. For example, 12.345 with 2 digits gives
			// 12.35.
			return (float) (Math.round(((double) value) * dou) / dou);
		}
	}

	public final void drawMALabels(Canvas canvas, Rect rect) {
		// Both flags are reset on every draw, so only the first label drawn gets the "MA" prefix.
		isShowMA = false;
		isAddMAWide = false;
		Paint linePaint = new Paint();
		int py = (rect.height() * 1) / 3;
		int on_line = rect.bottom;
		float ll = DensityUtil2.toPx(5);
		float fw = DensityUtil2.toPx(15);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setAntiAlias(true);// 防止边缘的锯齿
		linePaint.setFilterBitmap(true);
		linePaint.setTextAlign(Paint.Align.LEFT);
		linePaint.setTextSize(kline_wide_priceDataText * 0.65f);

		// Only the digit count of this value is used, for rounding the labels.
		startKFloat.init(maLines_one[0]);

		// 已绘制文字的累计横向偏移
		float l_x = 0;
		for (int i = 0; i <= (maDays.length - 1); i++) {
			String str;
			if (maDays[i] > 0) {
				float[] l = mMALine[i];
				if (i == 0) {
					linePaint.setColor(MA5Color);
				} else if (i == 1) {
					linePaint.setColor(MA10Color);
				} else if (i == 2) {
					linePaint.setColor(MA30Color);
				} else if (i == 3) {
					linePaint.setColor(MA40Color);
				} else if (i == 4) {
					linePaint.setColor(MA60Color);
				}
				if (l == null) {
					str = maDays[i] + " : 0.00";
					if (maDays[i] == 0) {
						str = "";
					}
				} else {
					// With no cursor (-1), the last bar's value is shown.
					String v = String.valueOf(roundToDigits(l[m_nCursorIndex < 0 ? wCount - 1 : m_nCursorIndex],
							startKFloat));
					if (isShowMA) {
						str = String.format("%s：%s", maDays[i], v);
					} else {
						str = String.format("MA%s：%s", maDays[i], v);
						isShowMA = true;
					}
				}
			} else {
				str = "";
			}
			LogUtil.log("tag_KlineView", "str   " + str);
			if (str != null && !str.equals("")) {
				canvas.save();
				canvas.drawText(str, rect.left + ll + l_x, on_line - py
						- DensityUtil.dip2px(context, 3f), linePaint);
				// Each label starts after the width of the previous text plus a 15 dp gap.
				l_x += linePaint.measureText(str) + fw;
				canvas.restore();
			}
		}
	}
}
