/*
 * Computes three RSI series from the closing prices of the bars and draws them as colored lines
 * over the visible window, with a value title and max/min scale labels. onMarkersUpdated rebuilds
 * the point list and then calls onReset, which sets the shared max and min fields from the visible
 * points. drawBackground and drawContent then use those bounds to place the curves, the scale text
 * and pointer values. Data must therefore be loaded, and onReset run after any change to the
 * visible range, before drawing gives meaningful positions.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.List;

/**
 * RSI指标
 */
public class RsiIndicator extends BaseLineIndicator<RsiIndicator.RsiPoint> {
    /**
     * Periods for the three series, looked up once in the constructor from the style and
     * getItemCount().
     */
    private final IndexSettings.RsiSettings params;

    public RsiIndicator(Context context, BaseChart.ChartCallback callback, int style) {
        super(context, callback, 0);
        params = IndexSettings.getRsiSettings(context, hasLeftIcon(), style, getItemCount(), true);
    }

    @Override
    public String formatValue(float value, int height) {
        // Maps a vertical pixel offset back to an RSI value: 0 gives max and height gives min;
        // with max 80, min 20 and height 200, offset 50 gives 80 - 60 * 50 / 200 = 65.
        return TextFormatUtils.formatNumber(max - ((max - min) * value) / height, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int markersCount, List<Statistics> statistics) {
        super.onMarkersUpdated(markersCount, statistics);
        if (statistics == null) {
            return;
        }

        // Points are rebuilt from scratch, so items stays index-aligned with statistics.
        items.clear();

        // Running smoothed averages of the upward move and of the absolute move for each of the
        // three periods; each call below feeds the previous value back into
        // IndicatorMath.weightedAverage.
        double prePrice = 0.0;
        double up6 = 0.0, upAbs6 = 0.0, up12 = 0.0, upAbs12 = 0.0, up24 = 0.0, upAbs24 = 0.0;
        for (int i = 0; i < statistics.size(); i++) {
            Statistics s = statistics.get(i);
            // The first bar has no previous close, so it gets a fixed 100 on all three series and
            // only seeds prePrice.
            if (i == 0) {
                items.add(new RsiPoint(100, 100, 100));
                prePrice = s.closePrice;
                continue;
            }
            // Price change since the previous close: only its positive part feeds the up averages,
            // and its absolute size feeds the abs averages.
            double value = s.closePrice - prePrice;
            up6 = IndicatorMath.weightedAverage(Math.max(value, 0), params.period1, 1, up6);
            upAbs6 = IndicatorMath.weightedAverage(Math.abs(value), params.period1, 1, upAbs6);
            up12 = IndicatorMath.weightedAverage(Math.max(value, 0), params.period2, 1, up12);
            upAbs12 = IndicatorMath.weightedAverage(Math.abs(value), params.period2, 1, upAbs12);
            up24 = IndicatorMath.weightedAverage(Math.max(value, 0), params.period3, 1, up24);
            upAbs24 = IndicatorMath.weightedAverage(Math.abs(value), params.period3, 1, upAbs24);

            // RSI is the share of the smoothed upward move in the smoothed total move, times 100;
            // for example up6 = 1.5 and upAbs6 = 2.0 give 75. A zero total move, as with a flat
            // price, yields 100.
            double rsi1 = (upAbs6 == 0 ? 1 : up6 / upAbs6) * 100;
            double rsi2 = (upAbs12 == 0 ? 1 : up12 / upAbs12) * 100;
            double rsi3 = (upAbs24 == 0 ? 1 : up24 / upAbs24) * 100;
            items.add(new RsiPoint(rsi1, rsi2, rsi3));
            prePrice = s.closePrice;
        }
        // Recomputes the visible bounds so that the drawing calls use the new data.
        onReset();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawTitle(canvas, paint, width);
        drawScale(canvas, paint, height);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        drawCurves(canvas, paint, getItemWidth(width), getUnitScale(height));
    }

    @Override
    public void onReset() {
        // With no points the old max and min are kept rather than being reset to the sentinel
        // extremes.
        if (items.isEmpty()) {
            return;
        }

        // Sentinel start values so that the first visible point sets both bounds.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        // Only the visible window counts, so the scale fits what is on screen and changes as the
        // user scrolls.
        for (int i = startIndex; i < endIndex; i++) {
            RsiPoint p = items.get(i);
            max = NumberUtils.max(max, p.rsi1, p.rsi2, p.rsi3);
            min = NumberUtils.min(min, p.rsi1, p.rsi2, p.rsi3);
        }
    }

    private void drawTitle(Canvas canvas, Paint paint, int width) {
        // Point under the current pointer position, or null, in which case each value shows as
        // "--".
        RsiPoint p = getItemAt(items, width);

        super.drawTexts(canvas, paint,
                new String[] {
                        "RSI(" + params.period1 + "," + params.period2 + "," + params.period3 + ")",
                        "RSI1:" + (p == null ? "--" : TextFormatUtils.formatNumber(p.rsi1, callback.getPrecise())),
                        "RSI2:" + (p == null ? "--" : TextFormatUtils.formatNumber(p.rsi2, callback.getPrecise())),
                        "RSI3:" + (p == null ? "--" : TextFormatUtils.formatNumber(p.rsi3, callback.getPrecise())) },
                new int[] {
                        0,
                        style.getMa1Color(context),
                        style.getMa2Color(context),
                        style.getMa3Color(context)});
    }

    private void drawCurves(Canvas canvas, Paint paint, float unitWidth, double unitScale) {
        PointF pointF1 = new PointF();
        PointF pointF2 = new PointF();
        PointF pointF3 = new PointF();
        // The first point is centered in its slot, which starts after the getWidth2() gap.
        float x = (unitWidth + getWidth2()) / 2;
        paint.setStrokeWidth(3);

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        // Each visible point is joined to the previous one by one segment per series; the first
        // visible point only sets the start, which is why drawing is skipped while i equals
        // startIndex.
        for (int i = startIndex; i < endIndex; i++) {
            RsiPoint p = items.get(i);
            // Larger values sit higher: max maps to y = 0 and each unit below max moves down by
            // unitScale pixels.
            float y1 = (float) ((max - p.rsi1) * unitScale);
            float y2 = (float) ((max - p.rsi2) * unitScale);
            float y3 = (float) ((max - p.rsi3) * unitScale);
            if (i > startIndex) {
                paint.setColor(style.getMa1Color(context));
                canvas.drawLine(pointF1.x, pointF1.y, x, y1, paint);

                paint.setColor(style.getMa2Color(context));
                canvas.drawLine(pointF2.x, pointF2.y, x, y2, paint);

                paint.setColor(style.getMa3Color(context));
                canvas.drawLine(pointF3.x, pointF3.y, x, y3, paint);
            }
            pointF1.set(x, y1);
            pointF2.set(x, y2);
            pointF3.set(x, y3);
            x += unitWidth;
        }
    }

    private void drawScale(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        // The height of the digit "0" places the top label's baseline one margin below the top
        // edge.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);

        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), margin, ChartConstants.tempRect.height() + margin, paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), margin, height - margin, paint);
    }

    @Override
    public int getItemCount() {
        // Passed to getRsiSettings in the constructor.
        return 104;
    }

    /**
     * RSI values of one bar for period1, period2 and period3, in that order.
     */
    final class RsiPoint {

        double rsi1;

        double rsi2;

        double rsi3;

        RsiPoint(double rsi1, double rsi2, double rsi3) {
            this.rsi1 = rsi1;
            this.rsi2 = rsi2;
            this.rsi3 = rsi3;
        }
    }
}
