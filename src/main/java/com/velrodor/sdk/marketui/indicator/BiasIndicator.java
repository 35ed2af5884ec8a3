/*
 * Computes three BIAS series, each being the percentage distance of a close from the average of
 * closes for one of three configured periods, and draws them in the indicator area.
 * onMarkersUpdated rebuilds items from the markers and calls onReset, which scans the visible
 * window from BaseLineIndicator for max and min. drawBackground draws the lines, drawContent draws
 * the legend and extreme labels, and both are scaled against those extremes. A bias not yet
 * defined for its period stays 0 and is recognised by comparing the item's count with the period.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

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
 * K线组合图设置指标乖离<br>
 */
public class BiasIndicator extends BaseLineIndicator<BiasIndicator.BiasValue> {
    /**
     * Line colors, reused for the matching legend texts.
     */
    private int bias1Color;
    private int bias2Color;
    private int bias3Color;
    /**
     * The three periods are read in the constructor, before any markers arrive; the calculation,
     * onReset and the legend all read them.
     */
    private final IndexSettings.BiasSettings params;

    /**
     * BiasIndicator构造函数<br>
     *
     * @param context  Context对象
     * @param callback ChartCallback对象
     * @param index    指标的序号
     */
    public BiasIndicator(Context context, ChartCallback callback, int index) {
        super(context, callback, 0);
        this.bias1Color = this.context.getResources().getColor(R.color.up_marketui_sdk_bias1_color);
        this.bias2Color = this.context.getResources().getColor(R.color.up_marketui_sdk_bias2_color);
        this.bias3Color = this.context.getResources().getColor(R.color.up_marketui_sdk_bias3_color);
        // The value from getItemCount is passed into the settings lookup along with the
        // indicator's index.
        params = IndexSettings.getBiasSettings(context, hasLeftIcon(), index, getItemCount(), true);
    }

    /**
     * 画指标名称和数值<br>
     *
     * @param canvas 画布对象
     * @param paint  画笔对象
     * @param index  选中点的坐标
     */
    private void drawLegend(Canvas canvas, Paint paint, int index) {
        // getItemAt may return null; each value then shows as "--", as it also does while fewer
        // closes than that period exist.
        BiasValue item = getItemAt(items, index);
        super.drawTexts(canvas, paint, new String[]{
                        "BIAS(" + params.period1 + "," + params.period2 + "," + params.period3 + ")",
                        "BIAS1:" + (item == null || item.count < params.period1 ? "--" : TextFormatUtils.formatNumber(item.bias1, callback.getPrecise())),
                        "BIAS2:" + (item == null || item.count < params.period2 ? "--" : TextFormatUtils.formatNumber(item.bias2, callback.getPrecise())),
                        "BIAS3:" + (item == null || item.count < params.period3 ? "--" : TextFormatUtils.formatNumber(item.bias3, callback.getPrecise()))},
                new int[]{0, bias1Color, bias2Color, bias3Color});
    }

    /**
     * 设置指标的列表数据<br>
     *
     * @param momentMarker 时刻数据的标志
     * @param markers      数组
     * @see BiasIndicator#onReset()
     */
    @Override
    public void onMarkersUpdated(int momentMarker, List<Statistics> markers) {
        super.onMarkersUpdated(momentMarker, markers);
        // Null or empty input returns before items are cleared, so the previous items and extremes
        // stay in place.
        if (markers == null || markers.isEmpty()) {
            return;
        }
        items.clear();
        List<Double> closePrices = new ArrayList<>();
        for (int i = 0; i < markers.size(); i++) {
            Statistics marker = markers.get(i);
            closePrices.add(marker.closePrice);
            BiasValue item = new BiasValue();
            // count equals i + 1, the number of closes seen so far including this one.
            item.count = closePrices.size();
            if (item.count >= params.period1) {
                double avg = IndicatorMath.average(closePrices, params.period1);
                // Example: a close of 11 against an average of 10 gives (11 - 10) / 10 * 100 = 10,
                // that is 10 percent above.
                item.bias1 = (marker.closePrice - avg) / avg * 100;
            }
            if (item.count >= params.period2) {
                double avg = IndicatorMath.average(closePrices, params.period2);
                item.bias2 = (marker.closePrice - avg) / avg * 100;
            }
            if (item.count >= params.period3) {
                double avg = IndicatorMath.average(closePrices, params.period3);
                item.bias3 = (marker.closePrice - avg) / avg * 100;
            }

            items.add(item);
        }
        // Extremes must be recomputed after the rebuild, because the drawing methods and
        // formatValue all scale against max and min.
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
        // Line positions use the per-item width and the factor returned by getUnitScale(max) to
        // turn value differences into pixels.
        drawLines(canvas, paint, getItemWidth(axisY), getUnitScale(max));
    }

