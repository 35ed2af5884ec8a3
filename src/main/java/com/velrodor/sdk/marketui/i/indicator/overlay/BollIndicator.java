/*
 * Computes Bollinger bands from closing prices and draws them as three lines over the main chart.
 * setSignals rebuilds one Band per bar. getLimit, getLabel and draw then read those bands for the
 * visible range that the callback reports through getStartIndex and getEndIndex. A Band whose
 * count is below the settings period carries no values, so it is left out of the vertical range
 * and shown as "--" in the labels.
 */
package com.velrodor.sdk.marketui.i.indicator.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.chart.ChartRenderer;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * BOLL主图叠加指标
 */
public class BollIndicator extends ChartRenderer<BollIndicator.Band> {

    /**
     * Loaded once per instance for the given index. params.period sets the averaging window and
     * also how many bars a Band needs before it is valid.
     */
    private final IndexSettings.BollSettings params;

    public BollIndicator(Context context, DataProvider callback, int index) {
        super(context, callback, true);
        params = IndexSettings.getBollSettings(context, true, index, 3, true);
    }

    @Override
    public Coordinate getLimit() {
        // If no visible band has reached the period, the sentinels come back unchanged as max
        // -Double.MAX_VALUE and min Double.MAX_VALUE.
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (int i = callback.getStartIndex(), count = callback.getEndIndex(); i < count; i++) {
            Band item = items.get(i);
            if (item.count >= params.period) {
                max = NumberUtils.max(max, new double[]{item.mid, item.upper, item.lower});
                min = NumberUtils.min(min, item.mid, item.upper, item.lower);
            }
        }
        return new Coordinate(max, min);
    }

    @Override
    public void setSignals(List<Statistics> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        // closes grows by one close per bar, so each Band's count equals its position plus one,
        // and the math helpers see every close up to that bar.
        List<Double> closes = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Statistics item = items.get(i);
            closes.add(item.closePrice);
            Band maItem = new Band();
            maItem.count = closes.size();
            if (maItem.count >= params.period) {
                maItem.mid = IndicatorMath.average(closes, params.period);
                double deviation = IndicatorMath.standardDeviation(closes, maItem.mid, params.period);
                // The bands lie two deviations on either side of mid; for mid 10 and deviation
                // 0.5, upper is 11 and lower is 9.
                maItem.upper = maItem.mid + 2 * deviation;
                maItem.lower = maItem.mid - 2 * deviation;
            }
            this.items.add(maItem);
        }
    }

    @Override
    public Labels getLabel(int index, int precision) {
        // A negative index, meaning no bar is selected, gives "--" for all three values.
        Band band = index < 0 ? null : items.get(index);
        String[] texts = new String[]{
                "BOLL(" + params.period + ")",
                "BOLL:" + ((band == null)|| band.count < params.period ? "--" : TextFormatUtils.formatNumber(band.mid, precision)),
                "UB:" + ((band == null) || band.count < params.period ? "--" : TextFormatUtils.formatNumber(band.upper, precision)),
                "LB:" + ((band == null) || band.count < params.period ? "--" : TextFormatUtils.formatNumber(band.lower, precision))};
        // The title takes color 0, and the three values use the same colors as the mid, upper and
        // lower lines in draw.
        int[] textColors = new int[]{
                0,
                cache.getMa1Color(context),
                cache.getMa2Color(context),
                cache.getMa3Color(context)
        };
        return new Labels(texts, textColors);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float width1, double widthV, int start, int end) {
        PointF prevMb = new PointF();
        PointF prevUb = new PointF();
        PointF prevLb = new PointF();
        // x starts in the middle of the first slot and moves by width1 per bar. y is (scale -
        // value) * widthV, so scale 110, value 100 and widthV 2 give y 20.
        float itemWidth = (width1 + callback.getWidth2()) / 2;
        int startIndex = callback.getStartIndex();
        float offset = 0;
        for (int i = startIndex, count = callback.getEndIndex(); i < count; i++) {
            Band band = items.get(i);
            float mbY = (float) ((callback.getScale() - band.mid) * widthV);
            float ubY = (float) ((callback.getScale() - band.upper) * widthV);
            float lbY = (float) ((callback.getScale() - band.lower) * widthV);
            paint.setStrokeWidth(3.0F);
            float x = offset + itemWidth;
            // The first visible bar draws no segment, since the previous points still hold their
            // (0,0) start. The previous points are updated for every bar, so the next segment
            // starts from this one.
            if (i > startIndex && band.count > params.period) {
                paint.setColor(cache.getMa1Color(context));
                canvas.drawLine(prevMb.x, prevMb.y, x, mbY, paint);

                paint.setColor(cache.getMa2Color(context));
                canvas.drawLine(prevUb.x, prevUb.y, x, ubY, paint);

                paint.setColor(cache.getMa3Color(context));
                canvas.drawLine(prevLb.x, prevLb.y, x, lbY, paint);
            }
            prevMb.set(x, mbY);
            prevUb.set(x, ubY);
            prevLb.set(x, lbY);
            offset += width1;
        }
    }

    /**
     * Result for one bar: count is how many closes were available, and mid, upper and lower stay 0
     * while count is below the period.
     */
    final class Band {
        int count;
        double mid;
        double upper;
        double lower;
    }

}
