package kds.szkingdom.android.phone.view;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import kds.szkingdom.android.phone.util.DensityUtil2;
import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

import custom.szkingdom2014.android.phone.R;

import java.text.DecimalFormat;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * K线图
 */
public class KLineView extends View {

    public static final int KLINE_FIELD_PADDING = DensityUtil2.dip2px(5);


    public Rect[] rects = new Rect[8];

    public long firstKlineX; //第一个K线点X值

    public short klineType = KLineView.klTypes[4];    //日、 周、 月线 K线
    public short klineNumber = 146;
    public HQKXProtocol kxProtocol;
    public boolean isFutures = false;
    public HQQHKXZHProtocol qhpt;
    public int mOrientation = 0;
    public int MA5Color = -1;
    public int MA10Color = -1;
    public int MA30Color = -1;
    public int MA40Color = -1;
    public int MA60Color = -1;
    /**
     * Number of candles visible at once; also the window length passed when building the MA paths.
     */
    public int defaultKlineCount = 65;/** 65根K线  */
    public int kLineWidth = 8;//默认K线宽度

    public int off = 0;

    public float[][] mMALine; //那个5条均线数据
    public Path[] maPaths = null; //绘控均线的path数组
    /**
     * Order matters: index i here pairs with mMALine[i] and with the colour chosen for path i in
     * drawMaLines.
     */
    public int[] maDays = {10, 5, 20, 30, 60};
    public KFloat maxPrice = null;
    public KFloat minPrice = null;
    public int startIndex = 0;

    public int mEndIndex = 0;

    public int[] maLines_one;
    public int[] maLines_two;
    public int[] maLines_three;
    public int[] maLines_four;
    public int[] maLines_five;
    public int[] nClose_s = null;

    public String max_Price;
    public String min_Price;
    public String mMaxZf;
    public String mMinZf;
    public int wCount = 0;


    public String data1 = "";
    public String data2 = "";
    public OnKlineTypeChangeListener onKlineTypeChangeListener;
    public String[] stepData = null;

    public Runnable right;
    public Runnable run;
    public int m_nCursorIndex = -1;
    public boolean m_needPaintCursor = false;
    public float downEventX = 0.0F;
    public float moveEventX = 0.0F;
    public float downEventY = 0.0F;
    public float moveEventY = 0.0F;
    public float currentEventX = 0.0F;
    public float currentEventY = 0.0F;

    /**
     * Builds the five moving-average paths for the visible window. Futures take ready-made MA
     * arrays from qhpt; otherwise they are computed from nClose_s using maDays. maPaths stays as
     * before if prices are not yet known.
     */
    public final void prepareMaPaths(Rect rect) {

        if (kxProtocol == null) {
            return;
        }
        mMALine = new float[5][];
        if (isFutures) {
            maLines_one = qhpt.resp_nMA1_s;
            maLines_two = qhpt.resp_nMA2_s;
            maLines_three = qhpt.resp_nMA3_s;
            maLines_four = qhpt.resp_nMA4_s;
            maLines_five = qhpt.resp_nMA5_s;


            mMALine[0] = KlineUtils.intArrayToFloat(maLines_one);
            mMALine[1] = KlineUtils.intArrayToFloat(maLines_two);
            mMALine[2] = KlineUtils.intArrayToFloat(maLines_three);
            mMALine[3] = KlineUtils.intArrayToFloat(maLines_four);
            mMALine[4] = KlineUtils.intArrayToFloat(maLines_five);

        } else {
            float[][] mALines = KlineUtils.getMaFloatValue(maDays, nClose_s, maLines_one, maLines_two, maLines_three);
            mMALine[0] = KlineUtils.getValue(mALines, 0, null);
            mMALine[1] = KlineUtils.getValue(mALines, 1, null);
            mMALine[2] = KlineUtils.getValue(mALines, 2, null);
            mMALine[3] = KlineUtils.getValue(mALines, 3, null);
            mMALine[4] = KlineUtils.getValue(mALines, 4, null);
        }


        if (maxPrice == null || minPrice == null) {
            return;
        }
        // Copies of the bounds are taken so building the paths cannot alter maxPrice and minPrice.
        KFloat kmax = new KFloat(maxPrice.nValue, maxPrice.nDigit, maxPrice.nUnit);
        KFloat kmin = new KFloat(minPrice.nValue, minPrice.nDigit, minPrice.nUnit);

        // A fresh empty array is set first so a later null result still leaves drawMaLines with
        // nothing stale to draw.
        this.maPaths = new Path[5];

        if (mMALine != null) {
            LogUtil.debug("tag_KlineView", "maPaths初始化了" + maPaths);
            maPaths = buildLinePaths(mMALine, kmax.toFloat(), kmin.toFloat(), startIndex, defaultKlineCount, rect, true, false);
        } else {
            LogUtil.debug("tag_KlineView", "maPaths初始化时空了" + maPaths);
        }


    }

