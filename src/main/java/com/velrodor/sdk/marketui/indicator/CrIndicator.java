/*
 * Computes the CR indicator and four lagged averages of it, and draws them in the indicator area.
 * Each bar's CR compares upward moves above the previous bar's mid price with downward moves below
 * it, both summed by IndicatorMath over the period setting. Each average of the CR list, taken for
 * one of four further settings, is then read back by an offset derived from its own period.
 * onMarkersUpdated rebuilds items and calls onReset for the visible max and min. The lines from
 * drawBackground, the legend and labels from drawContent, and formatValue all scale against those
 * extremes.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * K线组合图设置指标CR<br>
 */
public class CrIndicator extends BaseLineIndicator<CrIndicator.CrValue> {
    private int crColor;
    /**
     * The five fields of these settings (period, slowPeriod, smoothK, smoothD, limit) serve as the
     * CR summing period and the four average periods.
     */
    private final IndexSettings.StochSettings params;
    /**
     * Each offset is (int)(period / 2.5 + 1), e.g. a period of 10 gives 5 and a period of 20 gives
     * 9; it sets how far back each average is read and how many items the legend and lines wait
     * for.
     */
    private int maOffset1;
    private int maOffset2;
    private int maOffset3;
    private int maOffset4;

    /**
     * CrIndicator构造函数<br>
     *
     * @param context  Context对象
     * @param callback ChartCallback对象
     * @param index    指标的序号
     */
    public CrIndicator(Context context, ChartCallback callback, int index) {
        super(context, callback, 0);
        this.crColor = this.context.getResources().getColor(R.color.up_marketui_sdk_cr_color);
        this.params = IndexSettings.getStochSettings(context, hasLeftIcon(), index, getItemCount(), true);
        this.maOffset1 = (int) (params.slowPeriod / 2.5 + 1);
        this.maOffset2 = (int) (params.smoothK / 2.5 + 1);
        this.maOffset3 = (int) (params.smoothD / 2.5 + 1);
        this.maOffset4 = (int) (params.limit / 2.5 + 1);
    }

    /**
     * 根据坐标获取格式化的数值<br>
     *
     * @param y      坐标
     * @param height Y轴高度
     * @return 返回格式化之后的数值
     */
    @Override
    public String formatValue(float y, int height) {
        // Linear y-to-value mapping with max at y 0 and min at y = height, e.g. max 200, min 50,
        // height 300 and y 100 give 200 - 150 * 100 / 300 = 150.
        double value = max - (max - min) * y / height;
        return TextFormatUtils.formatNumber(value, callback.getPrecise());
    }

