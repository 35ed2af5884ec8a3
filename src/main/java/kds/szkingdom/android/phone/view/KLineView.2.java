package kds.szkingdom.android.phone.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import common.mobile.base.log.LogUtil;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;
import kds.szkingdom.android.phone.util.KCustomlineUtils;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * K线视图
 */
public class KLineView extends View {
    //<editor-fold desc="公共字段/属性">
    //<editor-fold desc="协议">
    public HQKXProtocol kxProtocol;//日、周、月K线协议
    //</editor-fold>

    //<editor-fold desc="配置">
    public boolean isSupportKLineViewHistory = Res.getBoolean(R.bool.kds_hq_kline_Landscape_is_support_history);//是否支持K线图左右滑动看历史数据
    public boolean isShowHighAndLowPrice = Res.getBoolean(R.bool.kconfigs_is_show_high_low_price);//是否显示极高低
    public Rect[] rects = new Rect[8];
    public Path[] techPaths;
    public Path[] techBOLLPaths; //BOLL线Path
    public Path[] techVolPaths; //成交量线Path
    public Path[] techKDJPaths; //KDJ线Path
    public Path[] techRSIPaths; //RSI线Path
    public Path[] techDMAPaths;
    public Path[] techWRPaths;
    public Path[] techVRPaths;
    public Path[] techOBVPaths;
    public Path[] techCRPaths;

    public int mOrientation = 0; //横屏和竖屏
    public int mFangKuangColor = Res.getColor(R.color.fenshi_frame_line_color);
    public int mTextColor = 0xff000000;
    //</editor-fold>

    //<editor-fold desc="公共字段 - K线">
    public int defaultKlineCount = 65;
    public int kLineWidth = 8;//K线宽度
    public int lineGap = 2;//K线间隔线的宽度
    public int off = 0;//半个K线粗画不出来中间的调整
    public int startIndex = 0;
    public int mEndIndex = 0;
    public String mLeftTime;//最左边的时间
    public String mRightTime;//最右边的时间

    public int beginMLine;//主线起点的y坐标
    public long oldX;
    public long oldY;
    public long firstKlineX;//第一根K线的X坐标
    public int dataLength;
    public int[] nDate_s = null;//日期
    public int[] nTime_s = null;//时间
    public int[] YClose_s = null;//昨收
    public int[] nOpen_s = null;//开盘
    public int[] nZgcj_s = null;//最高
    public int[] nZdcj_s = null;//最低
    public int[] nClose_s = null;//收盘
    public int wCount = 0;
    public float[] mCursorPointX;//初始化K线时每个K线点的游标位置（x坐标）
    public int[] colorBoxes;//K线颜色数组
    public boolean m_needPaintCursor = false;//是否需要绘制游标
    /**
     * 画指标线
     */
    public KFloat maxVolTech = null;
    public KFloat minVolTech = null;
    public KFloat m_maxTech; // 技术图最高价格
    public KFloat m_minTech; // 技术图最低价格
    public float maxValue, minValue;

    public KFloat SMAMAX_RSI6;
    public KFloat SMAMAX_RSI12;
    public KFloat SMAMAX_RSI24;
    public KFloat SMAABS_RSI6;
    public KFloat SMAABS_RSI12;
    public KFloat SMAABS_RSI24;
    public KFloat rsi6;//rsi6
    public KFloat rsi12;
    public KFloat rsi24;
    /**
     * 指标相关
     */
    public int[] nKTech1_s;//技术指标值
    public int[] nKTech2_s;
    public int[] nKTech3_s;
    public float[] nFloatTech1;
    public float[] nFloatTech2;
    public static int A1;