    /**
     * 计算可见范围内的最大值和最小值<br>
     */
    @Override
    public void onReset() {
        if (items.isEmpty()) return;
        // Starting from the opposite extremes lets the first defined value set both bounds.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            BiasValue item = items.get(i);
            // Only biases defined for the item (count at least the period) take part, so the zero
            // placeholders do not pull the range toward 0.
            if (item.count >= params.period1) {
                max = Math.max(max, item.bias1);
                min = Math.min(min, item.bias1);
            }
            if (item.count >= params.period2) {
                max = Math.max(max, item.bias2);
                min = Math.min(min, item.bias2);
            }
            if (item.count >= params.period3) {
                max = Math.max(max, item.bias3);
                min = Math.min(min, item.bias3);
            }
        }
        // If no visible item has any defined bias, both bounds fall back to 0.
        if (max == -Double.MAX_VALUE) max = 0;
        if (min == Double.MAX_VALUE) min = 0;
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
        PointF bias1 = new PointF();
        PointF bias2 = new PointF();
        PointF bias3 = new PointF();
        // The first center is half of itemSize plus getWidth2, and each item then advances by
        // itemSize; e.g. itemSize 20 and getWidth2 4 give 12, 32, 52.
        float centerX = (itemSize + getWidth2()) / 2;
        paint.setStrokeWidth(3);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            BiasValue item = items.get(i);
            // Gives the distance below the top edge: a value equal to max maps to y 0, and smaller
            // values lie lower by unitAmount pixels per unit.
            float bias1Line = (float) ((max - item.bias1) * unitAmount);
            float bias2Line = (float) ((max - item.bias2) * unitAmount);
            float bias3Line = (float) ((max - item.bias3) * unitAmount);
            // The first visible item only records its point; each later item draws a segment from
            // the previous point, and the previous point is updated for all three series even when
            // a segment is skipped.
            if (i > start) {
                if (item.count > params.period1) {
                    paint.setColor(bias1Color);
                    canvas.drawLine(bias1.x, bias1.y, centerX, bias1Line, paint);
                }
                if (item.count > params.period2) {
                    paint.setColor(bias2Color);
                    canvas.drawLine(bias2.x, bias2.y, centerX, bias2Line, paint);
                }
                if (item.count > params.period3) {
                    paint.setColor(bias3Color);
                    canvas.drawLine(bias3.x, bias3.y, centerX, bias3Line, paint);
                }
            }
            bias1.set(centerX, bias1Line);
            bias2.set(centerX, bias2Line);
            bias3.set(centerX, bias3Line);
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
        // Measures a digit so the max label's baseline sits one text height below the top margin;
        // the min label's baseline sits one margin above the bottom.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int offset = ThemeResources.getTrendBaseTextMargin(context);

        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), offset, offset + ChartConstants.tempRect.height(), paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), offset, height - offset, paint);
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
        // Linear mapping from y to value: with max 10, min -10, height 200 and y 50 it returns 10
        // - 20 * 50 / 200 = 5.
        double value = max - (max - min) * y / height;
        return TextFormatUtils.formatNumber(value, callback.getPrecise());
    }

    @Override
    public int getItemCount() {
        // Fixed value supplied to IndexSettings.getBiasSettings in the constructor.
        return 108;
    }

    /** 指标BIAS的数据 */
    final class BiasValue {
        /**
         * The number of closes up to and including this item; a bias is defined only when count is
         * at least its period, otherwise it stays 0.0.
         */
        int count;
        double bias1;
        double bias2;
        double bias3;
    }
}
