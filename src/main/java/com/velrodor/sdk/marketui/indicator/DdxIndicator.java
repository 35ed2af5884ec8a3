/*
 * Turns per-bar order-flow bands into a DDX series and draws it as bars with three lines over
 * them. setBars builds the entries, scaled by the circulating-share count that onDataInfoChanged
 * keeps in basePrice. Nothing is built until that count is non-zero, and a change in the count
 * rebuilds the series from the held bars. onReset derives the visible min and max that
 * drawBackground, drawContent and formatValue all read, so it must run after items change.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.PriceBands;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * DDX 指标
 */
public final class DdxIndicator extends BaseLineIndicator<DdxIndicator.Entry> {
    /**
     * Holds data.circulatingShares; zero means the count is not known yet and stops setBars from
     * dividing by it.
     */
    private double basePrice = 0;

    public DdxIndicator(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
    }

    /**
     * Returns true only when the share count changed and the series was rebuilt from the held
     * bars.
     */
    @Override
    public boolean onDataInfoChanged(MarketData data) {
        super.onDataInfoChanged(data);
        if (!NumberUtils.isEqual(data.circulatingShares, basePrice)) {
            basePrice = data.circulatingShares;
            setBars(bars, getDataCount());
            return true;
        }
        return false;
    }

    /**
     * Bands without a middle section are skipped, so items can be shorter than bands. A null list
     * or a zero basePrice returns before items is cleared, which leaves the earlier entries in
     * place.
     */
    @Override
    public void setBars(List<PriceBands> bands, int dataCount) {
        super.setBars(bands, dataCount);
        if (bands == null || basePrice == 0) {
            return;
        }
        items.clear();
        ArrayList<Double> values = new ArrayList<>();
        ArrayList<Double> ddx5List = new ArrayList<>();
        for (PriceBands b : bands) {
            if (b.middle == null) {
                continue;
            }
            // Net super and big flow as a percentage of the share count: superBuy 300, bigBuy 200,
            // superSell 100, bigSell 150 and basePrice 10000 give (300 + 200 - 100 - 150) * 100 /
            // 10000 = 2.5.
            double ddx = (b.middle.superBuy + b.middle.bigBuy - b.middle.superSell - b.middle.bigSell) * 100 / basePrice;
            values.add(ddx);

            // The result over a window of 60 is what feeds ddx5List, so the 5 and 10 averages
            // below are taken over this summed series and not over the raw ddx values.
            double ddx60 = IndicatorMath.sum(values, 60);
            ddx5List.add(ddx60);

            double ddx5 = IndicatorMath.average(ddx5List, 5);
            double ddx10 = IndicatorMath.average(ddx5List, 10);
            items.add(new Entry(ddx, ddx5, ddx10, ddx60));
        }
        // onReset must follow so that min and max reflect the rebuilt items.
        removeTail(5);
        onReset();
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int startIndex, int scale) {
        drawBars(canvas, paint, getItemWidth(startIndex), getUnitScale(scale));
    }