    /**
     * 设置指标的列表数据<br>
     *
     * @param momentMarker 时刻数据的标志
     * @param markers      数组
     * @see CrIndicator#onReset()
     */
    @Override
    public void onMarkersUpdated(int momentMarker, List<Statistics> markers) {
        super.onMarkersUpdated(momentMarker, markers);
        // Only null stops here; an empty list clears items, after which onReset returns at once
        // and the old extremes stay.
        if (markers == null) return;
        items.clear();
        List<Double> uts = new ArrayList<>();
        List<Double> dts = new ArrayList<>();
        List<Double> MA1S = new ArrayList<>();
        List<Double> MA2S = new ArrayList<>();
        List<Double> MA3S = new ArrayList<>();
        List<Double> MA4S = new ArrayList<>();
        List<Double> cr = new ArrayList<>();
        // Hold the previous bar's high and low; the first bar uses its own, so its mid price comes
        // from itself.
        double highPrice = 0;
        double lowPrice = 0;

        for (int i = 0; i < markers.size(); i++) {
            Statistics marker = markers.get(i);
            if (i == 0) {
                highPrice = marker.highPrice;
                lowPrice = marker.lowPrice;
            }
            // Example: a previous high of 12 and low of 10 give a mid of 11; a bar with high 13
            // and low 10.5 then adds 2 up and 0.5 down, and negative differences are clamped to 0.
            double middlePrice = (highPrice + lowPrice) / 2;
            uts.add(NumberUtils.max(marker.highPrice - middlePrice, 0));
            dts.add(NumberUtils.max(middlePrice - marker.lowPrice, 0));
            double upSum = IndicatorMath.sum(uts, params.period);
            double downSum = IndicatorMath.sum(dts, params.period);
            // With no downward movement in the summed window the ratio cannot be formed, so CR
            // falls back to 100.
            double crItem = 100;
            if (downSum != 0) {
                crItem = (upSum / downSum) * 100;
            }
            cr.add(crItem);
            // Each average is taken over the CR list so far, so cr must be appended before these
            // four calls.
            MA1S.add(IndicatorMath.average(cr, params.slowPeriod));
            MA2S.add(IndicatorMath.average(cr, params.smoothK));
            MA3S.add(IndicatorMath.average(cr, params.smoothD));
            MA4S.add(IndicatorMath.average(cr, params.limit));

            // Each average is read through IndicatorMath.valueBack with its offset rather than
            // taken as its latest entry.
            double ma1 = IndicatorMath.valueBack(MA1S, maOffset1);
            double ma2 = IndicatorMath.valueBack(MA2S, maOffset2);
            double ma3 = IndicatorMath.valueBack(MA3S, maOffset3);
            double ma4 = IndicatorMath.valueBack(MA4S, maOffset4);
            CrValue item = new CrValue(crItem, ma1, ma2, ma3, ma4);
            // count is the number of bars up to and including this one; the legend compares it
            // with period + offset to decide whether an average is shown.
            item.count = cr.size();
            items.add(item);
            // Updated only after the item is built, so the next bar's mid price comes from this
            // bar.
            highPrice = marker.highPrice;
            lowPrice = marker.lowPrice;
        }

        onReset();
    }

    /**
     * 画K线组合图指标区域<br>
     *
     * @param canvas 画布对象
     * @param paint  画笔对象
     * @param index  选中点的坐标
     */
    @Override
    public void drawContent(Canvas canvas, Paint paint, int index, int max) {
        drawLegend(canvas, paint, index);
        drawExtremes(canvas, paint, max);
    }

    /**
     * 画K线组合图指标线<br>
     *
     * @param canvas 画布对象
     * @param paint  画笔对象
     */
    @Override
    public void drawBackground(Canvas canvas, Paint paint, int axisY, int max) {
        drawLines(canvas, paint, getItemWidth(axisY), getUnitScale(max));
    }

