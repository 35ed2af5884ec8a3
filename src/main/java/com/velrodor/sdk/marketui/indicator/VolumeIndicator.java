/*
 * Draws volume bars for the visible bars, with optional moving-average lines of volume over three
 * periods and a title that shows the values under the pointer. onMarkersUpdated turns each
 * statistics entry into a point carrying its volume, prices and averages, then calls onReset.
 * onReset stores in totalVolume the largest volume or average in the visible window, and that
 * value scales every bar, every average line, the top label and formatValue. The average lines are
 * drawn only when hasFlag4() is true.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交量指标
 */
public final class VolumeIndicator extends BaseLineIndicator<VolumeIndicator.VolumePoint> {

    private final IndexSettings.MaSettings params;

    /**
     * Largest visible value among the volumes and the three averages, set by onReset; all vertical
     * scaling divides by it.
     */
    private long totalVolume;

    public VolumeIndicator(Context context, BaseChart.ChartCallback callback, int style, int flag3) {
        super(context, callback, flag3);

        params = IndexSettings.getMaSettings(context, hasLeftIcon(), style, getItemCount(), true);
    }

    @Override
    public void onMarkersUpdated(int markersCount, List<Statistics> statistics) {
        super.onMarkersUpdated(markersCount, statistics);
        if (statistics == null) {
            return;
        }

        items.clear();

        // Volumes seen so far, in order; each point averages the tail of this list.
        List<Double> volumes = new ArrayList<>();
        for (int i = 0; i < statistics.size(); i++) {
            Statistics s = statistics.get(i);
            volumes.add((double) s.volumeTotal);
            // The first bar has no previous close, so its own open stands in as prevClose for the
            // rise/fall test.
            if (i == 0) {
                items.add(createPoint(s, s.openPrice, volumes));
            } else {
                items.add(createPoint(s, statistics.get(i - 1).closePrice, volumes));
            }
        }

        onReset();
    }

    @Override
    public void onReset() {
        if (items.isEmpty()) {
            return;
        }

        // The scale is recomputed over the visible window only, so bars fill the pane height as
        // the user scrolls.
        totalVolume = 0L;

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            VolumePoint p = items.get(i);
            totalVolume = NumberUtils.max(totalVolume, p.volume, p.ma1, p.ma2, p.ma3);
        }
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawTitle(canvas, paint, width);
        drawRightIcon(canvas, paint);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float unitWidth = getItemWidth(width);
        drawBars(canvas, paint, unitWidth, height);