    /**
     * An empty list returns early and keeps the previous min and max; otherwise it scans from
     * getStartIndex up to getEndIndex, which must be valid indices into items.
     */
    @Override
    public void onReset() {
        if (items.isEmpty()) {
            return;
        }
        // Both bounds start at 0 rather than at the first value, so zero stays inside the range
        // that drawBars uses as its baseline.
        min = 0;
        max = 0;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            Entry e = items.get(i);
            if (e != null) {
                max = NumberUtils.max(max, new double[]{e.value, e.avg5, e.avg10, e.avg60});
                min = NumberUtils.min(min, e.value, e.avg5, e.avg10, e.avg60);
            }
        }
    }

    /**
     * Linear map from max at the top to min at the bottom: max 4, min -2, height 200 and y 50 give
     * 4 - 6 * 50 / 200 = 2.5.
     */
    @Override
    public String formatValue(float y, int height) {
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int startIndex, int endIndex) {
        drawLegend(canvas, paint, startIndex);
        drawLabels(canvas, paint, endIndex);
    }

    @Override
    public int getItemCount() {
        return 105;
    }

    /**
     * A null entry from getItemAt shows every value as "--"; colors pair with the texts by
     * position, and the last three match the line colors in drawBars.
     */
    private void drawLegend(Canvas canvas, Paint paint, int index) {
        final Entry e = getItemAt(items, index);
        final String[] texts = {
                "DDX:" + ((e == null) ? "--" : TextFormatUtils.formatNumber(e.value, callback.getPrecise())),
                "DDX5:" + ((e == null) ? "--" : TextFormatUtils.formatNumber(e.avg5, callback.getPrecise())),
                "DDX10:" + ((e == null) ? "--" : TextFormatUtils.formatNumber(e.avg10, callback.getPrecise())),
                "DDX60:" + ((e == null) ? "--" : TextFormatUtils.formatNumber(e.avg60, callback.getPrecise())),
        };
        int[] colors = {
                style.getDd1Color(context),
                style.getDd2Color(context),
                style.getDd3Color(context),
                style.getDd4Color(context)
        };
        super.drawTexts(canvas, paint, texts, colors);
    }

    /**
     * The max label is pushed down by the measured height of "0" so that its text starts below the
     * margin.
     */
    private void drawLabels(Canvas canvas, Paint paint, int endY) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), margin, margin + ChartConstants.tempRect.height(), paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), margin, endY - margin, paint);
    }

    private void drawBars(Canvas canvas, Paint paint, float itemWidth, double unitScale) {
        final RectF rect = new RectF();
        final PointF point5 = new PointF();
        final PointF point10 = new PointF();
        final PointF point60 = new PointF();
        float startPadding = getWidth2();
        // Bars run from startX + startPadding to startX + itemWidth, so itemWidth 10 and
        // startPadding 2 put the center at 6.
        float halfWidth = (itemWidth + startPadding) / 2;
        // Pixel y of zero counted from the top: max 4, min -2 and unitScale 25 give (4 - 0) * 25 =
        // 100.
        float baseY = (float) ((max - Math.max(min, 0)) * unitScale);
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            Entry e = items.get(i);
            if (e == null) {
                continue;
            }
            float startX = (i - startIndex) * itemWidth + getLeftPadding();
            float height = (float) (e.value * unitScale);
            float height5 = (float) (e.avg5 * unitScale);
            float height10 = (float) (e.avg10 * unitScale);
            float height60 = (float) (e.avg60 * unitScale);
            paint.setStrokeWidth(2);
            // Rise bars are drawn outlined, and the style returns to FILL afterwards so that later
            // negative bars are drawn solid.
            if (e.value > 0) {
                paint.setColor(style.getRiseColor(context));
                paint.setStyle(Paint.Style.STROKE);
                rect.set(startX + startPadding, baseY, startX + itemWidth, baseY - height);
                canvas.drawRect(rect, paint);
                paint.setStyle(Paint.Style.FILL);
            } else if (e.value < 0) {
                paint.setColor(style.getFallColor(context));
                rect.set(startX + startPadding, baseY, startX + itemWidth, baseY - height);
                canvas.drawRect(rect, paint);
            } else {
                paint.setColor(style.getEqualColor(context));
                canvas.drawLine(startX + startPadding, baseY, startX + itemWidth, baseY, paint);
            }
            paint.setStrokeWidth(3);
            // The first visible entry only records its points; each later entry joins the last
            // recorded point, so a null entry in between is bridged by one segment.
            if (i > startIndex) {
                paint.setColor(style.getDd2Color(context));
                canvas.drawLine(point5.x, point5.y, startX + halfWidth, baseY - height5, paint);
                paint.setColor(style.getDd3Color(context));
                canvas.drawLine(point10.x, point10.y, startX + halfWidth, baseY - height10, paint);
                paint.setColor(style.getDd4Color(context));
                canvas.drawLine(point60.x, point60.y, startX + halfWidth, baseY - height60, paint);
            }
            point5.set(startX + halfWidth, baseY - height5);
            point10.set(startX + halfWidth, baseY - height10);
            point60.set(startX + halfWidth, baseY - height60);
        }
    }

    /**
     * avg60 receives the 60-window sum, while avg5 and avg10 are averages taken over that summed
     * series.
     */
    final class Entry {
        double value;
        double avg5;
        double avg10;
        double avg60;

        Entry(double value, double avg5, double avg10, double avg60) {
            this.value = value;
            this.avg5 = avg5;
            this.avg10 = avg10;
            this.avg60 = avg60;
        }
    }
}
