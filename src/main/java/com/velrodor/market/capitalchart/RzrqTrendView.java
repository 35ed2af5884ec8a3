/*
 * Plots two line series from a list of MetricSnapshot delivered through onCustomEvent. price is
 * drawn in diffColor against the left axis, and ratio in indexColor against the right axis, each
 * scaled to its own min and max. onCustomEvent replaces the items and recomputes both ranges.
 * drawBackground then draws the grid and both lines, and drawContent draws the legend for the
 * touched item, the two y-axis columns and the first and last x labels. The item width is fixed at
 * a 29th of the width, whatever the item count.
 */
package com.velrodor.market.capitalchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.grail.data.MetricSnapshot;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator.BaseLineIndicator;

import java.util.List;

public class RzrqTrendView extends BaseLineIndicator<MetricSnapshot> {

    /**
     * Each colour serves both for its line and for its legend entry.
     */
    private int diffColor;
    private int indexColor;

    /**
     * Range of ratio for the right axis; the price range lives in the inherited max and min.
     */
    private double maxShIndex;
    private double minShIndex;
    /**
     * The legend is drawn this far above the plot.
     */
    private int marginTop;

    public RzrqTrendView(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);

        diffColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_rzrq_balance_diff_color);
        indexColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_rzrq_sh_index_color);

        marginTop = context.getResources().getDimensionPixelSize(MarketDimens.up_market_grail_trend_view_margin_top);

    }

    /**
     * Four rows at 0, 1/3, 2/3 and the full height: price on the left, ratio on the right, with
     * row 3 printing each minimum. For example, a price range of 600..900 gives 900, 800, 700 and
     * 600.
     */
    private void drawYAxisLabels(Canvas canvas, Paint paint, int height) {
        float yGridOffset = height / 3f;
        //余额差刻度间隔
        double dvalue = (max - min) / 3;
        //上证指数刻度间隔
        double dItemvalue = (maxShIndex - minShIndex) / 3;

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));

        int textMargin = ThemeResources.getTrendBaseTextMargin(context);

        paint.setColor(style.getTrendLightTextColor(context));
        paint.setStrokeWidth(1);

        for (int i = 0; i < 4; i++) {

            paint.setTextAlign(Paint.Align.RIGHT);

            double leftTextValue;
            if (i < 3) {
                leftTextValue = max - dvalue * i;
            } else {
                leftTextValue = min;
            }

            String leftTiltle = TextFormatUtils.formatUnitAmount(leftTextValue, 0);


            float top = i * yGridOffset;

            paint.getTextBounds(leftTiltle, 0, leftTiltle.length(), ChartConstants.tempRect);
            canvas.drawText(leftTiltle, plotRect.left - textMargin, ChartConstants.tempRect.height() / 2 + top, paint);


            paint.setTextAlign(Paint.Align.LEFT);

            double rightTextValue;
            if (i < 3) {
                rightTextValue = maxShIndex - dItemvalue * i;
            } else {
                rightTextValue = minShIndex;
            }

            String rightTiltle = TextFormatUtils.formatUnitAmount(rightTextValue, 0);
            paint.getTextBounds(rightTiltle, 0, rightTiltle.length(), ChartConstants.tempRect);
            canvas.drawText(rightTiltle, plotRect.right + textMargin, top + ChartConstants.tempRect.height() / 2, paint);

        }
    }

    /**
     * Needs at least two items. The first label is drawn at plotRect.left and the last is
     * right-aligned to plotRect.right, both below the plot by the text height plus a margin.
     */
    private void drawEndLabels(Canvas canvas, Paint paint, int width, int height) {
        if (items.size() <= 1) {
            return;
        }

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendLightTextColor(context));

        int textMargin = ThemeResources.getTrendBaseTextMargin(context);

        String startLabel = items.get(0).label;
        paint.getTextBounds(startLabel, 0, startLabel.length(), ChartConstants.tempRect);
        float baseY = height + ChartConstants.tempRect.height() + textMargin;
        canvas.drawText(startLabel, plotRect.left, baseY, paint);

        String endLabel = items.get(items.size() - 1).label;
        paint.getTextBounds(endLabel, 0, endLabel.length(), ChartConstants.tempRect);
        canvas.drawText(endLabel, plotRect.right - ChartConstants.tempRect.width(), baseY, paint);
    }

    /**
     * Four horizontal lines, on the same rows that drawYAxisLabels labels.
     */
    private void drawGrid(Canvas canvas, Paint paint, int width, int height) {
        float offset = height / 3f;
        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);
        for (int i = 0; i < 4; i++) {
            float lineY = offset * i;
            canvas.drawLine(0, lineY, width, lineY, paint);
        }
    }

    @Override
    public void onCustomEvent(Object event) {
        // A null or empty list leaves the current items and ranges unchanged.
        List<MetricSnapshot> stockLibDatas = (List<MetricSnapshot>) event;
        if (stockLibDatas == null || stockLibDatas.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(stockLibDatas);

        // Starting from opposite extremes lets the first snapshot set all four bounds.
        maxShIndex = -Double.MAX_VALUE;
        max = -Double.MAX_VALUE;
        minShIndex = Double.MAX_VALUE;
        min = Double.MAX_VALUE;

        for (MetricSnapshot stockLibData : stockLibDatas) {
            max = Math.max(max, stockLibData.price);
            min = Math.min(min, stockLibData.price);
            maxShIndex = Math.max(maxShIndex, stockLibData.ratio);
            minShIndex = Math.min(minShIndex, stockLibData.ratio);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float itemWidth = getItemWidth(width);
        drawGrid(canvas, paint, width, height);
        drawLines(canvas, paint, itemWidth, height);
    }

    private void drawLines(Canvas canvas, Paint paint, float itemWidth, int height) {
        // The local min holds the inherited unit scale, not the range minimum, and it hides the
        // field inside this method.
        double min = getUnitScale(height);
        // For example, a ratio range of 10..20 with height 300 gives 30 px per unit, so 15 lands
        // at y 150; a flat range gives scale 0 and a line along the top.
        double min2 = (maxShIndex - minShIndex == 0) ? 0 : height / (maxShIndex - minShIndex);

        paint.setStrokeWidth(3);
        PointF prePos = new PointF();
        PointF preShIndexPos = new PointF();
        float startY;
        float shIndexY;
        // The first point is centred in its slot, half of the item width plus the item margin.
        float startX = (itemWidth + style.getKlineItemMargin(context)) / 2;

        topValues.clear();

        for (int i = 0, itemCount = items.size(); i < itemCount; i++) {
            MetricSnapshot item = items.get(i);
            startY = (float) ((max - item.price) * min);
            shIndexY = (float) ((maxShIndex - item.ratio) * min2);
            // Segments join to the previous point, so the first item only records its positions.
            if (i > 0) {
                paint.setColor(diffColor);
                canvas.drawLine(prePos.x, prePos.y, startX, startY, paint);
                paint.setColor(indexColor);
                canvas.drawLine(preShIndexPos.x, preShIndexPos.y, startX, shIndexY, paint);
            }

            prePos.set(startX, startY);
            preShIndexPos.set(startX, shIndexY);
            // Only x positions are recorded.
            topValues.add(startX);

            startX += itemWidth;
        }
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawLegend(canvas, paint, width);
        drawYAxisLabels(canvas, paint, height);
        drawEndLabels(canvas, paint, width, height);
    }

    /**
     * Uses the touched item, or an empty MetricSnapshot when getItemAt finds none. Each of the two
     * entries is a dot, a title and a value: price as a unit amount with two decimals, ratio as a
     * number with two decimals.
     */
    private void drawLegend(Canvas canvas, Paint paint, int width) {

        MetricSnapshot item = getItemAt(items, width);
        if (null == item) {
            item = new MetricSnapshot();
        }

        int marginLeft = ThemeResources.getTrendTitleIconItemMargin(context);
        int textMargin = ThemeResources.getTrendTitleIconTextMargin(context);
        int radius = ThemeResources.getTrendTitleIconRadius(context);

        int[] color = new int[]{diffColor, indexColor,};

        String[] title = new String[]{
                context.getString(MarketStringRes.up_market_grail_rzrq_balance_diff),
                context.getString(MarketStringRes.up_market_grail_rzrq_sh_index)
        };
        String[] value = new String[]{
                TextFormatUtils.formatUnitAmountTwoDecimals(item.price),
                TextFormatUtils.formatNumber(item.ratio, 2)
        };

        int textSize = ThemeResources.getTrendBaseTextSize(context);
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseY = -marginTop - (fontMetrics.ascent - fontMetrics.top);

        // The dots are centred half the text size above the line marginTop above the plot;
        // textSize / 2 is integer division.
        float iconY = -marginTop - textSize / 2;
        float startX = 0;
        for (int i = 0; i < color.length; i++) {

            // Advancing by radius centres the dot; the next radius plus textMargin moves past it
            // to where the title starts.
            startX += radius;
            paint.setColor(color[i]);
            canvas.drawCircle(startX, iconY, radius, paint);

            String titleText = title[i];
            paint.getTextBounds(titleText, 0, titleText.length(), ChartConstants.tempRect);
            startX += radius + textMargin;
            paint.setColor(style.getTrendBaseTextColor(context));
            canvas.drawText(titleText, startX, baseY, paint);

            startX += ChartConstants.tempRect.width() + textMargin;
            String valueText = value[i];
            paint.setColor(color[i]);
            paint.getTextBounds(valueText, 0, valueText.length(), ChartConstants.tempRect);
            canvas.drawText(valueText, startX, baseY, paint);

            startX += ChartConstants.tempRect.width() + marginLeft;

        }
    }

    @Override
    public float getItemWidth(int width) {
        // A fixed 29 slots, e.g. width 580 gives 20 px per item.
        return width / 29f;
    }

    @Override
    public String formatValue(float value, int type) {
        return null;
    }

    @Override
    public String formatItem(MetricSnapshot item) {
        // A null item gives a null label.
        return item != null ? item.label : null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