    /**
     * Draws each non-null MA path in its colour; index 0 uses MA5Color, 1 MA10Color and so on,
     * independent of the day count in maDays.
     */
    public final void drawMaLines(Canvas canvas) {
        Paint paint = new Paint();
        CornerPathEffect effect = new CornerPathEffect(2f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        paint.setAlpha(255);
        paint.setPathEffect(effect);

        if (maPaths == null) {

            LogUtil.debug("tag_KlineView", "maPaths空了  " + maPaths);
            return;
        }
        for (int i = 0; i < maPaths.length; i++) {

            if (maPaths[i] == null) {
                LogUtil.debug("tag_KlineView", i + "maPaths[i]空了  " + maPaths);
                continue;
            }
            canvas.save();
            if (i == 0) {
                paint.setColor(MA5Color);
            } else if (i == 1) {
                paint.setColor(MA10Color);
            } else if (i == 2) {
                paint.setColor(MA30Color);
            } else if (i == 3) {
                paint.setColor(MA40Color);
            } else if (i == 4) {
                paint.setColor(MA60Color);
            }
            canvas.drawPath(maPaths[i], paint);
            canvas.restore();
        }

    }


    /**
     * Compares the last close with the last date as strings and stores both in data1/data2. Both
     * arrays must be non-empty or the index throws.
     */
    public final boolean isLastValueChanged(int[] nClose_s, int[] nDate_s) {
        int ms_len = nClose_s.length;
        int date_len = nDate_s.length;
        int connection = nDate_s[date_len - 1];
        int connection1 = nClose_s[ms_len - 1];
        data1 = nClose_s[ms_len - 1] + "";
        data2 = nDate_s[date_len - 1] + "";
        return !data1.equals(data2);
    }


    /**
     * Returns three labels at 1/4, 2/4 and 3/4 between minY and maxY, formatted to two decimals.
     * Example: min 10, max 18 gives "12.00", "14.00", "16.00". Returns null when either bound is
     * null; on a parse failure it returns whatever stepData held before, which may be partly
     * filled or null.
     */
    public final String[] computeStepData(KFloat maxY, KFloat minY) {

        if (maxY != null && minY != null) {
            try {
                float maxYFloat = Float.valueOf(maxY.toString());
                float minYFloat = Float.valueOf(minY.toString());


                stepData = new String[3];

                // 最低价到最高价之间的三个四等分点
                float stepValue = minYFloat;
                for (int i = 0; i < 3; i++) {
                    stepValue += (maxYFloat - minYFloat) / 4.0f;
                    String floatResult = new DecimalFormat("0.00").format(stepValue);
                    stepData[i] = floatResult;

                }


            } catch (Exception e) {


            }

            return stepData;
        }


        return null;
    }


    /**
     * Draws the max, three middle and min price labels on the left, and, in landscape with the
     * cursor shown, their change percent against AverageNumbers on the right. Needs stepData from
     * computeStepData; maxPrice null skips everything.
     */
    public final void drawPriceLabels(Canvas canvas, Paint paint, Rect rect, Rect rectTouch, KFloat AverageNumbers, boolean scale) {
        if (maxPrice == null) {
            return;
        }
        String maxZf = "---";
        String minZf = "---";


        // When scale is set, prices are shown divided by ten with four decimals.
        if (scale) {
            max_Price = new DecimalFormat("##0.0000").format(StringUtil.toFloat(maxPrice.toString()) / 10.0f);
            min_Price = new DecimalFormat("##0.0000").format(StringUtil.toFloat(minPrice.toString()) / 10.0f);
        } else {
            max_Price = maxPrice.toString();
            min_Price = minPrice.toString();
        }
        canvas.save();
        paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));

