/*
 * Computes two Williams %R lines, over params.period and params.signalPeriod bars, and draws them
 * in a sub-chart with a legend and a max/min scale. onMarkersUpdated rebuilds one Point per bar
 * and then calls onReset, which sets the shared max and min from the visible range. drawLines,
 * drawScale and formatValue all map between values and pixels through those two fields.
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

import java.util.ArrayList;
import java.util.List;

/**
 * WR指标
 */
public class WrIndicator extends BaseLineIndicator<WrIndicator.Point> {

    /**
     * Read in the constructor using hasLeftIcon() and getItemCount(); period and signalPeriod are
     * the two look-back windows.
     */
    private final IndexSettings.WrSettings params;

    public WrIndicator(Context context, BaseChart.ChartCallback callback, int index) {
        super(context, callback, 0);
        params = IndexSettings.getWrSettings(context, hasLeftIcon(), index, getItemCount(), true);
    }

    @Override
    public String formatValue(float y, int height) {
        // Reverses the line mapping, so y 0 is max and y height is min. For max 80, min 20, height
        // 200 and y 50 the result is 80 - 60*50/200 = 65.
        double value = max - (max - min) * y / height;
        return TextFormatUtils.formatNumber(value, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int startIndex, List<Statistics> items) {
        super.onMarkersUpdated(startIndex, items);
        if (items == null) {
            return;
        }
        this.items.clear();
        List<Double> highs = new ArrayList<>();
        List<Double> lows = new ArrayList<>();
        // Declared outside the loop so that a bar whose range is zero keeps the previous bar's
        // value; leading bars of that kind read 0.
        double wr1 = 0, wr2 = 0;
        for (int i = 0; i < items.size(); i++) {
            Statistics item = items.get(i);
            highs.add(item.highPrice);
            lows.add(item.lowPrice);
            // highs and lows hold every bar up to this one. Element [0] of the highs result is
            // taken as the highest high and element [1] of the lows result as the lowest low over
            // the window.
            double high = IndicatorMath.highestLowest(highs, params.period)[0];
            double low = IndicatorMath.highestLowest(lows, params.period)[1];
            if ((high - low) != 0) {
                // The close's distance below the highest high as a percent of the range: high 12,
                // low 8 and close 9 give (12-9)*100/4 = 75.
                wr1 = (high - item.closePrice) * 100 / (high - low);
            }
            high = IndicatorMath.highestLowest(highs, params.signalPeriod)[0];
            low = IndicatorMath.highestLowest(lows, params.signalPeriod)[1];
            if ((high - low) != 0) {
                wr2 = (high - item.closePrice) * 100 / (high - low);
            }
            this.items.add(new Point(wr1, wr2));
        }
        // Recomputes max and min now, so drawing uses bounds that match the new values.
        onReset();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int region, int height) {
        drawLegend(canvas, paint, region);
        drawScale(canvas, paint, height);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int region, int height) {
        float width1 = getItemWidth(region);
        double widthV = getUnitScale(height);
        drawLines(canvas, paint, width1, widthV);
    }

    @Override
    public int getItemCount() {
        return 111;
    }

    @Override
    public void onReset() {
        // With no items, the previous max and min are kept.
        if (items.isEmpty()) {
            return;
        }
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        // Only the visible bars count, so the scale fits what is on screen.
        for (int i = getStartIndex(), count = getEndIndex(); i < count; i++) {
            Point item = items.get(i);
            max = NumberUtils.max(max, new double[]{item.wr1, item.wr2});
            min = NumberUtils.min(min, item.wr1, item.wr2);
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int region) {
        Point activeItem = getItemAt(items, region);
        String[] texts = new String[]{
                "WR(" + params.period + "," + params.signalPeriod +")",
                "WR1:" + (activeItem == null ? "--" : TextFormatUtils.formatNumber(activeItem.wr1, callback.getPrecise())),
                "WR2:" + (activeItem == null ? "--" : TextFormatUtils.formatNumber(activeItem.wr2, callback.getPrecise()))};
        int[] textColors = new int[]{
                0,
                style.getMa1Color(context),
                style.getMa2Color(context),
        };

        super.drawTexts(canvas, paint, texts, textColors);
    }

    private void drawLines(Canvas canvas, Paint paint, float width1, double widthV) {
        PointF prevWr1 = new PointF();
        PointF prevWr2 = new PointF();
        // itemWidth serves as the running x: it starts in the middle of the slot and grows by
        // width1 per bar.
        float itemWidth = (width1 + getWidth2()) / 2;
        paint.setStrokeWidth(3.0F);
        int startIndex = getStartIndex();
        for (int i = startIndex, count = getEndIndex(); i < count; i++) {
            Point item = items.get(i);
            float wr1Y = (float) ((max - item.wr1) * widthV);
            float wr2Y = (float) ((max - item.wr2) * widthV);
            // The first visible bar only records its point; each segment joins a bar to the one
            // before it.
            if (i > startIndex) {
                paint.setColor(style.getMa1Color(context));
                canvas.drawLine(prevWr1.x, prevWr1.y, itemWidth, wr1Y, paint);

                paint.setColor(style.getMa2Color(context));
                canvas.drawLine(prevWr2.x, prevWr2.y, itemWidth, wr2Y, paint);
            }
            prevWr1.set(itemWidth, wr1Y);
            prevWr2.set(itemWidth, wr2Y);
            itemWidth += width1;
        }
    }

    private void drawScale(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        float offset = margin;
        String text = TextFormatUtils.formatNumber(max, callback.getPrecise());
        // max is drawn at the top with its baseline one text height plus margin down, and min is
        // drawn margin above the bottom.
        canvas.drawText(text, offset, ChartConstants.tempRect.height() + margin, paint);

        text = TextFormatUtils.formatNumber(min, callback.getPrecise());
        canvas.drawText(text, offset, height - margin, paint);
    }

    /**
     * WR values for one bar, for the period and signalPeriod windows.
     */
    final class Point {
        double wr1;
        double wr2;

        Point(double wr1, double wr2) {
            this.wr1 = wr1;
            this.wr2 = wr2;
        }
    }

}
