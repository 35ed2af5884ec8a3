/*
 * Builds an OBV indicator panel from Statistics bars. onMarkersUpdated gives each bar a signed
 * volume by comparing its close with the previous close, keeps a running total, and averages that
 * total into a second line. onReset sets the shared max and min from the visible window.
 * drawBackground draws the two lines and drawContent draws the legend and the scale labels.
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
 * OBV图表
 *
 */
public class ObvChart extends BaseLineIndicator<ObvChart.ObvPoint> {

    /**
     * Only settings.period is used here, as the averaging length for the MAOBV line.
     */
    private final IndexSettings.DmiSettings settings;

    public ObvChart(Context context, BaseChart.ChartCallback callback, int pageSize) {
        super(context, callback, 0);
        settings = IndexSettings.getDmiSettings(context, hasLeftIcon(),pageSize, getItemCount(), true);
    }

    @Override
    public String formatValue(float y, int height) {
        // Converts a pixel offset from the top back into a value: y 0 gives max and y = height
        // gives min.
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int pageStart, List<Statistics> markers) {
        // The base class is notified first; a null list leaves the items as they were.
        super.onMarkersUpdated(pageStart, markers);
        if (markers == null) {
            return;
        }

        items.clear();
        double prev = 0;
        List<Double> flows = new ArrayList<>();
        List<Double> obs = new ArrayList<>();
        for (int i = 0; i < markers.size(); i++) {
            Statistics data = markers.get(i);

            // Seeding prev with the first close makes the first bar count as unchanged, so its
            // flow is 0.
            if (i == 0) {
                prev = data.closePrice;
            }

            // Flows are +volume on an up close, -volume on a down close, and 0 when
            // NumberUtils.isEqual treats the closes as equal.
            if (NumberUtils.isEqual(data.closePrice, prev)) {
                flows.add(0.0);
            } else if (data.closePrice > prev) {
                flows.add((double) data.volumeTotal);
            } else {
                flows.add((double) -data.volumeTotal);
            }

            // 总量等于收盘价大于前收价的单日成交量之和减去收盘价小于前收价的单日成交量之和。
            double obv = IndicatorMath.sum(flows, flows.size());
            obs.add(obv);

            // MAOBV averages the OBV history over settings.period.
            double aobv = IndicatorMath.average(obs, settings.period);

            // obs.size() is this bar's 1-based position, which drawLegend compares with
            // settings.period.
            items.add(new ObvPoint(obs.size(), obv, aobv));

            // Updated after the point is added so the next bar compares against this close.
            prev = data.closePrice;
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

        double maxObvOrAobv = -Double.MAX_VALUE;
        double minObvOrAobv = +Double.MAX_VALUE;
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            ObvPoint item = items.get(i);

            // OBV and MAOBV share one scale so the two lines line up.
            maxObvOrAobv = NumberUtils.max(maxObvOrAobv, new double[]{item.obv, item.maObv});
            minObvOrAobv = NumberUtils.min(minObvOrAobv, item.obv, item.maObv);
        }

        max = maxObvOrAobv;
        min = minObvOrAobv;
    }

    @Override
    public int getItemCount() {
        // Evaluates to 110 and is passed to IndexSettings in the constructor.
        return 55 * 2;
    }

    final class ObvPoint {
        /**
         * The bar's 1-based position in the full list.
         */
        int count;

        double obv;
        double maObv;

        ObvPoint(int count, double obv, double maObv) {
            this.count = count;
            this.obv = obv;
            this.maObv = maObv;
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int pageStart) {
        ObvPoint selectedItem = getItemAt(items, pageStart);
        // OBV always shows when an item exists, while MAOBV shows "--" until count reaches
        // settings.period.
        super.drawTexts(canvas, paint,
                new String[]{
                        "OBV(" + settings.period + ")",
                        "OBV:"  + ((selectedItem == null) ? "--" : TextFormatUtils.formatNumber(selectedItem.obv, callback.getPrecise())),
                        "MAOBV:"  + ((selectedItem != null && selectedItem.count >= settings.period) ? TextFormatUtils.formatNumber(selectedItem.maObv, callback.getPrecise()) : "--")
                },
                new int[]{0, style.getMa1Color(context), style.getMa2Color(context)});
    }

    private void drawCurves(Canvas canvas, Paint paint, float itemWidth, double unitScale) {
        PointF lastObvPoint = new PointF();
        PointF lastMaPoint = new PointF();

        // The X of the first visible bar; each later bar moves one itemWidth to the right.
        float curX = (itemWidth + getWidth2()) / 2;

        paint.setStrokeWidth(3);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            ObvPoint item = items.get(i);

            // Maps a value to a pixel so that max sits at the top, with unitScale as pixels per
            // unit.
            float obvY = (float) ((max - item.obv) * unitScale);
            float maY = (float) ((max - item.maObv) * unitScale);

            if (i > start) {
                paint.setColor(style.getMa1Color(context));
                canvas.drawLine(lastObvPoint.x, lastObvPoint.y, curX, obvY, paint);
                // The MA test uses the 0-based index i, so the MA line starts one bar after the
                // legend begins showing MAOBV.
                if (i >= settings.period) {
                    paint.setColor(style.getMa2Color(context));
                    canvas.drawLine(lastMaPoint.x, lastMaPoint.y, curX, maY, paint);
                }
            }
            // Points are stored even when a segment is skipped, so the next segment has a starting
            // point.
            lastObvPoint.set(curX, obvY);
            lastMaPoint.set(curX, maY);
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
