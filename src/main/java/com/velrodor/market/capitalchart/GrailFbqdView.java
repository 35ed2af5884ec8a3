/*
 * Draws three polylines for the entries of a MarketData rank list: upLimitCount, openCount and
 * ratio per entry. onCustomEvent must run before drawing, because it fills items and computes the
 * min and max that drawCurves and drawAxisLabels use to scale the two count lines. The ratio line
 * does not use min or max: it maps 0 to the bottom and 1 to the top of the plot. drawBackground
 * draws the grid and the curves, then drawContent draws the legend above the plot, time labels
 * under it, and count and percent labels on the left and right axes.
 */
package com.velrodor.market.capitalchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.market.model.MarketData;
import com.velrodor.market.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ChartUtils;

/**
 * 触板家数的折线表
 */
public class GrailFbqdView extends BaseDdChart<MarketData.ItemStat> {
    private String unitSuffix;
    private int rateColor;
    private int upLimitColor;
    private int openColor;

    /**
     * Gap in pixels between the top of the plot and the legend row; drawMarks draws at negative y
     * using this value.
     */
    private int marginTop;

    public GrailFbqdView(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);

        marginTop = context.getResources().getDimensionPixelSize(R.dimen.up_market_grail_trend_view_margin_top);

        // Appended to every count shown in the legend and on the left axis.
        unitSuffix = context.getString(R.string.up_market_grail_fbqd_unit);
        rateColor = ContextCompat.getColor(context, R.color.up_market_stock_fbqd_closeBoard_rate_color);
        upLimitColor = ContextCompat.getColor(context, R.color.up_market_stock_fbqd_up_limit_color);
        openColor = ContextCompat.getColor(context, R.color.up_market_stock_fbqd_open_color);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public String formatItem(MarketData.ItemStat data) {
        // Returns null for a null entry; otherwise the date text comes from the entry's flag
        // field.
        return data != null ? ChartUtils.formatDate(data.flag) : null;
    }

    @Override
    public String formatValue(float value, int index) {
        return null;
    }

