/*
 * Builds a MACD indicator panel from Statistics bars. onMarkersUpdated runs two exponential
 * averages of the close plus a signal average of their difference, carrying the previous values
 * forward bar by bar. onReset then sets the shared max and min from the visible window.
 * drawBackground draws a vertical bar per item for MACD plus the DIF and DEA lines, and
 * drawContent draws the legend and the scale labels.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.sdk.marketui.util.IndicatorMath;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.market.model.Statistics;

import java.util.List;

/**
 * MACD图表
 *
 */
public class MacdChart extends BaseLineIndicator<MacdChart.MacdPoint> {

    /**
     * Holds the fast, slow and signal periods for the smoothing steps and the legend title.
     */
    private final IndexSettings.MacdSettings settings;

    /**
     * Colours read once from resources in the constructor; they are used by both the legend and
     * the lines.
     */
    private int macdColor, diffColor, deaColor;

    public MacdChart(Context context, BaseChart.ChartCallback callback, int pageSize) {
        super(context, callback, 0);
        macdColor = this.context.getResources().getColor(R.color.up_marketui_sdk_macd_color);
        diffColor = this.context.getResources().getColor(R.color.up_marketui_sdk_diff_color);
        deaColor = this.context.getResources().getColor(R.color.up_marketui_sdk_dea_color);
        settings = IndexSettings.getMacdSettings(context, hasLeftIcon(), pageSize, getItemCount(), true);
    }

    @Override
    public String formatValue(float y, int height) {
        // Converts a pixel offset from the top into a value: y 0 gives max and y = height gives
        // min.
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int pageStart, List<Statistics> stats) {
        // The base class is notified first; a null list leaves the items unchanged.
        super.onMarkersUpdated(pageStart, stats);
        if (stats == null) {
            return;
        }

        items.clear();
        double prevEmaShort = 0.0;
        double prevEmaLong = 0.0;
        double prevDea = 0.0;
        for (int i = 0; i < stats.size(); i++) {
            Statistics data = stats.get(i);

            // Both averages are seeded with the first close, so DIF is 0 on the first bar.
            double curEmaShort = (i == 0) ? data.closePrice : IndicatorMath.exponentialSmooth(data.closePrice, settings.fastPeriod, prevEmaShort);
            prevEmaShort = curEmaShort;
            double curEmaLong = (i == 0) ? data.closePrice : IndicatorMath.exponentialSmooth(data.closePrice, settings.slowPeriod, prevEmaLong);
            prevEmaLong = curEmaLong;

            double curDiff = curEmaShort - curEmaLong;

            // DEA is not seeded at i == 0, so the signal line starts by smoothing from 0.
            double curDea = IndicatorMath.exponentialSmooth(curDiff, settings.signalPeriod, prevDea);
            prevDea = curDea;

            // The MACD bar is twice the DIF minus DEA gap, e.g. DIF 0.5 and DEA 0.3 give 0.4.
            items.add(new MacdPoint((curDiff - curDea) * 2, curDiff, curDea));
        }

        onReset();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int pageStart, int height) {
        drawLegend(canvas, paint, pageStart);
        drawScale(canvas, paint, height);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int pageStart, int height) {
        drawCurves(canvas, paint, getItemWidth(pageStart), getUnitScale(height));
    }

    @Override
    public void onReset() {
        // With no items the old range is kept; an empty visible window leaves the sentinel values
        // in max and min.
        if (items.isEmpty()) {
            return;
        }
        double maxMacdOrDiff = -Double.MAX_VALUE;
        double minMacdOrDiff = +Double.MAX_VALUE;
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            MacdPoint item = items.get(i);

            // The bars and both lines share one scale, so the range covers all three values.
            maxMacdOrDiff = NumberUtils.max(maxMacdOrDiff, new double[]{item.macd, item.diff, item.dea});
            minMacdOrDiff = NumberUtils.min(minMacdOrDiff, item.macd, item.diff, item.dea);
        }

        max = maxMacdOrDiff;
        min = minMacdOrDiff;
    }

    @Override
    public int getItemCount() {
        // Evaluates to 102 and is passed to IndexSettings in the constructor.
        return 34 * 3;
    }

    final class MacdPoint {

        double macd;
        double diff;
        double dea;

        MacdPoint(double macd, double diff, double dea) {
            this.macd = macd;
            this.diff = diff;
            this.dea = dea;
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int pageStart) {
        MacdPoint selectedItem = getItemAt(items, pageStart);
        super.drawTexts(canvas, paint,
                new String[]{
                        "MACD(" + settings.fastPeriod + "," + settings.slowPeriod + "," + settings.signalPeriod + ")",
                        "M:" + (selectedItem == null ? "--" : TextFormatUtils.formatNumber(selectedItem.macd, callback.getPrecise())),
                        "DIF:" + (selectedItem == null ? "--" : TextFormatUtils.formatNumber(selectedItem.diff, callback.getPrecise())),
                        "DEA:" + (selectedItem == null ? "--" : TextFormatUtils.formatNumber(selectedItem.dea, callback.getPrecise()))
                },
                new int[]{0, macdColor, diffColor, deaColor});
    }

    private void drawCurves(Canvas canvas, Paint paint, float itemWidth, double unitScale) {
        PointF lastDiffPoint = new PointF();
        PointF lastDeaPoint = new PointF();

        // The bars' baseline is the pixel for value 0 when min is negative, or the bottom (min)
        // when every value is positive.
        float startY = (float) ((max - Math.max(min, 0)) * unitScale);
        float curX = (itemWidth + getWidth2()) / 2;

        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            MacdPoint item = items.get(i);

            // Heights are measured from that baseline, so startY - height equals (max - value) *
            // unitScale, the same mapping the other charts use.
            float macdValueY = (float) ((item.macd - Math.max(min, 0)) * unitScale);
            float macdValueTop = startY - macdValueY;
            float diffValueY = (float) ((item.diff - Math.max(min, 0)) * unitScale);
            float deaValueY = (float) ((item.dea - Math.max(min, 0)) * unitScale);

            // Stroke width is set on each pass because bars use 2 and the lines use 3.
            paint.setStrokeWidth(2);
            // The bar colour is chosen from the sign and size of that bar's MACD value through
            // ColorHelper.
            paint.setColor(ColorHelper.getColorByValue(context, item.macd));
            canvas.drawLine(curX, startY, curX, macdValueTop, paint);

            paint.setStrokeWidth(3);
            // Segments start from the second visible bar, since the first has no previous point.
            if (i > start) {
                paint.setColor(diffColor);
                canvas.drawLine(lastDiffPoint.x, lastDiffPoint.y, curX, startY - diffValueY, paint);

                paint.setColor(deaColor);
                canvas.drawLine(lastDeaPoint.x, lastDeaPoint.y, curX, startY - deaValueY, paint);
            }
            // Stores the current pixel positions so the next bar can draw its segments from them.
            lastDiffPoint.set(curX, startY - diffValueY);
            lastDeaPoint.set(curX, startY - deaValueY);
            curX += itemWidth;
        }
    }

    private void drawScale(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        // Measures a digit's height to place the max label's baseline below the top margin.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), margin, margin + ChartConstants.tempRect.height(), paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), margin, height - margin, paint);
    }
}
