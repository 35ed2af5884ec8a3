package kds.szkingdom.android.phone.view;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import core.common.base.util.IntArrayUtil;
import common.mobile.base.log.LogUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;
import kds.szkingdom.commons.android.theme.SkinManager;

public class KLineView extends View {

    public Rect[] rects = new Rect[8];
    public int defaultKlineCount = 65;
    public int wCount = 0;
    public int mEndIndex = 0;
    public int startIndex = 0;
    public Context context;
    public final static int WIDE_CROSSLINE;
    public KFloat maxVol;
    public KFloat YM;
    public KFloat P1, P2;
    public KFloat CR;
    public KFloat OBV;
    public boolean m_needPaintCursor = false;
    public int off = 0;

    // 以下用于保存各种指标中间变量
    public KFloat MA;
    public KFloat fK, fD, fJ;
    public KFloat nKTech1, nKTech2, nKTech3;
    public KFloat m_minTech, m_maxTech;

    public boolean isSupportKLineViewHistory = Res.getBoolean(R.bool.kds_hq_kline_Landscape_is_support_history);

    public int[] nCjss_s;
    public int[] nTime_s = null;
    public int[] YClose_s = null;
    public int[] nOpen_s = null;
    public int[] nClose_s = null;
    public int[] nZdcj_s = null;
    public int[] nZgcj_s = null;
    public int[] nKTech1_s, nKTech2_s, nKTech3_s;
    public float[] nFloatTech1, nFloatTech2, nFloatTech3;
    public Runnable right;
    public KFloat startKFloat = new KFloat();

    public short m_TethType = 1;
    // 收盘价等于开盘价且不低于昨收时的颜色
    public static int kLineColor1;

    public final int[] kTechIndex = {0, 1, 2, 3, 5, 6, 4, 7, 8, 9};

    public int currentTechIndex = 0;
    public int lineGap = 2;

    public int kLineWidth = 8;

    public float[] fElement = new float[4];
    public float maxValue;
    public float minValue;