    /**
     * 计算可见范围内的最大值和最小值<br>
     */
    @Override
    public void onReset() {
        if (items.isEmpty()) return;
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            CrValue item = items.get(i);
            // Unlike in the BIAS indicator, all five values of every visible item are included,
            // with no check against count.
            max = NumberUtils.max(max, item.cr, item.ma1, item.ma2, item.ma3, item.ma4);
            min = NumberUtils.min(min, item.cr, item.ma1, item.ma2, item.ma3, item.ma4);
        }
    }

    /**
     * 画指标名称和数值<br>
     *
     * @param canvas 画布对象
     * @param paint  画笔对象
     * @param index  选中点的坐标
     */
    private void drawLegend(Canvas canvas, Paint paint, int index) {
        // A null item from getItemAt shows every value as "--"; each average also shows "--" until
        // count reaches its period plus offset.
        CrValue item = getItemAt(items, index);
        super.drawTexts(canvas, paint, new String[]{
                        "CR(" + params.period + "," + params.slowPeriod + "," + params.smoothK + "," + params.smoothD + "," + params.limit + ")",
                        "CR:" + (item == null ? "--" : TextFormatUtils.formatNumber(item.cr, callback.getPrecise())),
                        "MA1:" + (item == null || item.count < params.slowPeriod + maOffset1 ? "--" : TextFormatUtils.formatNumber(item.ma1, callback.getPrecise())),
                        "MA2:" + (item == null || item.count < params.smoothK + maOffset2 ? "--" : TextFormatUtils.formatNumber(item.ma2, callback.getPrecise())),
                        "MA3:" + (item == null || item.count < params.smoothD + maOffset3 ? "--" : TextFormatUtils.formatNumber(item.ma3, callback.getPrecise())),
                        "MA4:" + (item == null || item.count < params.limit + maOffset4 ? "--" : TextFormatUtils.formatNumber(item.ma4, callback.getPrecise()))
                },
                new int[]{0, crColor,
                        style.getMa1Color(context),
                        style.getMa2Color(context),
                        style.getMa3Color(context),
                        style.getMa4Color(context)
                });
    }

    /**
     * 画K线组合图指标线<br>
     *
     * @param canvas     画布对象
     * @param paint      画笔对象
     * @param itemSize   每项的宽度
     * @param unitAmount 每个单位的数量大小
     */
    private void drawLines(Canvas canvas, Paint paint, float itemSize, double unitAmount) {
        PointF cr = new PointF();
        PointF ma1 = new PointF();
        PointF ma2 = new PointF();
        PointF ma3 = new PointF();
        PointF ma4 = new PointF();
        // Uses the same x layout as BiasIndicator: it starts at half of itemSize plus getWidth2
        // and advances by itemSize per item.
        float centerX = (itemSize + getWidth2()) / 2;
        paint.setStrokeWidth(3);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            CrValue item = items.get(i);
            float crly = (float) ((max - item.cr) * unitAmount);
            float ma1ly = (float) ((max - item.ma1) * unitAmount);
            float ma2ly = (float) ((max - item.ma2) * unitAmount);
            float ma3ly = (float) ((max - item.ma3) * unitAmount);
            float ma4ly = (float) ((max - item.ma4) * unitAmount);
            // The CR line joins every pair of consecutive visible items; each average line is
            // drawn only when the absolute item index i reaches its period plus offset.
            if (i > start) {
                paint.setColor(crColor);
                canvas.drawLine(cr.x, cr.y, centerX, crly, paint);
                if (i >= params.slowPeriod + maOffset1) {
                    paint.setColor(style.getMa1Color(context));
                    canvas.drawLine(ma1.x, ma1.y, centerX, ma1ly, paint);
                }
                if (i >= params.smoothK + maOffset2) {
                    paint.setColor(style.getMa2Color(context));
                    canvas.drawLine(ma2.x, ma2.y, centerX, ma2ly, paint);
                }
                if (i >= params.smoothD + maOffset3) {
                    paint.setColor(style.getMa3Color(context));
                    canvas.drawLine(ma3.x, ma3.y, centerX, ma3ly, paint);
                }
                if (i >= params.limit + maOffset4) {
                    paint.setColor(style.getMa4Color(context));
                    canvas.drawLine(ma4.x, ma4.y, centerX, ma4ly, paint);
                }
            }
            // Previous points are updated for all five series on every item, so after a skipped
            // segment the next segment still starts at this item.
            cr.set(centerX, crly);
            ma1.set(centerX, ma1ly);
            ma2.set(centerX, ma2ly);
            ma3.set(centerX, ma3ly);
            ma4.set(centerX, ma4ly);
            centerX += itemSize;
        }
    }

    /**
     * 画最大值和最小值刻度<br>
     *
     * @param canvas 画布对象
     * @param paint  画笔对象
     * @param height Y轴高度
     */
    private void drawExtremes(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        // The digit height puts the max label's baseline below the top margin; the min label's
        // baseline sits one margin above the bottom.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int offset = ThemeResources.getTrendBaseTextMargin(context);

        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), offset, offset + ChartConstants.tempRect.height(), paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), offset, height - offset, paint);
    }

    @Override
    public int getItemCount() {
        // Fixed value passed to IndexSettings.getStochSettings in the constructor.
        return 112;
    }

    /** 指标CR的数据 */
    final class CrValue {
        /**
         * The number of bars up to and including this one.
         */
        int count;
        double cr;
        double ma1;
        double ma2;
        double ma3;
        double ma4;

        /**
         * count is not set here; onMarkersUpdated assigns it after construction.
         */
        CrValue(double cr, double ma1, double ma2, double ma3, double ma4) {
            this.cr = cr;
            this.ma1 = ma1;
            this.ma2 = ma2;
            this.ma3 = ma3;
            this.ma4 = ma4;
        }
    }
}