    @Override
    public void onCustomEvent(Object eventObject) {
        MarketData trendItemData = (MarketData) eventObject;
        // A null event or a null rankList leaves the previous items, min and max unchanged.
        if (trendItemData == null || trendItemData.rankList == null) {
            return;
        }
        pointCount = 1;
        buildSegments(0, "", 0, pointCount, 1);

        // Items are replaced, not appended, so each event redraws only the latest list.
        items.clear();
        items.addAll(trendItemData.rankList);

        // max starts at 0, not at the lowest double, so it never falls below 0 even if every count
        // is negative.
        min = Double.MAX_VALUE;
        max = 0;
        for (int i = 0; i < items.size(); i++) {
            // Both count series share one range, so the two lines are drawn on the same scale.
            max = Math.max(max, items.get(i).upLimitCount);
            max = Math.max(max, items.get(i).openCount);

            min = Math.min(min, items.get(i).upLimitCount);
            min = Math.min(min, items.get(i).openCount);
        }
        buildLabels(null);
        // Only an empty list leaves min at Double.MAX_VALUE; resetting it to 0 stops the axis
        // labels from showing that sentinel. With an empty list, min and max are both 0.
        if (min == Double.MAX_VALUE) {
            min = 0;
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float itemWidth = getItemWidth(width);
        // Grid first, so the curves are painted over the grid lines.
        drawGrid(canvas, paint, width, height);

        drawCurves(canvas, paint, itemWidth, height);

    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {

        // Legend, time labels and axis labels all lie outside the plot area: above it, below it,
        // and to its left and right.
        drawMarks(canvas, paint, width);
        drawBackground2(canvas, paint, width, height);
        drawAxisLabels(canvas, paint, height);
    }

    private void drawCurves(Canvas canvas, Paint paint, float itemWidth, int height) {

        // A count of max maps to y 0, and the offset grows with (max - value) times this scale.
        double unitScale = getUnitScale(height);
        paint.setStrokeWidth(3);

        PointF pointF1 = new PointF();
        PointF pointF2 = new PointF();
        PointF pointF3 = new PointF();
        topValues.clear();

        float x = 0;
        for (int i = 0, len = items.size(); i < len; i++) {
            MarketData.ItemStat item = items.get(i);
            float sub1 = (float) ((max - item.upLimitCount) * unitScale);
            float sub2 = (float) ((max - item.openCount) * unitScale);
            // The ratio is placed on a fixed 0..1 scale. For example, a ratio of 0.25 with a
            // height of 300 gives y = 225.
            float sub3 = (float) ((1 - item.ratio) * height);

            // The first point only seeds the previous positions; each later point draws three
            // segments back to the point before it.
            if (i > 0) {
                paint.setColor(upLimitColor);
                canvas.drawLine(pointF1.x, pointF1.y, x, sub1, paint);

                paint.setColor(openColor);
                canvas.drawLine(pointF2.x, pointF2.y, x, sub2, paint);

                paint.setColor(rateColor);
                canvas.drawLine(pointF3.x, pointF3.y, x, sub3, paint);
            }

            pointF1.set(x, sub1);
            pointF2.set(x, sub2);
            pointF3.set(x, sub3);

            // Records the x of every point in the same order as items.
            topValues.add(Float.valueOf(x));
            x += itemWidth;
        }
    }

    private void drawMarks(Canvas canvas, Paint paint, int width) {
        MarketData.ItemStat item = getItemAt(items, width);
        if (item == null) {
            // With no entry for this width, an empty ItemStat is used, so the legend still shows
            // its default field values instead of failing.
            item = new MarketData.ItemStat();
        }

        int marginItem = ThemeResources.getTrendTitleIconItemMargin(context);
        int marginIconAndText = ThemeResources.getTrendTitleIconTextMargin(context);
        int iconRadius = ThemeResources.getTrendTitleIconRadius(context);

        int colors[] = {rateColor, upLimitColor, openColor};
        String names[] = {context.getString(R.string.up_market_grail_fbqd_rate), context.getString(R.string.up_market_grail_fbqd_up_limit), context.getString(R.string.up_market_grail_fbqd_open_num)};
        String values[] = {TextFormatUtils.formatPercent(item.ratio), item.upLimitCount + unitSuffix, item.openCount + unitSuffix};

        int titleHeight = ThemeResources.getTrendBaseTextSize(context);
        paint.setTextSize(titleHeight);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Puts the text baseline so that the top of the text sits marginTop above the plot.
        float y = -(float) marginTop - (metrics.ascent - metrics.top);
        // Centres the legend dots on the middle of the title text height.
        float cy = -marginTop - titleHeight / 2;
        int x = 0;

        int len2 = colors.length;
        for (int i = 0; i < len2; i++) {

            int cx = x + iconRadius;
            paint.setColor(colors[i]);
            canvas.drawCircle(cx, cy, iconRadius, paint);

            // Each legend entry is laid out left to right as dot, name, value, with x carried into
            // the next entry.
            x = cx + iconRadius + marginIconAndText;
            String name = names[i];
            Rect rect = ChartConstants.tempRect;
            paint.getTextBounds(name, 0, name.length(), rect);

            paint.setColor(style.getTrendBaseTextColor(context));
            canvas.drawText(name, x, y, paint);
            x += rect.width() + marginIconAndText;

            String value = values[i];
            paint.setColor(colors[i]);
            paint.getTextBounds(value, 0, value.length(), rect);
            canvas.drawText(value, x, y, paint);

            x += rect.width() + marginItem;
        }
    }

    private void drawAxisLabels(Canvas canvas, Paint paint, int height) {

        float oneHeight = height / 3f;
        // The left axis splits the count range into thirds. For example, max 90 and min 30 give
        // 90, 70, 50 and 30.
        double offsetValue = (max - min) / 3;

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        int textMargin = ThemeResources.getTrendBaseTextMargin(context);

        paint.setColor(style.getTrendLightTextColor(context));
        paint.setStrokeWidth(1);

        for (int i = 0; i < 4; i++) {
            // 左侧Y轴
            paint.setTextAlign(Paint.Align.RIGHT);
            // The fourth label uses min directly rather than max - 3 * offsetValue, which avoids
            // rounding drift.
            double value = (i < 3) ? (max - i * offsetValue) : min;
            String label = TextFormatUtils.formatUnitAmount(value, 0) + unitSuffix;

            float y = i * oneHeight;
            paint.getTextBounds(label, 0, label.length(), ChartConstants.tempRect);
            canvas.drawText(label, plotRect.left - textMargin, y + ChartConstants.tempRect.height() / 2, paint);

            // 右侧Y轴
            paint.setTextAlign(Paint.Align.LEFT);
            // Gives 100%, 67%, 33% and 0%. 1 - 3 * (1/3f) comes out about -3e-8 because 1/3f is a
            // float, so Math.max clamps it to 0.
            String label1 = TextFormatUtils.formatPercent(Math.max(1 - i * (double) (1 / 3f), 0), 0, false);
            paint.getTextBounds(label1, 0, label1.length(), ChartConstants.tempRect);
            canvas.drawText(label1, plotRect.right + textMargin, y + ChartConstants.tempRect.height() / 2, paint);
        }
    }

    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendLightTextColor(context));
        if (labels.isEmpty()) {
            return;
        }
        int textMargin = ThemeResources.getTrendBaseTextMargin(context);
        for (int i = 0; i < labels.size(); i++) {
            String timeLabel = labels.get(i);
            paint.getTextBounds(timeLabel, 0, timeLabel.length(), ChartConstants.tempRect);
            // Time labels sit one text height plus a margin below the bottom of the plot.
            float y = ChartConstants.tempRect.height() + height + textMargin;
            // The first label starts at the left edge and the last ends at the right edge, so
            // neither runs past the plot; the labels between are centred.
            if (i == 0) {
                canvas.drawText(timeLabel, plotRect.left, y, paint);
            } else if (i == (labels.size() - 1)) {
                canvas.drawText(timeLabel, plotRect.right - ChartConstants.tempRect.width(), y, paint);
            } else {
                // width / (labels.size() - 1) is integer division. For example, width 1000 with
                // four labels places the middle labels around x 333 and 666 before centring.
                canvas.drawText(timeLabel, plotRect.left + width / (labels.size() - 1) * i - ChartConstants.tempRect.width() / 2, y, paint);
            }
        }
    }

    private void drawGrid(Canvas canvas, Paint paint, int width, int height) {
        float oneHeight = height / 3f;

        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);

        // Four lines at 0, h/3, 2h/3 and h, which match the four y positions of the axis labels.
        for (int i = 0; i < 4; i++) {
            // 横向
            float y = i * oneHeight;
            canvas.drawLine(0, y, width, y, paint);
        }
    }
}