        if (hasFlag4()) {
            drawMaLines(canvas, paint, unitWidth, height);
        }
    }

    private void drawBars(Canvas canvas, Paint paint, float unitWidth, int height) {
        RectF rect = new RectF();
        float halfSpace = getWidth2();

        // Width of the outline drawn for rising bars.
        paint.setStrokeWidth(2);

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        // Bars start at the left edge with no centering offset, unlike the average lines, and each
        // one leaves a getWidth2() gap on its left.
        float x = 0;
        for (int i = startIndex; i < endIndex; i++) {
            VolumePoint p = items.get(i);
            // Bars with zero volume are skipped, but x still advances so later bars stay in their
            // slots.
            if (p.volume > 0) {
                // Bar height is proportional to volume: with height 100, volume 500 and
                // totalVolume 2000 the bar is 25 pixels tall.
                float v = (float) (height * p.volume) / totalVolume;
                // falling bars are filled, the others are drawn as outlines
                if (p.open > p.close || (NumberUtils.isEqual(p.open, p.close) && p.close < p.prevClose)) {
                    paint.setColor(style.getFallColor(context));
                    rect.set(x + halfSpace, height - v, x + unitWidth, height);
                    canvas.drawRect(rect, paint);
                } else {
                    paint.setColor(style.getRiseColor(context));
                    paint.setStyle(Paint.Style.STROKE);
                    rect.set(x + halfSpace, height - v, x + unitWidth, height);
                    canvas.drawRect(rect, paint);
                    // Restores FILL so that later falling bars and other drawing on this paint are
                    // filled.
                    paint.setStyle(Paint.Style.FILL);
                }
            }
            x += unitWidth;
        }
    }

    private void drawTitle(Canvas canvas, Paint paint, int width) {
        VolumePoint p = getItemAt(items, width);

        super.drawTexts(canvas, paint,
                new String[] {
                        context.getString(R.string.up_marketui_sdk_deal_vol_title,
                                p == null ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(p.volume)),
                        "MA",
                        params.period1 + ":" + ((p == null || p.count < params.period1) ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(p.ma1)),
                        params.period2 + ":" + ((p == null || p.count < params.period2) ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(p.ma2)),
                        params.period3 + ":" + ((p == null || p.count < params.period3) ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(p.ma3))},
                new int[] {
                        0,
                        0,
                        style.getMa1Color(context),
                        style.getMa2Color(context),
                        style.getMa3Color(context)});
    }

    @Override
    public String formatValue(float value, int height) {
        // Maps a vertical pixel offset to a volume: 0 gives totalVolume and height gives 0; with
        // totalVolume 2000 and height 100, offset 25 gives 1500.
        return TextFormatUtils.formatUnitAmountTwoDecimals(totalVolume * (1.0F - value / height));
    }

    private void drawRightIcon(Canvas canvas, Paint paint) {
        // Labels the top of the scale with the current maximum, placed one margin in from the left
        // edge and one text height plus a margin below the top.
        String text = TextFormatUtils.formatUnitAmountTwoDecimals(totalVolume);

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);

        canvas.drawText(text, margin, ChartConstants.tempRect.height() + margin, paint);
    }

    private void drawMaLines(Canvas canvas, Paint paint, float unitWidth, int height) {
        PointF pointF1 = new PointF();
        PointF pointF2 = new PointF();
        PointF pointF3 = new PointF();
        // Average points are centered in the same slots as the bars.
        float x = (unitWidth + getWidth2()) / 2;
        paint.setStrokeWidth(3);

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            VolumePoint p = items.get(i);
            float y1 = (float) (height * p.ma1) / totalVolume;
            float y2 = (float) (height * p.ma2) / totalVolume;
            float y3 = (float) (height * p.ma3) / totalVolume;
            if (i > startIndex) {
                // A segment needs both ends to have an average, so it is drawn only when count is
                // strictly above the period; with period 5 the first average is at count 5 and the
                // first segment ends at count 6.
                if (p.count > params.period1) {
                    paint.setColor(style.getMa1Color(context));
                    canvas.drawLine(pointF1.x, pointF1.y, x, height - y1, paint);
                }

                if (p.count > params.period2) {
                    paint.setColor(style.getMa2Color(context));
                    canvas.drawLine(pointF2.x, pointF2.y, x, height - y2, paint);
                }

                if (p.count > params.period3) {
                    paint.setColor(style.getMa3Color(context));
                    canvas.drawLine(pointF3.x, pointF3.y, x, height - y3, paint);
                }
            }

            // The previous point is updated even when no segment was drawn, so the next segment
            // starts from the right place.
            pointF1.set(x, height - y1);
            pointF2.set(x, height - y2);
            pointF3.set(x, height - y3);
            x += unitWidth;
        }
    }

    private VolumePoint createPoint(Statistics s, double prevClose, List<Double> volumes) {
        VolumePoint point = new VolumePoint();
        // Number of bars up to and including this one, because the current volume is already
        // appended.
        point.count = volumes.size();

        // Averages are computed only when enough volumes exist, otherwise they stay 0; the long
        // cast drops any fraction.
        if (point.count >= params.period1) {
            point.ma1 = (long) IndicatorMath.average(volumes, params.period1);
        }
        if (point.count >= params.period2) {
            point.ma2 = (long) IndicatorMath.average(volumes, params.period2);
        }
        if (point.count >= params.period3) {
            point.ma3 = (long) IndicatorMath.average(volumes, params.period3);
        }
        point.volume = s.volumeTotal;
        point.open = s.openPrice;
        point.close = s.closePrice;
        point.prevClose = prevClose;
        return point;
    }

    /**
     * Volume, averages and prices for one bar; open, close and prevClose decide whether its bar is
     * drawn as rising or falling.
     */
    final class VolumePoint {

        int count;

        long ma1;

        long ma2;

        long ma3;

        long volume;

        double open;

        double close;

        double prevClose;
    }

    @Override
    public int getItemCount() {
        // Passed to getMaSettings in the constructor.
        return 101;
    }
}