    public final void calcTechPaths(int start, int end, int xLeft, int xRight, int techIndex) {
        if (kxProtocol == null) {
            return;
        }
        // Number of bar slots in the technical panel, less a 2px frame.
        int Count = (rects[5].width() - 2) / (kLineWidth + lineGap);


        // Reuses the range objects when they exist and resets them to zero, so every indicator
        // starts its max and min search from zero.
        if (m_maxTech != null && m_minTech != null) {
            m_maxTech.init(0);
            m_minTech.init(0);
        } else {
            m_maxTech = new KFloat();
            m_minTech = new KFloat();
        }

        maxValue = 0;
        minValue = 0;
        switch (techIndex) {
            case 2:
                calcMACD(end);
                if (nFloatTech1 != null && nFloatTech2 != null) {
                    // The array created here is replaced straight away by the result of the
                    // builder.
                    techPaths = new Path[2];
                    techPaths = buildFloatLinePaths(new float[][]{nFloatTech1, nFloatTech2}, maxValue, minValue,
                            startIndex, defaultKlineCount, rects[5], false, true);
                    break;
                }
                break;
            case 0:
                calcVolRange(0, dataLength - 1);
                techVolPaths = new Path[3];
                techVolPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, maxVolTech, minVolTech,
                        startIndex, defaultKlineCount, rects[5], false, false);
                break;
            case 1:
                calcKdj(start, end, xLeft, xRight);
                techKDJPaths = new Path[3];
                techKDJPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false);
                break;
            case 3:
                calcSmaDiff(xLeft, xRight, end, nClose_s, 10, 50);
                techDMAPaths = null;
                if (nFloatTech1 != null && nFloatTech2 != null) {
                    techDMAPaths = new Path[2];
                    techDMAPaths = buildFloatLinePaths(new float[][]{nFloatTech1, nFloatTech2}, maxValue, minValue,
                            startIndex, defaultKlineCount, rects[5], false, true
                    );
                }
                break;
            case 4:

