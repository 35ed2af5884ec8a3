/*
 * Builds a KDJ indicator panel from Statistics bars. onMarkersUpdated walks the bars in order and
 * carries the previous K and D forward, so each point depends on every earlier bar. It then calls
 * onReset to set the shared max and min from the visible window. drawBackground draws the K, D and
 * J lines from that range, and drawContent draws the legend and the scale labels.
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

import java.util.List;

/**
 * KDJ图表
 *
 */
public class KdjChart extends BaseLineIndicator<KdjChart.KdjPoint> {

    /**
     * Holds kPeriod as the high/low lookback, while dPeriod and jPeriod are passed as the
     * smoothing weights for K and D.
     */
    private final IndexSettings.KdjSettings settings;

    public KdjChart(Context context, BaseChart.ChartCallback callback, int pageSize) {
        super(context, callback, 0);
        settings = IndexSettings.getKdjSettings(context, hasLeftIcon(), pageSize, getItemCount(), true);
    }

    @Override
    public String formatValue(float y, int height) {
        // Converts a pixel offset from the top into a value: y 0 gives max and y = height gives
        // min, e.g. max 100, min 0, height 200, y 50 gives 75.
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int pageStart, List<Statistics> markers) {
        // The base class sees the update first; a null list leaves items as they were.
        super.onMarkersUpdated(pageStart, markers);
        if (markers == null) {
            return;
        }

        items.clear();
        // Both smoothing chains start from 0, so the second bar's K and D are weighted against
        // zero.
        double prevK = 0.0;
        double prevD = 0.0;
        for (int i = 0; i < markers.size(); i++) {
            Statistics data = markers.get(i);

            // The first bar gets an all-zero point and does not update prevK or prevD.
            if (i == 0) {
                items.add(new KdjPoint(0, 0, 0));
                continue;
            }

            double max = -Double.MAX_VALUE;
            double min = Double.MAX_VALUE;

            // The window covers the last kPeriod bars ending at i, clamped at 0; e.g. i 3 with
            // kPeriod 9 scans bars 0 to 3.
            for (int j = Math.max(i + 1 - settings.kPeriod, 0); j <= i; j++) {
                Statistics k = markers.get(j);
                max = Math.max(max, k.highPrice);
                min = Math.min(min, k.lowPrice);
            }

            // RSV=（收盘价-n日内最低价）/（n日内最高价-n日内最低价）×100。
            double rsv = max != min ? ((data.closePrice - min) / (max - min) * 100.0) : 0;

            // K=2/3前1日K值+1/3当日RSV
            double curK = IndicatorMath.weightedAverage(rsv, settings.dPeriod, 1, prevK);
            prevK = curK;

            // D=2/3前1日D值+1/3当日K值。
            double curD = IndicatorMath.weightedAverage(curK, settings.jPeriod, 1, prevD);
            prevD = curD;

            // J stretches the gap between K and D, e.g. K 60 and D 50 give J 80; J can go below 0
            // or above 100.
            double curJ = 3 * curK - 2 * curD;

            items.add(new KdjPoint(curK, curD, curJ));
        }

        // Recomputes the range for the rebuilt items before they are drawn.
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
        double maxKdj = -Double.MAX_VALUE;
        double minKdj = +Double.MAX_VALUE;
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            KdjPoint item = items.get(i);

            // All three lines share one scale, so J's wider swings widen the range for K and D
            // too.
            maxKdj = NumberUtils.max(maxKdj, new double[]{item.kValue, item.dValue, item.jValue});
            minKdj = NumberUtils.min(minKdj, item.kValue, item.dValue, item.jValue);
        }

        max = maxKdj;
        min = minKdj;
    }

    @Override
    public int getItemCount() {
        // Evaluates to 103 and is passed to IndexSettings in the constructor.
        return 4 * 25 + 3;
    }

    final class KdjPoint {
        double kValue;
        double dValue;
        double jValue;

        KdjPoint(double kValue, double dValue, double jValue) {
            this.kValue = kValue;
            this.dValue = dValue;
            this.jValue = jValue;
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int pageStart) {
        // Each value shows "--" only when no item is found for pageStart; unlike the DMA legend,
        // there is no warm-up check here.
        KdjPoint selectedItem = getItemAt(items, pageStart);
        super.drawTexts(canvas, paint,
                new String[]{
                        "KDJ(" + settings.kPeriod + "," + settings.dPeriod + "," + settings.jPeriod + ")",
                        "K:" +  (selectedItem == null ? "--" : TextFormatUtils.formatNumber(selectedItem.kValue, callback.getPrecise())),
                        "D:" + (selectedItem == null ? "--" : TextFormatUtils.formatNumber(selectedItem.dValue, callback.getPrecise())),
                        "J:" + (selectedItem == null ? "--" : TextFormatUtils.formatNumber(selectedItem.jValue, callback.getPrecise()))
                },
                new int[]{0, style.getMa1Color(context), style.getMa2Color(context), style.getMa3Color(context)});
    }

    private void drawCurves(Canvas canvas, Paint paint, float itemWidth, double unitScale) {
        PointF lastKPoint = new PointF();
        PointF lastDPoint = new PointF();
        PointF lastJPoint = new PointF();

        // The X of the first visible bar; each later bar moves one itemWidth to the right.
        float curX = (itemWidth + getWidth2()) / 2;

        paint.setStrokeWidth(3);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            KdjPoint item = items.get(i);

            // Maps a value to a pixel so that max sits at the top, with unitScale as pixels per
            // unit.
            float kValueY = (float) ((max - item.kValue) * unitScale);
            float dValueY = (float) ((max - item.dValue) * unitScale);
            float jValueY = (float) ((max - item.jValue) * unitScale);

            // The first visible bar has no previous point, so it only records its position.
            if (i > start) {
                paint.setColor(style.getMa1Color(context));
                canvas.drawLine(lastKPoint.x, lastKPoint.y, curX, kValueY, paint);

                paint.setColor(style.getMa2Color(context));
                canvas.drawLine(lastDPoint.x, lastDPoint.y, curX, dValueY, paint);

                paint.setColor(style.getMa3Color(context));
                canvas.drawLine(lastJPoint.x, lastJPoint.y, curX, jValueY, paint);
            }
            // Points are kept for the next iteration's segments whether or not one was drawn.
            lastKPoint.set(curX, kValueY);
            lastDPoint.set(curX, dValueY);
            lastJPoint.set(curX, jValueY);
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
