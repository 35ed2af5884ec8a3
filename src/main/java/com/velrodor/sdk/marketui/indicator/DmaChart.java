/*
 * Builds a DMA indicator panel from a list of Statistics bars. onMarkersUpdated turns closing
 * prices into one DmaPoint per bar, then onReset finds the vertical range of the visible window
 * and stores it in the inherited max and min. drawBackground draws the DDD and AMA lines, and
 * drawContent draws the legend and the scale labels; both convert values to pixels with that
 * range, so onReset must run after every rebuild of items.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;
import com.velrodor.market.model.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * DMA图表
 *
 */
public class DmaChart extends BaseLineIndicator<DmaChart.DmaPoint> {

    /**
     * Holds the periods used here: maPeriod and threshold for the two averages whose difference is
     * DDD, and period for the AMA average of DDD.
     */
    private final IndexSettings.CciSettings settings;
    /**
     * The first bar position with both DDD windows filled, e.g. periods 10 and 50 give 50.
     */
    private final int startIndex;

    public DmaChart(Context context, BaseChart.ChartCallback callback, int pageSize) {
        super(context, callback, 0);
        // getItemCount() returns a constant, so calling it before the fields are assigned is
        // harmless.
        settings = IndexSettings.getCciSettings(context, hasLeftIcon(), pageSize, getItemCount(), true);
        startIndex = Math.max(settings.maPeriod, settings.threshold);
    }

    @Override
    public String formatValue(float y, int height) {
        // Turns a pixel offset from the top back into a value: y 0 gives max and y = height gives
        // min; e.g. max 10, min -2, height 120, y 30 gives 10 - 12 * 30 / 120 = 7.
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int pageStart, List<Statistics> markers) {
        // The base class is told about the update before the null check; on null, items keep their
        // old contents.
        super.onMarkersUpdated(pageStart, markers);
        if (markers == null) {
            return;
        }

        items.clear();
        // mas keeps every close so far, and each average call is limited by the period it is
        // given.
        List<Double> mas = new ArrayList<>();
        List<Double> ddds = new ArrayList<>();
        for (int i = 0; i < markers.size(); i++) {
            Statistics data = markers.get(i);

            double closePrice = data.closePrice;

            mas.add(closePrice);

            double ddd = IndicatorMath.average(mas, settings.maPeriod) - IndicatorMath.average(mas, settings.threshold);
            ddds.add(ddd);

            // AMA averages the DDD history over settings.period, so it needs period - 1 more bars
            // than DDD to be complete.
            double ama = IndicatorMath.average(ddds, settings.period);

            // ddds.size() is this bar's 1-based position, which drawLegend compares with
            // startIndex.
            items.add(new DmaPoint(ddds.size(), ddd, ama));
        }

        // Recomputes max and min so the next draw uses a scale that matches the rebuilt items.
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
        // With no items, max and min keep their old values; if the visible window is empty they
        // stay at the sentinels below.
        if (items.isEmpty()) {
            return;
        }
        double maxDddOrAma = -Double.MAX_VALUE;
        double minDddOrAma = +Double.MAX_VALUE;
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            DmaPoint item = items.get(i);

            maxDddOrAma = NumberUtils.max(maxDddOrAma, new double[]{item.dma, item.ama});
            minDddOrAma = NumberUtils.min(minDddOrAma, item.dma, item.ama);
        }

        max = maxDddOrAma;
        min = minDddOrAma;
    }

    @Override
    public int getItemCount() {
        // Evaluates to 113 and is passed to IndexSettings in the constructor.
        return 2 * 56 + 1;
    }

    final class DmaPoint {

        /**
         * The bar's 1-based position in the full list, not in the visible window.
         */
        int count;

        double dma;
        double ama;

        DmaPoint(int count, double dma, double ama) {
            this.count = count;
            this.dma = dma;
            this.ama = ama;
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int pageStart) {
        // The legend shows "--" for DDD until count reaches startIndex, and for AMA until count
        // reaches period + startIndex - 1.
        DmaPoint selectedItem = getItemAt(items, pageStart);
        super.drawTexts(canvas, paint,
                new String[]{
                        "DMA(" + settings.period + "," + settings.maPeriod + "," + settings.threshold + ")",
                        "DDD:"  + ((selectedItem != null && selectedItem.count >= startIndex) ? TextFormatUtils.formatNumber(selectedItem.dma, callback.getPrecise()) : "--"),
                        "AMA:" + ((selectedItem != null && selectedItem.count >= (settings.period + startIndex - 1)) ? TextFormatUtils.formatNumber(selectedItem.ama, callback.getPrecise()) : "--")
                },
                new int[]{0, style.getMa1Color(context), style.getMa2Color(context)});
    }

    private void drawCurves(Canvas canvas, Paint paint, float itemWidth, double unitScale) {
        PointF lastDmaPoint = new PointF();
        PointF lastAmaPoint = new PointF();

        float curX = (itemWidth + getWidth2()) / 2;

        paint.setStrokeWidth(3);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            DmaPoint item = items.get(i);

            // Maps a value to a pixel: max lands at y 0 and smaller values fall lower, with
            // unitScale as pixels per unit.
            float dmaY = (float) ((max - item.dma) * unitScale);
            float amaY = (float) ((max - item.ama) * unitScale);

            // A segment needs a previous visible point, and the inner tests use the absolute index
            // i, so a line starts only once its series has enough history.
            if (i > start) {
                if (i >= startIndex) {
                    paint.setColor(style.getMa1Color(context));
                    canvas.drawLine(lastDmaPoint.x, lastDmaPoint.y, curX, dmaY, paint);
                }

                if (i >= (settings.period + startIndex - 1)) {
                    paint.setColor(style.getMa2Color(context));
                    canvas.drawLine(lastAmaPoint.x, lastAmaPoint.y, curX, amaY, paint);
                }
            }
            // Points are stored even when no segment is drawn, so the first drawn segment starts
            // at the prior bar.
            lastDmaPoint.set(curX, dmaY);
            lastAmaPoint.set(curX, amaY);
            curX += itemWidth;
        }
    }

    private void drawScale(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        // Measures a digit's height so the max label sits one text height below the top margin.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), margin, margin + ChartConstants.tempRect.height(), paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), margin, height - margin, paint);
    }
}