    public final void drawKLines(Canvas canvas, Rect rect, int start, KFloat maxVol) {
        Paint paint = new Paint();

        int[] color = new int[]{SkinManager.getColor("skinKLineDownColor"), SkinManager.getColor("skinKLinePPColor"), kLineColor1};
        int rw = rect.width() - 2;
        int step = kLineWidth + lineGap;
        int stick_length = rw / step;
        int x = 0;
        KFloat YClose = new KFloat();
        KFloat Open = new KFloat();
        if (nTime_s == null) {
            return;
        }
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setStrokeWidth(WIDE_CROSSLINE);
        paint.setStyle(Paint.Style.FILL);

        // mEndIndex must index every data array. If it is past the volume array, nothing is drawn.
        if (mEndIndex >= nCjss_s.length) {
            return;
        }

        for (int index = mEndIndex; index >= start; index--) {
            // x is 0 only before the first bar, so the left-edge check applies from the second bar
            // on. The loop also stops when there is no usable maxVol, because the height divides
            // by it.
            if (this.maxVol == null || this.maxVol.nValue == 0 || (x > 0 && x < rect.left + step)) {
                break;
            }
            // This uses the x of the previous bar, so drawing ends once a bar would pass the right
            // edge.
            if (x > rect.right - step) {
                break;
            }
            // Bars are laid out from the right edge, so mEndIndex sits rightmost and each older
            // bar is one step further left.
            x = rect.right - (mEndIndex - index + 1) * step;
            if (wCount <= defaultKlineCount) {
                // When there are no more bars than the default count, the whole run shifts so the
                // oldest bar starts at the left edge. Example: width 302, step 10, mEndIndex 9
                // gives x = 292 - 10 for index 9, then minus (302 - 100) = 80.
                x = x - (rect.width() - (mEndIndex + 1) * step);
            }

            if (nCjss_s.length <= index) {
                if (LogUtil.isDebug()) {
                    KdsToast.showMessage(context, "[客户端检测出]：" + "行情服务器出问题了[问题]:时间字段长度大于其它数据长度");
                }
                return;
            }

            // Bar height is proportional to this bar's volume over maxVol. The multiply runs
            // before the integer divide so small volumes don't collapse to zero. Example: top 100,
            // bottom 200, volume 50, maxVol 100 gives y = 200 - 100*50/100 + 1 = 151.
            int y = rect.bottom - (rect.bottom - rect.top) * YClose.init(nCjss_s[index]).nValue / this.maxVol.nValue + 1;
            // KFloat.compare gives -1, 0 or 1, and the +1 maps that to color[0..2]: down, flat,
            // and kLineColor1. The branches below may override this color.
            paint.setColor(color[KFloat.compare(YClose.init(nClose_s[index]), Open.init(nOpen_s[index])) + 1]);

            if (this.maxVol.nValue != 0 && m_TethType == 1 && kLineWidth > 1 && x <= rects[5].right) {
                if (KFloatUtils.compare(YClose.init(nClose_s[index]), Open.init(nOpen_s[index])) < 0) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.save();
                    // When history is shown and the cursor is off, every bar is shifted right by
                    // off/2. buildLinePoints applies the same shift so its lines line up with the
                    // bars.
                    if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                        canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);

                    } else {
                        canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                    }
                    canvas.restore();
                } else if (KFloatUtils.compare(YClose.init(nClose_s[index]), Open.init(nOpen_s[index])) > 0) {
					/*
					 * this is only for the IOS like K line not fill the rect
					 */
                    if (Res.getBoolean(R.bool.hq_k_yang_xian_is_fill)) {
                        paint.setStyle(Paint.Style.FILL);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                    }

                    if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                        canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);
                    } else {
                        canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                    }
                } else {
                    // When close equals open, the bar's color comes from comparing close with the
                    // previous close (YClose_s). At or above it uses kLineColor1; below it uses
                    // the down color.
                    if (KFloatUtils.compare(YClose.init(nClose_s[index]), Open.init(YClose_s[index])) >= 0) {
						/*
						 * this is only for the IOS like K line not fill the rect
						 */
                        if (Res.getBoolean(R.bool.hq_k_yang_xian_is_fill)) {
                            paint.setStyle(Paint.Style.FILL);
                        } else {
                            paint.setStyle(Paint.Style.STROKE);
                        }

                        paint.setColor(color[2]);
                        if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                            canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);
                        } else {
                            canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                        }
                    } else {
                        paint.setColor(color[0]);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.save();
                        if (isSupportKLineViewHistory && start == 0 && !m_needPaintCursor) {
                            canvas.drawRect(x + off / 2, y, x + off / 2 + kLineWidth, rect.bottom, paint);
                        } else {
                            canvas.drawRect(x, y, x + kLineWidth, rect.bottom, paint);
                        }
                        canvas.restore();
                    }
                }
            }
        }

    }

    public final void setTechValues(int kTech1, int kTech2, int kTech3, int sub_current, int start_index, int end_index) {
        // sub_current为此次计算的下标，只有落在[start_index,end_index]内的值参与最大最小值统计

        if (kTechIndex[currentTechIndex] == 8) {
            if (sub_current < 19) {
                return;
            }
            if (sub_current == 19) {
                m_minTech.init(kTech1);
                m_maxTech.init(kTech1);
            }
        }
        // Values are always stored, but only indexes inside [start_index, end_index] change the
        // extremes.
        nKTech1_s[sub_current] = kTech1;
        nKTech2_s[sub_current] = kTech2;
        nKTech3_s[sub_current] = kTech3;
        if (sub_current < start_index || sub_current > end_index) {
            return;
        }
        // The first index in the window resets min and max, so values from an earlier window do
        // not carry over.
        if (sub_current == start_index) {
            m_minTech.init(kTech1);
            m_maxTech.init(kTech1);
        }

        if (nKTech1 == null) {
            nKTech1 = new KFloat();
            nKTech2 = new KFloat();
            nKTech3 = new KFloat();
        }

        startKFloat.init(kTech1);
        // Zero values are skipped, so a line with no data yet does not pull the minimum down to 0.
        if (kTech1 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
            m_minTech.init(kTech1);
        }
        startKFloat.init(kTech2);
        if (kTech2 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
            m_minTech.init(kTech2);
        }
        startKFloat.init(kTech3);
        if (kTech3 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
            m_minTech.init(kTech3);
        }

        startKFloat.init(kTech1);
        if (kTech1 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
            m_maxTech.init(kTech1);
        }
        startKFloat.init(kTech2);
        if (kTech2 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
            m_maxTech.init(kTech2);
        }
        startKFloat.init(kTech3);
        if (kTech3 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
            m_maxTech.init(kTech3);
        }

    }

    public void updateTechExtremes(float tech1, float tech2, float tech3,
                                   int index) {

        // This only widens maxValue and minValue. The caller must reset them before a new pass, or
        // stale extremes remain.
        nFloatTech1[index] = tech1;
        nFloatTech2[index] = tech2;
        nFloatTech3[index] = tech3;
        maxValue = tech1 > maxValue ? tech1 : maxValue;
        minValue = tech1 < minValue ? tech1 : minValue;
        maxValue = tech2 > maxValue ? tech2 : maxValue;
        minValue = tech2 < minValue ? tech2 : minValue;
        maxValue = tech3 > maxValue ? tech3 : maxValue;
        minValue = tech3 < minValue ? tech3 : minValue;
    }

    /**
     * KDJ指标计算
     */
    public int[] calcKdj(int sub_start, int sub_end, int start_index, int end_index) {
        // K, D and J all start at 50 with two decimals. A series therefore begins from the
        // midpoint until enough RSV values exist.
        fK.init(5000, 2, 0);// 5000 means 50.00
        fD.init(5000, 2, 0);// 5000 means 50.00
        fJ.init(5000, 2, 0);// 5000 means 50.00
        KFloat tmpKF1 = null, tmpKF2 = null, tmpKF3 = null;
        for (int i = sub_start; i <= sub_end; i++) {
            if (i == sub_start) {
                tmpKF1 = new KFloat(1, 0, 0);
                tmpKF2 = new KFloat(1, 0, 0);
                tmpKF3 = new KFloat(1, 3, 0);
                for (int k = i; k > 0; k--) {
                    KFloatUtils.mul(tmpKF1, 2);
                    KFloatUtils.div(tmpKF1, 4);
                    KFloatUtils.mul(tmpKF2, 2);
                    KFloatUtils.div(tmpKF2, 4);
                    if (KFloatUtils.compare(tmpKF1, tmpKF3) == -1 && KFloatUtils.compare(tmpKF2, tmpKF3) == -1) {
                        break;
                    }
                }
            }
            int RSV = getRsv(i);

            // An RSV of -10000 or less marks too little data. K, D and J then keep their previous
            // values, which are still stored for this index.
            if (RSV > -10000) { // 排除数据不足的情况
                // K = 2/3*K + 1/3*RSV. Example: K 50, RSV 80 gives 33.33 + 26.67 = 60.
                KFloatUtils.mul(fK, 2);
                KFloatUtils.div(fK, 3);
                startKFloat.init(RSV);
                KFloatUtils.div(startKFloat, 3);
                KFloatUtils.add(fK, startKFloat);

                // D = 2/3*D + 1/3*K, using the K just updated, so K must be computed first.
                KFloatUtils.mul(fD, 2);
                KFloatUtils.div(fD, 3);
                startKFloat.init(fK.nValue, fK.nDigit, fK.nUnit);
                KFloatUtils.div(startKFloat, 3);
                KFloatUtils.add(fD, startKFloat);

                // J = 3K - 2D. Example: K 60, D 53.33 gives 180 - 106.67 = 73.33.
                fJ.init(fK.nValue * 3, fK.nDigit, fK.nUnit);
                startKFloat.init(fD.nValue * 2, fD.nDigit, fD.nUnit);
                KFloatUtils.sub(fJ, startKFloat);
            }
            setTechValues(fK.float2int(), fD.float2int(), fJ.float2int(), i, start_index, end_index);

        }
        return null;

    }

    /**
     * CR指标，从sub_current往前最多取count根计算
     */
    public int calcCr(int sub_current, int count) {

        if (P1 == null) {
            P1 = new KFloat();
            P2 = new KFloat();
            YM = new KFloat();
            CR = new KFloat();
        }

        int[] zdcj = nZdcj_s;
        int[] zgcj = nZgcj_s;
        int index = 0;
        KFloat diff = new KFloat();
        P1.init(0);
        P2.init(0);
        // Walks backwards from sub_current and uses at most count bars.
        for (int i = sub_current; i >= 0; i--) {

            // 第一根没有前一根，用自身代替
            index = i;
            // Bar 0 has no previous bar, so its own high and low stand in.
            if (i > 0) {
                index = i - 1;
            }

            // YM is the midpoint of the previous bar's high and low.
            YM.init(0);
            diff.init(zgcj[index]);
            KFloatUtils.add(YM, diff);

            diff.init(zdcj[index]);

            KFloatUtils.add(YM, diff);

            KFloatUtils.div(YM, 2);

            diff.init(zgcj[i]);
            KFloatUtils.sub(diff, YM);
            // P1 sums only the part of each high above YM; negative gaps count as 0.
            diff.nValue = Math.max(0, diff.nValue);
            KFloatUtils.add(P1, diff);

            diff.init(zdcj[i]);
            KFloatUtils.sub(YM, diff);
            // P2 sums only the part of YM above each low. This reuses YM, which is reset on the
            // next pass.
            YM.nValue = Math.max(0, YM.nValue);
            KFloatUtils.add(P2, YM);

            if (--count < 1) {
                break;
            }
        }
        // CR = P1*100/P2. If P2 is 0, the previous CR is returned unchanged. After this line CR
        // and P1 are the same object, so the P1.init(0) on the next call also clears CR.
        if (P2.nValue > 0) {
            CR = P1;
            KFloatUtils.mul(CR, 100);
            KFloatUtils.div(CR, P2);
        }
        return CR.float2int();
    }

    /**
     * OBV能量潮指标
     */
    public int calcObv(int sub_current) {
        int[] closeArray = nClose_s;
        int[] volArray = nCjss_s;
        KFloat tempKf = new KFloat();
        if (OBV == null) {
            OBV = new KFloat();
        }

        // When called at startIndex, OBV is rebuilt from bar 0. Any other index adds only one step
        // to the running OBV. Calls must therefore go in ascending order starting at startIndex.
        if (startIndex == sub_current) {
            // 从头累计
            int size = sub_current;
            for (int i = 0; i <= size; i++) {
                if (i == 0) {
                    // OBV starts as the first bar's volume. Later bars add their volume when close
                    // rises and subtract it when close falls. An unchanged close leaves OBV as it
                    // is.
                    OBV.init(IntArrayUtil.get(volArray, i, 0));
                    continue;
                }

                if (IntArrayUtil.get(closeArray, i, 0) > IntArrayUtil.get(closeArray, i - 1, 0)) {
                    tempKf.init(IntArrayUtil.get(volArray, i, 0));
                    KFloatUtils.add(OBV, tempKf);
                } else if (IntArrayUtil.get(closeArray, i, 0) < IntArrayUtil.get(closeArray, i - 1, 0)) {
                    tempKf.init(IntArrayUtil.get(volArray, i, 0));
                    KFloatUtils.sub(OBV, tempKf);
                }
            }
        } else {
            int i = sub_current;

            if (i == 0) {
                OBV.init(IntArrayUtil.get(volArray, i, 0));
            } else if (IntArrayUtil.get(closeArray, i, 0) > IntArrayUtil.get(closeArray, i - 1, 0)) {
                tempKf.init(IntArrayUtil.get(volArray, i, 0));
                KFloatUtils.add(OBV, tempKf);
            } else if (IntArrayUtil.get(closeArray, i, 0) < IntArrayUtil.get(closeArray, i - 1, 0)) {
                tempKf.init(IntArrayUtil.get(volArray, i, 0));
                KFloatUtils.sub(OBV, tempKf);
            }
        }

        return OBV.float2int();

    }

    /**
     * 中轨为均线，上下轨为中轨加减bandWidth倍的calcStdDev值
     */
    public final void calcTechRange(int[] nk, int paras2Count, int bandWidth, int start_index, int end_index, int sub_current, int sub_end) {
        for (int i = sub_current; i <= sub_end; i++) {
            // Bars before a full window are stored as 0. With paras2Count 20, indexes 0..18 get
            // zeros, and setTechValues then skips them when finding extremes.
            if (i < paras2Count - 1) {
                setTechValues(0, 0, 0, i, start_index, end_index);
            } else {
                int MA = calcMa(nk, i, paras2Count);

                int sd = calcStdDev(nk, i, paras2Count);

                KFloat MD = new KFloat();
                MD.init(MA);
                KFloat delta = new KFloat();
                delta.init(sd);
                KFloat DOWN = new KFloat();
                KFloat UP = new KFloat();
                // The band offset is bandWidth times the deviation. Example: MA 100, sd 5,
                // bandWidth 2 gives UP 110 and DOWN 90.
                KFloatUtils.mul(delta, bandWidth);

                KFloatUtils.add(UP, MD, delta);
                KFloatUtils.sub(DOWN, MD, delta);

                setTechValues(MA, UP.float2int(), DOWN.float2int(), i, start_index, end_index);
            }
        }
    }

    public int calcMa(int[] nk, int sub_current, int paras2Count) {
        KFloat tmp = new KFloat();
        if (nk == null) {
            return 0;
        }

        if (MA == null) {
            MA = new KFloat();
        }
        int zigmaCount = 0;

        MA.init(0);

        for (int i = sub_current; i >= 0; i--) {
            tmp.init(nk[i]);
            KFloatUtils.add(MA, tmp, MA);
            zigmaCount++;

            // Near the start there are fewer than paras2Count bars. The sum is then divided by the
            // number actually added. Example: index 2 with period 5 averages 3 values.
            if (zigmaCount == paras2Count || i == 0) {
                if (i != 0) {
                    // 做平均
                    KFloatUtils.div(MA, paras2Count);
                } else {
                    KFloatUtils.div(MA, zigmaCount);
                }
                break;
            }
        }

        return MA.float2int();

    }

    // MACD：两条平滑均线、DIF、DEA
    public float[] calcSmoothedValues(int swi, int swl, int str, int initswt, int sub_current) {
        if (nClose_s == null || sub_current >= nClose_s.length) {
            return null;
        }

        float fSwi = (float) (startKFloat.init(swi)).toFloat();
        float fSwl = (float) (startKFloat.init(swl)).toFloat();
        float fStr = (float) (startKFloat.init(str)).toFloat();
        float fInitswt = (float) (startKFloat.init(initswt)).toFloat();
        float fDIF;
        float fDEA;
        // At index 0 the inputs are returned as they are, in a new array. Otherwise the shared
        // fElement is returned, and the next call overwrites it.
        if (sub_current == 0) {
            return new float[]{fSwi, fSwl, fStr, fInitswt};
        }
        // 12-period EMA of close with weight 2/13. The next line is the 26-period EMA with weight
        // 2/27.
        fSwi = fSwi * 11 / 13 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 13;
        fSwl = fSwl * 25 / 27 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 27;
        fDIF = fSwi - fSwl;
        // DEA is a 9-period EMA of DIF (weight 2/10) over the previous DEA passed in as initswt.
        fDEA = fDIF * 2 / 10 + fInitswt * 8 / 10;

        fElement[0] = fSwi;
        fElement[1] = fSwl;
        fElement[2] = fDIF;
        fElement[3] = fDEA;
        return fElement;

    }


    public float[] calcSmoothedFloats(float swi, float swl, float str, float initswt, int sub_current) {
        if (nClose_s == null || sub_current >= nClose_s.length) {
            return null;
        }

        float fSwi = swi;
        float fSwl = swl;
        float fStr = str;
        float fInitswt = initswt;
        float fDIF;
        float fDEA;
        if (sub_current == 0) {
            return new float[]{fSwi, fSwl, fStr, fInitswt};
        }
        fSwi = fSwi * 11 / 13 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 13;
        fSwl = fSwl * 25 / 27 + 2 * (float) (startKFloat.init(nClose_s[sub_current])).toFloat() / 27;
        fDIF = fSwi - fSwl;
        fDEA = fDIF * 2 / 10 + fInitswt * 8 / 10;

        fElement[0] = fSwi;
        fElement[1] = fSwl;
        fElement[2] = fDIF;
        fElement[3] = fDEA;
        return fElement;

    }

    // 每个点占5个int：颜色、x1、y1(零值线)、x2、y2
    public final int[] buildLinePoints(float[] arr, float maxValue, float minValue, int size, int paint_border, Rect rcSub) {
        int length = arr.length;
        // A zero range would divide by zero, so an empty result is returned.
        if ((maxValue - minValue) == 0) {
            return new int[0];
        }
        int x = 0;
        int w = rcSub.width() * 1000 / paint_border;
        int step = rcSub.width() / paint_border;

        int base = rcSub.bottom;
        // This is the y of value 0 in the rect. Example: bottom 200, height 100, min -10, max 30
        // gives 200 + 100*(-10)/40 = 175.
        float zeroLineY = base + rcSub.height() * minValue / (maxValue - minValue);

        // Slot (i - size)*5 holds point i, so size must be no greater than the lowest drawn index.
        int[] lines = new int[(length - size) * 5];

        for (int i = mEndIndex; i >= startIndex; i--) {
            if (x > 0 && x < rcSub.left + step)
                break;
            if (x > rcSub.right - step)
                break;

            x = rcSub.right - (mEndIndex - i + 1) * step;

            if (wCount < defaultKlineCount) {
                x = x - (rcSub.width() - (mEndIndex + 1) * step);

            }

            float lastPointY = base - (arr[i] - minValue) * rcSub.height() / (maxValue - minValue);
            // Points that would fall below the rect are clamped to its last row.
            if (lastPointY > base) {
                lastPointY = rcSub.bottom - 1;
            }
            if (x <= rcSub.right) {

                int j = (i - size) * 5;

                // Positive values are drawn red and the rest cyan, each as a vertical line from
                // the zero line to the value.
                lines[j] = arr[i] > 0 ? Color.RED : Color.CYAN;

                if (isSupportKLineViewHistory && startIndex == 0 && !m_needPaintCursor) {
                    lines[j + 1] = x + off / 2 + step / 2;
                    lines[j + 3] = x + off / 2 + step / 2;
                } else {
                    lines[j + 1] = x + step / 2;
                    lines[j + 3] = x + step / 2;
                }
                lines[j + 2] = (int) zeroLineY;
                lines[j + 4] = (int) lastPointY;

            }

        }

        return lines;
    }
}