        // 绘制最高价格
        if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
            float width = paint.measureText(maxPrice.toString());
            float maxTextSize = paint.getTextSize();
            float textSize = paint.getTextSize() * 1.5f;
            while (width < Math.abs(rect.width() - KLINE_FIELD_PADDING) && maxTextSize <= textSize) {
                maxTextSize += 1;
                paint.setTextSize(maxTextSize);
                width = paint.measureText(maxPrice.toString());
            }
            while (width > Math.abs(rect.width() - KLINE_FIELD_PADDING)) {
                maxTextSize -= 1;
                paint.setTextSize(maxTextSize);
                width = paint.measureText(maxPrice.toString());
            }
        }
        if (mOrientation == 0) {
            if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
                canvas.drawText(max_Price, rectTouch.left - KLINE_FIELD_PADDING, rect.top + paint.getTextSize() - 3, paint);
            } else {
                canvas.drawText(max_Price, rectTouch.left + 5, rect.top + paint.getTextSize() - 3, paint);
            }
        } else {
            canvas.drawText(max_Price, rectTouch.left + 5, rect.top + paint.getTextSize() - 3, paint);
        }

        //绘制最高价格涨跌
        if (mOrientation != 0 && m_needPaintCursor) {
            try {
                // Red when the cursor average is below the top price, green when above.
                if (KFloat.compare(AverageNumbers, maxPrice) < 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_red);
                } else if (KFloat.compare(AverageNumbers, maxPrice) > 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_green);
                } else {
                    paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
                }
                maxZf = DrawUtils.toPercent(AverageNumbers, maxPrice);
            } catch (Exception e) {
                e.printStackTrace();
                maxZf = "---";
            }
            mMaxZf = maxZf;

            canvas.drawText(maxZf, rectTouch.right + 5, rectTouch.top + paint.getTextSize() - 3, paint);
        }
        // 绘制中间的三档价格
        for (int i = 0; i < 3; i++) {
            paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
            if (mOrientation == 0) {
                // In portrait only the middle label (half height) is drawn.
                if (i == 1) {

                    maxZf = new DecimalFormat("##0.0000").format(StringUtil.toFloat(stepData[1].toString()) / 10.0f);
                    if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
                        if (scale) {
                            canvas.drawText(maxZf, rectTouch.left - KLINE_FIELD_PADDING, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        } else {
                            canvas.drawText(String.valueOf(stepData[1]), rectTouch.left - KLINE_FIELD_PADDING, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        }
                    } else {
                        if (scale) {
                            canvas.drawText(maxZf, rectTouch.left + 5, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        } else {
                            canvas.drawText(String.valueOf(stepData[1]), rectTouch.left + 5, rect.bottom - rect.height() * 2 / 4 + paint.getTextSize() / 2.0f - 2, paint);
                        }
                    }
                }
            } else {
                maxZf = new DecimalFormat("##0.0000").format(StringUtil.toFloat(stepData[i].toString()) / 10.0f);
                if (scale) {
                    // Label i sits at (i + 1) quarters of the height above the bottom, matching
                    // the step values.
                    canvas.drawText(maxZf, rectTouch.left + 5, rect.bottom - (i + 1) * rect.height() / 4 + paint.getTextSize() / 2.0f - 2, paint);
                } else {
                    canvas.drawText(String.valueOf(stepData[i]), rectTouch.left + 5, rect.bottom - (i + 1) * rect.height() / 4 + paint.getTextSize() / 2.0f - 2, paint);
                }
            }

            //绘制中间三档的涨跌
            if (mOrientation != 0 && m_needPaintCursor) {
                try {
                    // Red when the step price is above the cursor average, green when below.
                    if ((Float.parseFloat(stepData[i]) - AverageNumbers.toFloat()) > 0) {
                        paint.setColor(MinuteViewTheme.clr_fs_red);
                    } else if ((Float.parseFloat(stepData[i]) - AverageNumbers.toFloat()) < 0) {
                        paint.setColor(MinuteViewTheme.clr_fs_green);
                    } else {
                        paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
                    }
                    maxZf = DrawUtils.toPercent(AverageNumbers, Float.parseFloat(stepData[i]));
                } catch (NumberFormatException e) {
                    maxZf = "---";
                    e.printStackTrace();
                } catch (Exception e) {
                    maxZf = "---";
                    e.printStackTrace();
                }
                canvas.drawText(maxZf, rectTouch.right + 5, rectTouch.bottom - (i + 1) * rectTouch.height() / 4 + paint.getTextSize() / 2.0f, paint);
            }
        }
        paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
        // 绘制最低价格
        if (mOrientation == 0) {
            if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
                canvas.drawText(min_Price, rectTouch.left + 5, rect.bottom, paint);
            } else {
                canvas.drawText(min_Price, rectTouch.left + 5, rect.bottom, paint);
            }
        } else {
            canvas.drawText(min_Price, rectTouch.left + 5, rect.bottom, paint);
        }

        //绘制最低价格涨跌
        if (mOrientation != 0 && m_needPaintCursor) {
            try {
                if (KFloat.compare(AverageNumbers, minPrice) < 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_red);
                } else if (KFloat.compare(AverageNumbers, minPrice) > 0) {
                    paint.setColor(MinuteViewTheme.clr_fs_green);
                } else {
                    paint.setColor(SkinManager.getColor("skinKLinePriceTextColor"));
                }

                // On failure minZf stays "---".
                minZf = DrawUtils.toPercent(AverageNumbers, minPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMinZf = minZf;
            canvas.drawText(minZf, rectTouch.right + 5, rectTouch.bottom, paint);
        }
        canvas.restore();
    }

    public final void handleCursorTouch(MotionEvent event, Rect rectDraw, int mode) {
        int action = event.getAction();
        currentEventX = event.getX();
        currentEventY = event.getY();
        // Maps the touch X to a candle index counting back from mEndIndex; mode is the number of
        // candles spanning rectDraw. Example: width 600, mode 60, touch 120 px left of right edge
        // gives mEndIndex - 12.
        m_nCursorIndex = mEndIndex - (int) ((rectDraw.right - currentEventX) * mode / rectDraw.width());


        // Clamped to 0..wCount-1 so the cursor never indexes past the loaded data; with wCount 0
        // the upper clamp yields -1 and the lower clamp then forces 0.
        if (m_nCursorIndex > wCount - 1) {
            m_nCursorIndex = wCount - 1;
        }
        if (m_nCursorIndex < 0) {
            m_nCursorIndex = 0;
        }


        if (action == MotionEvent.ACTION_DOWN) {
            m_needPaintCursor = false;
            downEventX = event.getX();//获取DOWN的时候X坐标
            downEventY = event.getY();//获取DOWN的时候Y坐标
            if (!m_needPaintCursor && rectDraw.contains((int) downEventX, (int) downEventY)) {
                Log.d("tag", "MotionEvent.ACTION_DOWN showCrossLine ");
                // The cross line appears only if the finger stays down 350 ms without a second
                // pointer and without moving more than 20 px; the runnable also clears the
                // two-pointer flag after each check.
                run = new Runnable() {
                    @Override
                    public void run() {
                        if (!KLineView.getTowPointerFlag(KLineView.this)) {
                            KLineView.setNeedPaintCursor(KLineView.this, true);
                            KLineView.this.invalidate();
                        }
                        KLineView.setTowPointerFlag(KLineView.this, false);
                    }
                };
                this.postDelayed(run, 350);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            moveEventX = event.getX();//获取Move的时候X坐标
            moveEventY = event.getY();//获取Move的时候Y坐标
            if (!m_needPaintCursor) {
                //十字线未显示，短距离移动，必须在延时到达之前移动，取消显示
                if (Math.abs(moveEventX - downEventX) > 20 || Math.abs(moveEventY - downEventY) > 20) {
                    this.removeCallbacks(run);
                }

            } else if (m_needPaintCursor) {
                if (rectDraw.contains((int) moveEventX, (int) moveEventY)) {

                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Lifting the finger always hides the cursor and drops any pending show request.
            m_needPaintCursor = false;
            this.removeCallbacks(run);
        }

        invalidate();

    }

    public final void handlePanTouch(MotionEvent event, Rect rectDraw) {
        float distance;
        int action = event.getAction();
        LogUtil.info("KLineView", "[K线缩放平移]:手指平移,downEventX：" + downEventX + ",moveEventX:" + moveEventX);
        if (action == MotionEvent.ACTION_DOWN) {
            downEventX = event.getX();//获取DOWN的时候X坐标
            downEventY = event.getY();//获取DOWN的时候Y坐标
        } else if (action == MotionEvent.ACTION_MOVE) {

            moveEventX = event.getX();
            moveEventY = event.getY();
            // Panning is ignored while the cross line is shown or when the press began outside the
            // drawing area.
            if (!m_needPaintCursor && rectDraw.contains((int) downEventX, (int) downEventY)) {
                // downEventX is reset to the current X after each step, so distance is the delta
                // since the last move event, not since the press.
                distance = moveEventX - downEventX;
                downEventX = moveEventX;
                scrollByDistance(distance);
            }
        }
        invalidate();
    }

    public final void scrollByDistance(float distance) {
        int a = kLineWidth;//K线宽度
        // Moves smaller than one candle width are ignored. A move of distance d scrolls (int)(d /
        // kLineWidth * 0.5) + 1 candles; with width 8 and d 40 that is 3.
        if (distance >= a) {
            // Stops scrolling right once the first candle is already to the right of the left edge
            // of rects[2], i.e. the oldest data is in view.
            if (firstKlineX > rects[2].left) {
                return;
            }
            int step = (int) ((distance / a) * 0.5f);
            for (int i = 0; i <= step; i++) {
                moveEndIndex2(1);
                invalidate();
            }

        } else if (distance <= -a) {
            int step = (int) ((distance / -a) * 0.5f);
            // Scrolling left is blocked while off is non-zero or the cursor is shown.
            if (off != 0) {
                return;
            }
            if (m_needPaintCursor) {
                return;
            }
            for (int i = 0; i <= step; i++) {
                moveEndIndex(1);
                invalidate();
            }
        }
    }

    /**
     * kline type change
     *
     * @param inTypeIndex
     * @param inNObjCode
     */
    public final void setKlineType(short inTypeIndex, short inNObjCode) {
        klineType = inTypeIndex;
        klineNumber = inNObjCode;
        if (onKlineTypeChangeListener != null) {
            onKlineTypeChangeListener.onKlineTypeChanged(inTypeIndex);
        }
    }

    /**
     * KLine type change listener
     */
    public interface OnKlineTypeChangeListener {
        void onKlineTypeChanged(short type);
    }
}