                for (int i = start; i <= end; i++) {
                    int wr1 = calcRangeRatio(i, 10);
                    int wr2 = calcRangeRatio(i, 6);
                    setTechValues(wr1, wr2, 0, i, xLeft, xRight);
                }
                techWRPaths = new Path[2];
                techWRPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case 5:
                for (int i = start; i <= end; i++) {
                    int VR6 = calcVolumeRatio(26, i);

                    // When fewer than defaultKlineCount bars exist, the range is searched over
                    // start..end instead of the visible xLeft..xRight.
                    if (end < defaultKlineCount) {
                        setTechValues(VR6, 0, 0, i, start, end);
                    } else {
                        setTechValues(VR6, 0, 0, i, xLeft, xRight);
                    }
                    // The 6-period moving average of VR is filled in only once 6 earlier values
                    // exist; before that the second line stays 0.
                    if (i >= 6) {
                        int vr6Ma6 = calcMa(nKTech1_s, i, 6);
                        if (end < defaultKlineCount) {
                            setTechValues(VR6, vr6Ma6, 0, i, start, end);
                        } else {
                            setTechValues(VR6, vr6Ma6, 0, i, xLeft, xRight);
                        }
                    }
                }
                techVRPaths = new Path[2];
                techVRPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case 6:
                for (int i = start; i <= end; i++) {
                    int OBV = calcObv(i);
                    setTechValues(OBV, 0, 0, i, xLeft, xRight);
                    // The 30-period average of OBV begins at index 30; earlier points keep 0.
                    if (i >= 30) {
                        int OBVMA30 = calcMa(nKTech1_s, i, 30);
                        setTechValues(OBV, OBVMA30, 0, i, xLeft, xRight);
                    }
                }
                techOBVPaths = new Path[2];
                techOBVPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case 7:
                int CRMA10 = 0;
                int CRMA20 = 0;
                int CRMA40 = 0;
                int CRMA62 = 0;
                for (int i = start; i <= end; i++) {
                    int CR26 = calcCr(i, 26);
                    // Each CR moving average starts only after its own warm-up index. Values
                    // already computed are carried forward in the loop variables rather than being
                    // reset to 0.
                    if (i >= 14) {
                        CRMA10 = calcMa(nKTech1_s, i, 10);
                    }
                    if (i >= 28) {
                        CRMA20 = calcMa(nKTech1_s, i, 20);
                    }
                    if (i >= 56) {
                        CRMA40 = calcMa(nKTech1_s, i, 40);
                    }
                    if (i >= 83 + 3) {
                        CRMA62 = calcMa(nKTech1_s, i, 62);
                    }
                    setTechValues(CR26, CRMA10, CRMA20, i, xLeft, xRight);
                    // MA40 and MA62 are not stored as lines; they only widen the max and min range
                    // so the three drawn lines share a scale with them.
                    updateTechBounds(CRMA40, CRMA62, i, xLeft, xRight);
                }
                techCRPaths = new Path[3];
                techCRPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
            case 8:
                calcTechRange(nClose_s, 20, 2, startIndex, xRight, start, end);
                techBOLLPaths = new Path[3];
                techBOLLPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, true
                );
                break;
            case 9:
                // Resets the running smoothed averages for RSI before recalculating from start.
                // Without the reset, averages from the last pass would carry into this one. These
                // fields must already be set here, since the reset does not create them.
                SMAMAX_RSI6.init(100, 4, 0);
                SMAMAX_RSI12.init(100, 4, 0);
                SMAMAX_RSI24.init(100, 4, 0);
                SMAABS_RSI6.init(100, 4, 0);
                SMAABS_RSI12.init(100, 4, 0);
                SMAABS_RSI24.init(100, 4, 0);
                for (int i = start; i <= end; i++) {
                    calcRsi(i, nClose_s, YClose_s);
                    setTechValues(rsi6.float2int(), rsi12.float2int(), rsi24.float2int(), i, xLeft, xRight);
                }
                techRSIPaths = new Path[3];
                techRSIPaths = buildLinePaths(new int[][]{nKTech1_s, nKTech2_s, nKTech3_s}, m_maxTech, m_minTech,
                        startIndex, defaultKlineCount, rects[5], false, false
                );
                break;
        }
        // Widens the technical chart range so the extreme points sit inside the frame: the top
        // grows by 1% and the bottom shrinks by 1%. In integer math a max of 2000 becomes 2020 and
        // a min of 1000 becomes 990; a negative min moves toward zero, not down.
        m_maxTech.init(m_maxTech.nValue * 101 / 100, m_maxTech.nDigit, m_maxTech.nUnit);
        m_minTech.init(m_minTech.nValue * 99 / 100, m_minTech.nDigit, m_minTech.nUnit);
    }

    public final int drawKLine(Canvas canvas, Rect rect, int start, KFloat maxPrice, KFloat minPrice) {
        if (maxPrice == null || minPrice == null) {
            return 0;
        }
        oldX = rect.left;
        oldY = rect.top;
        long rightX = rect.right;
        int xWidth = kLineWidth / 2;//半个K线宽度
        //一个K线图和空白的总宽度
        int kLineGapWidth = kLineWidth + lineGap;//K线总宽度
        // The return value is how many whole bar slots fit in the rect. With width 650 and pitch
        // 10 that is 65, the same as defaultKlineCount.
        int Count = rect.width() / kLineGapWidth;
        colorBoxes = new int[]{SkinManager.getColor("skinKLineDownColor"), SkinManager.getColor("skinKLinePPColor"), A1};

        //主线起点的y坐标
        beginMLine = rect.bottom + 0;
        firstKlineX = 0;

        int dist = maxPrice.nValue - minPrice.nValue;//区间差
        KFloat tmpPrice = new KFloat();
        if (nTime_s == null)
            return 0;
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        int t = start;
        int i = mEndIndex;
        String sTime = "";
        String sDate = null;
        LogUtil.log("K线调试", "========= mEndIndex = " + mEndIndex + ",startIndex = " + start + ",true = ?" + (mCursorPointX.length > mEndIndex) + ",mCursorPointX.length = " + mCursorPointX.length);
        //柱线,左上、右下的坐标
        LogUtil.log("rects[2]  ", "startIndex  :  " + start);
        long left = 0, top = 0, right = 0, bottom = 0;
        int x = 0;
        int firstX = 0;
        int beginX = 0;
        long leftt = 0, topt = 0, rightt = 0, bottomt = 0;
        int timeNum = 0, len = 0, n = 0;
        long lineStartYCoord;

        /**
         * 根据数据循环画出bar
         */
        while (i >= t) {
            // Stops before writing cursor positions when the cursor array is shorter than
            // mEndIndex. A length equal to mEndIndex still passes, and the write to
            // mCursorPointX[mEndIndex] then throws.
            if (mCursorPointX.length < mEndIndex) {
                break;
            }
            String sTime1 = KCustomlineUtils.formatDate(nDate_s[i],
                    nTime_s[i]);
            sTime = sTime1;
            LogUtil.log("rects[2]  ", "5-rects[2] width   " + rect.width() + "   left:  " + rect.left + "    right:  " + rect.right);
            // 上一根K线已超出左右边界
            if ((x > 0 && x < rect.left + kLineGapWidth) || x > rect.right - kLineGapWidth) {
                LogUtil.log("rects[2]  ", "超过了K线框区域");
                break;
            }
            // Bars are laid out from the right edge toward the left: bar i sits (mEndIndex - i +
            // 1) pitches left of rect.right, so mEndIndex occupies the rightmost slot.
            x = rect.right - (mEndIndex - i + 1) * kLineGapWidth;
            LogUtil.log("rects[2]  ", "4-rects[2] width defaultKlineCount   " + defaultKlineCount + "  mEndIndex  :  " + mEndIndex + "   i  :  " + i);
            //关键位置
            if (wCount <= defaultKlineCount) {
                // When there are no more bars than the default count, the block is shifted left so
                // the bars start at the left edge instead of hugging the right edge. For width
                // 650, bar pitch 10 and mEndIndex 9, x moves left by 650 - 100 = 550.
                x -= rect.width() - (mEndIndex + 1) * kLineGapWidth;
            }

            //左边靠右边靠齐
            mCursorPointX[i] = x + xWidth;

            // top 是 最高,bottom 是最低
            if (start == 0) {
                firstKlineX = x;
            }
            // A zero range (max equals min) would divide by zero, so the bar coordinates keep
            // their previous values when every price in the window is equal.
            if (dist != 0) {
                lineStartYCoord = beginMLine;
                // Price to y mapping with the minimum price at the bottom edge: y = bottom -
                // (price - min) * height / dist. With min 1000, max 2000, height 200 and bottom
                // 500, a price of 1500 lands at y 400. The cast to long happens before the
                // multiply so large prices times the height do not overflow int.
                top = lineStartYCoord - (long) (tmpPrice.init(nZgcj_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;
                bottom = lineStartYCoord - (long) (tmpPrice.init(nZdcj_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;
                left = lineStartYCoord - (long) (tmpPrice.init(nOpen_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;
                right = lineStartYCoord - (long) (tmpPrice.init(nClose_s[i]).nValue - minPrice.nValue) * (rect.height() + 0) / dist;

                LogUtil.log("tag_price", i + "price最高:    " + tmpPrice.init(nZgcj_s[i]).nValue);
                LogUtil.log("tag_price", i + "price最低:    " + tmpPrice.init(nZdcj_s[i]).nValue);
                LogUtil.log("tag_price", i + "price开盘:    " + tmpPrice.init(nOpen_s[i]).nValue);
                LogUtil.log("tag_price", i + "price收盘:    " + tmpPrice.init(nClose_s[i]).nValue);

                if (isShowHighAndLowPrice) {
                    paint.setTextSize(KLineTheme.kline_scape_ma);
                    paint.setColor(mTextColor);
                    if (KFloatUtils.compare(new KFloat(nZgcj_s[i]), maxPrice) == 0) {
                        long temp = x;
                        if (x < rect.left + rect.width() / 2) {
                            canvas.drawLine(temp + kLineGapWidth / 2, top, temp + kLineGapWidth * 2, top, paint);
                            canvas.drawText(maxPrice.toString(), temp + kLineGapWidth * 2, top + paint.getTextSize(), paint);
                        } else {
                            canvas.drawLine(temp - kLineGapWidth, top, temp + kLineGapWidth / 2, top, paint);
                            canvas.drawText(maxPrice.toString(), temp - kLineGapWidth - (paint.measureText(maxPrice.toString())), top + paint.getTextSize(), paint);
                        }
                    }

                    if (KFloatUtils.compare(new KFloat(nZdcj_s[i]), minPrice) == 0) {
                        long temp = x;
                        if (x < rect.left + rect.width() / 2) {
                            canvas.drawLine(temp + kLineGapWidth / 2, bottom, temp + kLineGapWidth * 2, bottom, paint);
                            canvas.drawText(minPrice.toString(), temp + kLineGapWidth * 2, bottom, paint);
                        } else {
                            canvas.drawLine(temp - kLineGapWidth, bottom, temp + kLineGapWidth / 2, bottom, paint);
                            canvas.drawText(minPrice.toString(), temp - kLineGapWidth - (paint.measureText(minPrice.toString())), bottom, paint);
                        }
                    }
                }
            }
            if (sDate == null) {
                sDate = sTime1;
            }
            if (mOrientation == 1) {
                if (sDate != null && !sDate.equals(sTime1)) {
                    timeNum++;
                    long z = x + xWidth + kLineGapWidth;
                    // 与上一条分隔线留出足够的日期宽度才画分隔线
                    if (timeNum == 1 || rightX - z > paint.measureText(sDate) * 1.6) {
                        if (z > 0) {
                            paint.setColor(mFangKuangColor);//改变3个框中间线的颜色
                            paint.setStrokeWidth(1.5f);
                            // In history-scroll mode, when drawing starts at index 0 and no cursor
                            // is shown, bars and separators are shifted by half of off to line up
                            // with the drawn bar centres.
                            if (isSupportKLineViewHistory && t == 0 && !m_needPaintCursor) {
                                canvas.drawLine(z + off / 2, rects[2].top, z + off / 2, rects[2].bottom, paint);
                                canvas.drawLine(z + off / 2, rects[5].top, z + off / 2, rects[5].bottom, paint);
                            } else {
                                canvas.drawLine(z, rects[2].top, z, rects[2].bottom, paint);
                                canvas.drawLine(z, rects[5].top, z, rects[5].bottom, paint);
                            }
                        }
                        if (isSupportKLineViewHistory && t == 0 && !m_needPaintCursor) {
                            // Draws the bar saved from the previous pass again at the separator,
                            // with its own index len, so the separator line does not cover it.
                            drawBar(canvas, beginX + off / 2, leftt, rightt, topt, bottomt, kLineWidth, len);
                        } else {
                            drawBar(canvas, beginX, leftt, rightt, topt, bottomt, kLineWidth, len);
                        }
                        rightX = z;
                    }
                }
            } else {
                n++;
                // In portrait only the first bar drawn, the newest one, gets a time label, and it
                // is always right-aligned to the frame. The startX value computed above is not
                // used by the drawText call.
                if (n == 1) {
                    paint.setTextSize(KLineTheme.kline_scape_ma);
                    paint.setColor(SkinManager.getColor("skinKLineViewTimeColor"));
                    //如果K线的中心点+bar线的宽度一半+时间的宽度一半》横坐标的最右边，则横坐标对齐右边
                    //如果K线的中心点-bar线的宽度一半-时间的宽度一半 <= 横坐标的最左边，则横坐标对齐左边
                    float tempLeft = x + xWidth + kLineGapWidth + paint.measureText(sTime) / 2;
                    float startX;
                    if (tempLeft > rect.right) {
                        startX = rect.right - paint.measureText(sTime);
                    } else {
                        startX = x + xWidth - paint.measureText(sTime) / 2;
                    }
                    if (startX < rect.left) {
                        startX = rect.left;
                    }
                    canvas.drawText(sTime, rect.right - paint.measureText(sTime), rects[6].top
                            + (rects[6].height() + paint.getTextSize()) / 2, paint);
                    firstX = x;
                }
            }

            if (isSupportKLineViewHistory && t == 0 && !m_needPaintCursor) {
                drawBar(canvas, x + off / 2, left, right, top, bottom, kLineWidth, i);
            } else {
                drawBar(canvas, x, left, right, top, bottom, kLineWidth, i);
            }
            // Saves this bar's geometry and index so the next, older bar can redraw it when a date
            // boundary falls between them.
            sDate = sTime1;
            leftt = left;
            rightt = right;
            bottomt = bottom;
            topt = top;
            beginX = x;
            len = i;
            i--;
        }

        if (Res.getBoolean(R.bool.kconfigs_is_support_setting) && mOrientation == 0) {
            paint.setColor(0xfff34a55);
            int w = (int) paint.measureText("0设置");
            int ww = (int) paint.measureText("0");
            rects[7] = new Rect(rects[6].width() * 3 / 4, rects[6].top + 5, rects[6].width() * 3 / 4 + w, rects[6].bottom);
            canvas.drawRect(rects[7], paint);
            paint.setTextSize(KLineTheme.kline_scape_ma);
            paint.setColor(0xffffffff);
            canvas.drawText("设置", rects[7].left + ww / 2, rects[7].top + (rects[7].height() + paint.getTextSize()) / 2 - 4, paint);
        }
        paint.setTextSize(KLineTheme.kline_scape_ma);
        paint.setColor(mTextColor);
        if (mOrientation == 0) {
            // 左侧空余空间大于日期宽度的4/3时才显示日期
            if (firstX - rect.left > (paint.measureText(sTime) * 4f / 3.0f)) {
                canvas.drawText(sTime, rect.left, rects[6].top + (rects[6].height() + paint.getTextSize()) / 2, paint);
            }
        } else {
            canvas.drawText(sTime, rect.left, rects[6].top + (rects[6].height() + paint.getTextSize()) / 2, paint);
            mLeftTime = sTime;
            int k = mEndIndex;
            // The right label always shows the newest bar, mEndIndex, whatever range was drawn.
            mRightTime = KCustomlineUtils.formatDate(nDate_s[k], nTime_s[k]);
            canvas.drawText(mRightTime, rect.right - paint.measureText(sTime), rects[6].top + (rects[6].height() + paint.getTextSize()) / 2, paint);
        }
        // Pairs with a canvas.save() made by the caller; calling restore without a matching save
        // throws.
        canvas.restore();
        return Count;
    }
}
