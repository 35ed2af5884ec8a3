/*
 * Draws a chart of three trend lines, one from each of the valueB, valueC and valueD fields of the
 * MarketData.PriceStat items, all on one vertical scale. onCustomEvent loads the items from a
 * MarketData event and finds max and min across all three fields. drawBackground then draws four
 * grid lines and the three polylines. drawContent draws a colour-keyed legend above the plot, four
 * percent labels to its left and time labels below it. The inherited max, min, items, labels and
 * topValues are shared between these steps, so the scale matches the data only after onCustomEvent
 * has run.
 */
package com.velrodor.market.capitalchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.market.model.MarketData;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ChartUtils;

/**
 * 三条走势线图表：个股盈利比例、涨跌盈利比例、上证指数
 */

public class GrailChartView extends BaseDdChart<MarketData.PriceStat> {

    /**
     * Colour of the valueB line and of its legend dot and value text.
     */
    private int oneProfitColor;

    /**
     * Colour of the valueC line and of its legend dot and value text.
     */
    private int changeProfitColor;

    /**
     * Colour of the valueD line and of its legend dot and value text.
     */
    private int indexColor;

    /**
     * Pixel gap that drawMarks uses to place the legend at negative y, above the plot's top edge.
     */
    private int marginTop;

    /**
     * Passes 0 as the base chart's third argument and resolves the series colours and the legend
     * margin once from resources.
     */
    public GrailChartView(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
        oneProfitColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_zqxy_one_profit_color);
        changeProfitColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_zqxy_change_profit_color);
        indexColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_zqxy_sh_index_color);
        marginTop = context.getResources().getDimensionPixelSize(MarketDimens.up_market_grail_trend_view_margin_top);
    }

    /**
     * Writes four percent labels, right-aligned to end margin pixels left of plotRect.left,
     * stepping from max down to min in thirds so that each label sits on a line drawn by drawGrid;
     * max 0.6 and min 0 give values 0.6, 0.4, 0.2 and 0 at y 0, height/3, 2·height/3 and height.
     */
    private void drawYAxisLabels(Canvas canvas, Paint paint, int height) {
        float deltaY = (height / 3.0f);
        double deltaVal = (max - min) / 3.0;
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(style.getTrendLightTextColor(context));
        paint.setStrokeWidth(1);
        for (int i = 0; i < 4; ++i) {
            String text = TextFormatUtils.formatPercent(max - i * deltaVal);
            paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
            // Adding half the text height moves the baseline down so the label is vertically
            // centred on its grid line.
            canvas.drawText(text, plotRect.left - margin, deltaY * i + ChartConstants.tempRect.height()/2, paint);
        }
        // Restore left alignment, since the same Paint is used by the other draw steps.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Draws the base labels list just below the plot. The first label is pinned to the left edge
     * and the last to the right edge so neither runs past the plot, and the rest are centred at
     * equal steps.
     */
    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendLightTextColor(context));
        if (labels.isEmpty()) {
            return;
        }
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        for (int i = 0; i < labels.size(); i++) {
            String text = labels.get(i);
            paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
            float ax = height + ChartConstants.tempRect.height() + margin;
            if (i == 0) {
                canvas.drawText(text, plotRect.left, ax, paint);
            } else if (i == labels.size() - 1) {
                canvas.drawText(text, plotRect.right - ChartConstants.tempRect.width(), ax, paint);
            } else {
                // The step is width split into labels.size() - 1 gaps using integer arithmetic;
                // width 300 with 4 labels gives 100, centring the middle labels at 100 and 200
                // from plotRect.left. This branch needs at least three labels, so the divisor is
                // never zero.
                float bx = width / (labels.size() - 1);
                canvas.drawText(text, plotRect.left + bx * i - ChartConstants.tempRect.width() / 2, ax, paint);
            }
        }
    }

    /**
     * Four evenly spaced horizontal lines at 0, height/3, 2·height/3 and height, the same rows
     * that drawYAxisLabels uses.
     */
    private void drawGrid(Canvas canvas, Paint paint, int width, int height) {
        float deltaY = (height / 3.0f);
        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);
        for (int i = 0; i < 4; ++i) {
            float y = deltaY * i;
            canvas.drawLine(0, y, width, y, paint);
        }
    }

    @Override
    public void onCustomEvent(Object event) {
        // A null event or a null trendList is ignored, which keeps the previous items and scale.
        MarketData data = (MarketData) event;
        if (data != null && data.trendList != null) {
            pointCount = 1;
            buildSegments(0, "", 0, pointCount, 1);

            items.clear();
            items.addAll(data.trendList);
            // The range spans all three series so every line fits. An empty trendList leaves max
            // at -Double.MAX_VALUE and min at Double.MAX_VALUE.
            max = -Double.MAX_VALUE;
            min = Double.MAX_VALUE;
            for (int i = 0; i < items.size(); i++) {
                max = Math.max(max, items.get(i).valueB);
                max = Math.max(max, items.get(i).valueC);
                max = Math.max(max, items.get(i).valueD);
                min = Math.min(min, items.get(i).valueB);
                min = Math.min(min, items.get(i).valueC);
                min = Math.min(min, items.get(i).valueD);
            }
            buildLabels(null);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        // getItemWidth gives the horizontal step between consecutive items, and drawLines uses it
        // to space the points.
        float xStart = getItemWidth(width);
        drawGrid(canvas, paint, width, height);
        drawLines(canvas, paint, xStart, height);
    }

    /**
     * Builds the legend row above the plot for the item that getItemAt picks for this width. A new
     * PriceStat stands in when none is found, so the row still appears. Each entry is a dot in the
     * series colour, the series name in the base text colour and the formatted value in the series
     * colour, and startX advances past each piece by its measured width plus a margin.
     */
    private void drawMarks(Canvas canvas, Paint paint, int width) {
        MarketData.PriceStat item = getItemAt(items, width);
        if (item == null) {
            item = new MarketData.PriceStat();
        }
        int iconItemMargin = ThemeResources.getTrendTitleIconItemMargin(context);
        int iconTextMargin = ThemeResources.getTrendTitleIconTextMargin(context);
        int iconRadius = ThemeResources.getTrendTitleIconRadius(context);
        int[] colors = {oneProfitColor, changeProfitColor, indexColor};
        String[] strings = {
                context.getString(MarketStringRes.up_market_grail_zqxy_one_profit),
                context.getString(MarketStringRes.up_market_grail_zqxy_change_profit),
                context.getString(MarketStringRes.up_market_grail_zqxy_sh_index_profit)};
        String[] values = {
                TextFormatUtils.formatPercent(item.valueB),
                TextFormatUtils.formatPercent(item.valueC),
                TextFormatUtils.formatPercent(item.valueD)
        };
        int startX = 0;
        int textSize = ThemeResources.getTrendBaseTextSize(context);
        paint.setTextSize(textSize);
        Paint.FontMetrics fi = paint.getFontMetrics();
        // The baseline sits marginTop above the plot and is raised further by the font's gap
        // between top and ascent. centerY puts the dot centres half a text size above the margin
        // line.
        float startY = -marginTop - (fi.ascent - fi.top);
        float centerY = -marginTop - textSize / 2;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawCircle(startX + iconRadius, centerY, iconRadius, paint);
            String string = strings[i];
            paint.getTextBounds(string, 0, string.length(), ChartConstants.tempRect);
            startX += iconRadius * 2 + iconTextMargin;
            paint.setColor(style.getTrendBaseTextColor(context));
            canvas.drawText(string, startX, startY, paint);
            startX += ChartConstants.tempRect.width() + iconTextMargin;
            paint.setColor(colors[i]);
            String value = values[i];
            paint.getTextBounds(value, 0, value.length(), ChartConstants.tempRect);
            canvas.drawText(value, startX, startY, paint);
            startX += ChartConstants.tempRect.width() + iconItemMargin;
        }
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawMarks(canvas, paint, width);
        drawYAxisLabels(canvas, paint, height);
        drawBackground2(canvas, paint, width, height);
    }

    /**
     * Maps each value to y = (max - value) * unitScale, so max lands at 0 and lower values sit
     * further down. Each item is joined to the previous one for all three series. The first item
     * only seeds the previous points, so a single item draws no line.
     */
    private void drawLines(Canvas canvas, Paint paint, float xStart, int height) {
        double unitScale = getUnitScale(height);
        paint.setStrokeWidth(3);
        PointF prevPoint1 = new PointF();
        PointF prevPoint2 = new PointF();
        PointF prevPoint3 = new PointF();

        float x = 0;
        topValues.clear();
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            MarketData.PriceStat item = items.get(i);
            float y1 = (float) ((max - item.valueB) * unitScale);
            float y2 = (float) ((max - item.valueC) * unitScale);

            float y3 = (float) ((max - item.valueD) * unitScale);

            if (i > 0) {
                paint.setColor(oneProfitColor);
                canvas.drawLine(prevPoint1.x, prevPoint1.y, x, y1, paint);

                paint.setColor(changeProfitColor);
                canvas.drawLine(prevPoint2.x, prevPoint2.y, x, y2, paint);

                paint.setColor(indexColor);
                canvas.drawLine(prevPoint3.x, prevPoint3.y, x, y3, paint);
            }
            prevPoint1.set(x, y1);
            prevPoint2.set(x, y2);
            prevPoint3.set(x, y3);

            // topValues is cleared before the loop and then gets every point's x, so it mirrors
            // the current items.
            topValues.add(x);
            x += xStart;
        }
    }

    @Override
    public String formatItem(MarketData.PriceStat item) {
        // Labels an item by its status field read as a minute of day, or returns null for a null
        // item.
        return item != null ? ChartUtils.formatMinuteOfDay(item.status) : null;
    }

    @Override
    public String formatValue(float y, int height) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
