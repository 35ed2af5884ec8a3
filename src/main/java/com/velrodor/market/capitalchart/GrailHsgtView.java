/*
 * Draws two lines over the trading day from a list of ScaledQuote points, where type is a minute
 * of the day and primaryValue and secondaryValue are the two series. onCustomEvent rebuilds items
 * from the list. It adds carried-forward points for minutes that are skipped, except across the
 * 690–780 lunch break, and replaces missing values with the previous point's values while tracking
 * one shared min and max. drawBackground draws the grid and the curves scaled by that range, then
 * drawContent adds the legend for the selected point, four left-axis labels and time labels. Axis
 * labels must run before time labels, because drawAxisLabels resets the text alignment that
 * drawBackground2 relies on.
 */
package com.velrodor.market.capitalchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.R;
import com.velrodor.market.grail.data.ScaledQuote;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.List;

/**
 * 沪深港通
 */
public class GrailHsgtView extends BaseDdChart<ScaledQuote> {

    private int shColor;
    private int szColor;

    private int marginTop;

    public GrailHsgtView(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
        shColor = ContextCompat.getColor(context, R.color.up_market_stock_hsgt_sh_color);
        szColor = ContextCompat.getColor(context, R.color.up_market_stock_hsgt_sz_color);

        // Gap in pixels above the plot where drawMarks puts the legend row.
        marginTop = context.getResources().getDimensionPixelSize(R.dimen.up_market_grail_trend_view_margin_top);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public String formatValue(float value, int precision) {
        return null;
    }

    @Override
    public String formatItem(ScaledQuote data) {
        // type is treated as a minute of the day, so labels come out as clock times.
        return data != null ? ChartUtils.formatMinuteOfDay((short) data.type) : null;
    }

    @Override
    public void onCustomEvent(Object eventObject) {
        // A null list is handled as empty through len below.
        List<ScaledQuote> content = (List<ScaledQuote>) eventObject;

        pointCount = 1;
        buildSegments(0, "", 0, pointCount, 1);

        items.clear();
        // Values can be negative, so max starts at the lowest double instead of 0.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        final int len = (content != null) ? content.size() : 0;
        ScaledQuote lastSQ = null;
        for (int i = 0; i < len; i++) {
            ScaledQuote sq = content.get(i);

            // 对缺失数据进行补全
            if (i > 0) {
                // 从上午过度到下午，有一个11：30-13：00的午休时间
                if (sq.type >= 780 && lastSQ.type <= 690) {
                    fillGap(lastSQ.type, 690 - lastSQ.type, lastSQ);
                    fillGap(780, sq.type - 780, lastSQ);
                } else {
                    // Adds one point for each skipped minute. For example, type 600 followed by
                    // 603 adds 601 and 602, each holding 600's values.
                    fillGap(lastSQ.type, sq.type - lastSQ.type - 1, lastSQ);
                }

                // 对于不完整数据进行补全
                if (sq.secondaryValue == -Double.MAX_VALUE) {
                    sq.secondaryValue = lastSQ.secondaryValue;
                }
                if (sq.primaryValue == -Double.MAX_VALUE) {
                    sq.primaryValue = lastSQ.primaryValue;
                }
            }
            items.add(sq);

            // Filler points need no min or max update because they copy lastSQ, whose values were
            // already counted.
            max = Math.max(max, sq.primaryValue);
            max = Math.max(max, sq.secondaryValue);
            min = Math.min(min, sq.primaryValue);
            min = Math.min(min, sq.secondaryValue);
            lastSQ = sq;
        }
        if (len == 0) {
            // Without this reset, an empty list would leave max and min at opposite extremes of
            // the double range.
            max = min = 0;
        }
        buildLabels(null);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float itemWidth = getItemWidth(width);
        drawGrid(canvas, paint, width, height);

        drawCurves(canvas, paint, itemWidth, height);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawMarks(canvas, paint, width);
        drawAxisLabels(canvas, paint, height);
        drawBackground2(canvas, paint, width, height);
    }

    private void drawCurves(Canvas canvas, Paint paint, float itemWidth, int height) {

        // A value equal to max lands at y 0, and lower values fall by (max - value) times this
        // scale.
        double unitScale = getUnitScale(height);
        paint.setStrokeWidth(3);

        PointF pointF1 = new PointF();
        PointF pointF2 = new PointF();
        topValues.clear();

        float x = 0;
        final int len = items.size();
        for (int i = 0; i < len; i++) {
            ScaledQuote scaledQuote = items.get(i);
            float sub1 = (float) ((max - scaledQuote.primaryValue) * unitScale);
            float sub2 = (float) ((max - scaledQuote.secondaryValue) * unitScale);

            // The first point only sets the previous positions; each later point joins both series
            // to the point before it.
            if (i > 0) {

                paint.setColor(shColor);
                canvas.drawLine(pointF1.x, pointF1.y, x, sub1, paint);
                paint.setColor(szColor);
                canvas.drawLine(pointF2.x, pointF2.y, x, sub2, paint);
            }

            pointF1.set(x, sub1);
            pointF2.set(x, sub2);

            // Records the x of every item, filler points included, in the same order as items.
            topValues.add(x);
            x += itemWidth;
        }
    }

    private void drawMarks(Canvas canvas, Paint paint, int width) {
        ScaledQuote scaledQuote = getItemAt(items, width);

        int marginItem = ThemeResources.getTrendTitleIconItemMargin(context);
        int marginIconAndText = ThemeResources.getTrendTitleIconTextMargin(context);
        int iconRadius = ThemeResources.getTrendTitleIconRadius(context);

        int colors[] = {shColor, szColor};
        String names[] = {context.getString(R.string.up_market_grail_hsgt_sh_inflow), context.getString(R.string.up_market_grail_hsgt_sz_inflow)};
        // With no selected point, both values show "--".
        String values[] = {(scaledQuote != null) ? TextFormatUtils.formatUnitAmountTwoDecimals(scaledQuote.primaryValue) : "--",
                (scaledQuote != null) ? TextFormatUtils.formatUnitAmountTwoDecimals(scaledQuote.secondaryValue) : "--"};

        int titleHeight = ThemeResources.getTrendBaseTextSize(context);
        paint.setTextSize(titleHeight);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Puts the baseline so that the top of the text sits marginTop above the plot; cy below
        // centres the dots on the text height.
        float y = -(float) marginTop - (metrics.ascent - metrics.top);
        float cy = -marginTop - titleHeight / 2;
        int x = 0;

        int len2 = colors.length;
        for (int i = 0; i < len2; i++) {

            int cx = x + iconRadius;
            paint.setColor(colors[i]);
            canvas.drawCircle(cx, cy, iconRadius, paint);

            // Layout per entry is dot, name, value, and x carries the running position into the
            // next entry.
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

    private void drawGrid(Canvas canvas, Paint paint, int width, int height) {
        float oneHeight = height / 3f;

        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);

        for (int i = 0; i < 4; i++) {
            // 横向
            float y = i * oneHeight;
            canvas.drawLine(0, y, width, y, paint);
        }
    }

    private void drawAxisLabels(Canvas canvas, Paint paint, int height) {
        float oneHeight = height / 3f;
        // The range is split into thirds for four labels. For example, max 60 and min -30 give 60,
        // 30, 0 and -30.
        double offsetValue = (max - min) / 3;

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        int textMargin = ThemeResources.getTrendBaseTextMargin(context);

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(style.getTrendLightTextColor(context));
        paint.setStrokeWidth(1);

        for (int i = 0; i < 4; i++) {
            // 左侧Y轴
            double value = (max - i * offsetValue);
            String label = TextFormatUtils.formatYi(value);

            float y = i * oneHeight;
            paint.getTextBounds(label, 0, label.length(), ChartConstants.tempRect);
            canvas.drawText(label, plotRect.left - textMargin, y + ChartConstants.tempRect.height() / 2, paint);

        }
        // drawBackground2 runs next and places its text as if left-aligned: the last label's right
        // edge is reached by subtracting its width. This reset keeps that placement correct.
        paint.setTextAlign(Paint.Align.LEFT);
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
            // Time labels sit one text height plus a margin below the plot.
            float y = ChartConstants.tempRect.height() + height + textMargin;
            if (i == 0) {
                canvas.drawText(timeLabel, plotRect.left, y, paint);
            } else if (i == (labels.size() - 1)) {
                canvas.drawText(timeLabel, plotRect.right - ChartConstants.tempRect.width(), y, paint);
            } else {
                // Middle labels are centred at even steps. width / (labels.size() - 1) is integer
                // division, so it truncates.
                canvas.drawText(timeLabel, plotRect.left + width / (labels.size() - 1) * i - ChartConstants.tempRect.width() / 2, y, paint);
            }
        }
    }

    /**
     * Appends pointCount copies of scaledQuote's two values at minutes type + 1 through type +
     * pointCount. A count of zero or less adds nothing. For example, type 600 with count 2 adds
     * 601 and 602.
     */
    private void fillGap(int type, int pointCount, ScaledQuote scaledQuote) {
        for (int i = 1; i <= pointCount; i++) {
            ScaledQuote sq = new ScaledQuote();
            sq.type = type + i;
            sq.primaryValue = scaledQuote.primaryValue;
            sq.secondaryValue = scaledQuote.secondaryValue;
            items.add(sq);
        }
    }
}
