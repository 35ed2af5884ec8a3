/*
 * Draws a money-flow chart in one of three layouts, chosen by the constructor's mode. setBars
 * turns each PriceBands entry that has an upper block into a MoneyFlowEntry. Its value is large
 * plus super-large inflow minus the matching outflows, and its cumulative is a running sum of
 * those values, or the value alone in mode 103. setBars also tracks the extremes and rebuilds the
 * x labels. The base chart then calls drawBackground, which draws the grid and the series. It also
 * calls drawContent, which draws the legend text, the x labels and either a symmetric max label
 * (mode 101) or two columns of y labels. Mode 101 draws one bar per entry around a middle line;
 * the other modes draw the cumulative line with a gradient fill beneath it.
 */
package com.velrodor.market.capitalchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.model.PriceBands;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 资金流向图(简略版)View
 */
public class MoneyFlowChartView extends BaseDdChart<MoneyFlowChartView.MoneyFlowEntry> {
    /**
     * Dashes are 20 px on and 10 px off, starting 10 px into the pattern; they are used for the
     * dashed grid of mode 101.
     */
    public static final PathEffect DASH_PATH_EFFECT = new DashPathEffect(new float[]{20, 10}, 10);
    /**
     * Modes 101 and 103 take the isIntradayMode branch: date labels and an item width based on
     * item count. 101 also switches to bars and a symmetric axis, and 103 plots each value instead
     * of a running sum.
     */
    private int mode;

    /**
     * Largest and smallest single entry value from the last setBars; they drive the bar scale, the
     * right-hand y labels and the max label.
     */
    private double maxItemValue;
    private double minItemValue;
    private int graphMarginTop;
    private int graphMarginBottom;
    private int startColor;
    private int endColor;
    private int lineColor;
    private int historyLineColor;
    /**
     * Month-day is used for dates in the current year, and year-month-day for other years; see
     * formatDate.
     */
    private static SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private static SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private RectF rect = new RectF();
    /**
     * Recomputed by drawMaxLabel on every draw and read only there.
     */
    private double absMaxValue;

    public MoneyFlowChartView(Context context, int mode, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
        graphMarginTop = context.getResources().getDimensionPixelSize(MarketDimens.up_market_stock_main_money_view_graph_margin_top);
        graphMarginBottom = context.getResources().getDimensionPixelSize(MarketDimens.up_market_stock_main_money_view_graph_margin_bottom);
        context.getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_view_dot_radius);

        this.mode = mode;

        startColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_money_inflow_start_color);
        endColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_money_inflow_end_color);
        lineColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_money_inflow_line_color);
        historyLineColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_money_inflow_history_line_color);

        // Provisional upper bound until setBars computes the real range; setBars falls back to the
        // same value when both bounds are invalid.
        this.max = 30000;
    }

    private boolean isIntradayMode() {
        return mode == 101 || mode == 103;
    }

    /**
     * Mode 101 background: a one-pixel border around the whole area, then dashed lines at half the
     * plot height and at a quarter, half and three quarters of the width.
     */
    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        paint.setColor(style.getTrendBorderColor(context));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        rect.set(0, 0, width, height);
        canvas.drawRect(rect, paint);

        paint.setColor(style.getTrendBorderColor(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(DASH_PATH_EFFECT);
        //y轴,2/4位置
        canvas.drawLine(0, plotRect.bottom / 2f, plotRect.right, plotRect.bottom / 2f, paint);
        //x轴,1/4位置
        canvas.drawLine(width / 4f, 0, width / 4f, height, paint);
        //x轴,2/4位置
        canvas.drawLine(width / 2f, 0, width / 2f, height, paint);
        //x轴,3/4位置
        canvas.drawLine(width / 2f + width / 4f, 0, width / 2f + width / 4f, height, paint);

        // Reset because the same paint goes on to draw solid, filled bars and text.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The first label is drawn at plotRect.left, the last is right-aligned 3 px inside
     * plotRect.right, and each middle label is centred on an evenly spaced point.
     */
    private void drawXAxisLabels(Canvas canvas, Paint paint, int width, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));

        if (labels.isEmpty()) {
            return;
        }

        int labelCount = labels.size();

        for (int i = 0; i < labelCount; i++) {
            String label = labels.get(i);
            paint.getTextBounds(label, 0, label.length(), ChartConstants.tempRect);

            // The baseline sits below the plot by the label's height plus the bottom margin.
            float baseY = height + ChartConstants.tempRect.height() + graphMarginBottom;

            if (i == 0) {
                canvas.drawText(label, plotRect.left, baseY, paint);
            } else if (i == labelCount - 1) {
                canvas.drawText(label, plotRect.right - ChartConstants.tempRect.width() - 3, baseY, paint);
            } else {
                // width / (labelCount - 1) is integer division, e.g. width 1000 with 4 labels
                // gives a step of 333, so label 1 is centred at plotRect.left + 333.
                float drawX = width / (labelCount - 1) * i + plotRect.left - ChartConstants.tempRect.width() / 2;
                canvas.drawText(label, drawX, baseY, paint);
            }
        }
    }

    /**
     * Draws four solid lines at 0, 1/3, 2/3 and the full height, the same rows that
     * drawYAxisLabels labels.
     */
    private void drawHorizontalGrid(Canvas canvas, Paint paint, int width, int height) {
        float offset = height / 3f;

        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);

        for (int i = 0; i < 4; i++) {
            float lineY = offset * i;
            canvas.drawLine(0, lineY, width, lineY, paint);
        }
    }

    /**
     * @param bars      K线数据
     * @param groupType 暂未实现
     */
    @Override
    public void setBars(List<PriceBands> bars, int groupType) {
        // Non-intraday modes need a segment layout for getItemWidth, so a single default point is
        // built once, when none exists yet.
        if (!isIntradayMode() && segments == null) {
            //初始化默认分段
            pointCount = 1;
            buildSegments(0, "", 0, pointCount, 0);
        }

        // A null or empty list keeps the previous items and range; only the labels and the range
        // checks below run.
        if (bars != null && !bars.isEmpty()) {
            double item = 0;
            max = 0;
            min = 0;
            maxItemValue = 0;
            minItemValue = 0;

            items.clear();
            for (int i = 0; i < bars.size(); i++) {
                PriceBands data = bars.get(i);
                // Bars without an upper block are skipped and add nothing to the running sum.
                if (data.upper != null) {
                    MoneyFlowEntry entry = new MoneyFlowEntry();
                    entry.value = (data.upper.largeInflow + data.upper.superLargeInflow - data.upper.largeOutflow - data.upper.superLargeOutflow);

                    // In mode 103 each value is plotted alone; otherwise values accumulate, e.g.
                    // values 5, -2 and 4 give cumulative values 5, 3 and 7.
                    if (mode == 103) {
                        item = entry.value;
                    } else {
                        item += entry.value;
                    }
                    entry.cumulative = item;

                    // count is stored as the time; getDateLabel reads it as epoch seconds in modes
                    // 101 and 103 and as a minute of day otherwise.
                    entry.time = data.count;

                    // Extremes are seeded only at index 0; if that bar has no upper block, they
                    // stay at the zeros set above and later entries are compared against zero.
                    if (i == 0) {
                        min = item;
                        max = item;
                        minItemValue = entry.value;
                        maxItemValue = entry.value;
                    } else {
                        min = Math.min(min, item);
                        max = Math.max(max, item);
                        maxItemValue = Math.max(maxItemValue, entry.value);
                        minItemValue = Math.min(minItemValue, entry.value);
                    }

                    items.add(entry);
                }
            }
        }

        updateLabels();

        // When NumberUtils reports both bounds invalid, the range falls back to 0..30000.
        if (NumberUtils.isInvalid(max) && NumberUtils.isInvalid(min)) {
            max = 30000;
            min = 0;
        }
        // A valid range is widened to include zero, e.g. 200..800 becomes 0..800 and -500..-100
        // becomes -500..0.
        if (NumberUtils.isValidRange(max, min)) {
            if (min > 0) {
                min = 0;
            }
            if (max < 0) {
                max = 0;
            }
        }
    }

    /**
     * Modes 101 and 103 label only the first and last entries, by date; the other modes let the
     * base class build the labels.
     */
    private void updateLabels() {
        if (isIntradayMode()) {
            labels.clear();
            if (!items.isEmpty()) {
                labels.add(items.get(0).getDateLabel());
                labels.add(items.get(items.size() - 1).getDateLabel());
            }
        } else {
            super.buildLabels(null);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float itemWidth = getItemWidth(width);
        if (mode != 101) {
            drawHorizontalGrid(canvas, paint, width, height);
        } else {
            drawBackground2(canvas, paint, width, height);
        }
        // In mode 101 the bars get the height less twice graphMarginTop, and drawBars adds
        // graphMarginTop back, so the centre line stays at half the full height. For example,
        // height 300 with margin 20 passes 260, and topY = 130 + 20 = 150.
        drawBars(canvas, paint, itemWidth, height - (mode != 101 ? 0 : graphMarginTop * 2));
    }


    /**
     * Four rows at 0, 1/3, 2/3 and the full height. The left column steps the cumulative range
     * from max down to min, and the right column steps the single-value range; row 3 prints each
     * minimum itself. For example, max 900 and min 0 give 900, 600, 300 and 0.
     */
    private void drawYAxisLabels(Canvas canvas, Paint paint, int height) {
        float yGridOffset = height / 3f;
        //累加值差
        double dvalue = (max - min) / 3;
        //单项值差
        double dItemvalue = (maxItemValue - minItemValue) / 3;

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
            // Adding half the text height centres each label on its grid line.
            canvas.drawText(leftTiltle, plotRect.left - textMargin, ChartConstants.tempRect.height() / 2 + top, paint);


            paint.setTextAlign(Paint.Align.LEFT);

            double rightTextValue;
            if (i < 3) {
                rightTextValue = maxItemValue - dItemvalue * i;
            } else {
                rightTextValue = minItemValue;
            }

            String rightTiltle = TextFormatUtils.formatUnitAmount(rightTextValue, 0);
            paint.getTextBounds(rightTiltle, 0, rightTiltle.length(), ChartConstants.tempRect);
            canvas.drawText(rightTiltle, plotRect.right + textMargin, top + ChartConstants.tempRect.height() / 2, paint);

        }
    }

    /**
     * Shows the entry under the touch position, or a zero-filled entry when getItemAt finds none.
     * Mode 101 shows the single value, coloured by its sign through ColorHelper; the other modes
     * show the cumulative value in lineColor.
     */
    private void drawMarks(Canvas canvas, Paint paint, int width) {
        MoneyFlowEntry entry = getItemAt(items, width);
        if (null == entry) {
            entry = new MoneyFlowEntry();
        }

        int marginLeft = ThemeResources.getTrendTitleIconItemMargin(context);
        int textMargin = ThemeResources.getTrendTitleIconTextMargin(context);
        int radius = ThemeResources.getTrendTitleIconRadius(context);
        int[] color;
        String[] title;
        String[] value;
        if (mode == 101) {
            color = new int[]{ColorHelper.getColorByValue(context, entry.value)};
            title = new String[]{
                    context.getString(MarketStringRes.up_market_stock_money_inflow_title),
            };
            value = new String[]{
                    TextFormatUtils.formatUnitAmount(entry.value, callback.getPrecise())
            };

        } else {
            color = new int[]{lineColor};
            title = new String[]{
                    context.getString(MarketStringRes.up_market_stock_money_inflow_title),
            };
            value = new String[]{
                    TextFormatUtils.formatUnitAmount(entry.cumulative, callback.getPrecise())
            };
        }

        paint.setTextSize(ThemeResources.getTrendBaseTextSize(context));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // A negative y puts the text above the plot: graphMarginTop above it, plus the gap between
        // the font's top and ascent.
        float baseY = -graphMarginTop - (fontMetrics.ascent - fontMetrics.top);
        float startX = 0;
        for (int i = 0; i < color.length; i++) {
            String titleText = title[i];
            paint.getTextBounds(titleText, 0, titleText.length(), ChartConstants.tempRect);
            // Each item starts after radius plus textMargin of space; no icon is drawn in that
            // space here.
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
        float count;
        if (isIntradayMode()) {
            // A width of at least 20 slots keeps a few items from stretching, e.g. width 400 with
            // 8 items gives 20 px per item.
            count = Math.max(20, items.size());
        } else {
            // One point uses segmentWidth slots; each extra point adds segmentWidth + 1.
            count = (pointCount * segmentWidth + pointCount - 1);
        }
        return width * 1f / count;
    }

    @Override
    public String formatTip(MoneyFlowEntry entry) {
        // A null entry shows "0".
        return entry != null ? TextFormatUtils.formatUnitAmount(entry.value, 0) : "0";
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawMarks(canvas, paint, width);
        drawXAxisLabels(canvas, paint, width - 5, height);
        if (mode == 101) {
            drawMaxLabel(canvas, paint, height);
        } else {
            drawYAxisLabels(canvas, paint, height);
        }
    }

    /**
     * Lays out the series and records each x in topValues and each y in bottomValues for the base
     * class. Mode 101 draws bars from the centre line; the other modes map cumulative values
     * linearly, with max at y 0 and min at the bottom.
     */
    private void drawBars(Canvas canvas, Paint paint, float itemWidth, int height) {
        //height为绝对值高度
        getUnitScale(height);

        // scale2 is height / (2 × largest absolute value), so the largest value reaches half the
        // height from the centre. For example, height 260 with values -50..100 gives 1.3, so a
        // value of 100 draws a 130 px bar upward.
        double scale2 = getScale(height) * 1;

        boolean dayMode = isIntradayMode();

        Path itemPath = new Path();
        PointF prePoint = new PointF();

        float startX = 0;
        // In modes 101 and 103 the first point is centred in its slot, half of the item width plus
        // the item margin.
        if (dayMode) {
            startX = (itemWidth + style.getKlineItemMargin(context)) / 2;
        }
        float firstX = startX;
        float minY = Float.MAX_VALUE;

        float offset = graphMarginTop;

        if (mode == 102) {
            // Mode 102 adds a glow under the line; it is cleared after the loop so later drawing
            // is unaffected.
            paint.setShadowLayer(5, 0, 10, lineColor);
        }

        topValues.clear();
        bottomValues.clear();

        float topY = height / 2f + offset;

        float bottomY = 0;
        for (int i = 0, itemCount = items.size(); i < itemCount; i++) {
            MoneyFlowEntry entry = items.get(i);

            if (mode == 101) {
                bottomY = (float) (topY - entry.value * scale2);

                float distance = bottomY - topY;
                // Bars shorter than 3 px are forced to 3 px. They point down when topY <= 0 or the
                // bar already points down; otherwise they point up, so a zero value draws 3 px
                // upward.
                if (Math.abs(distance) < 3) {
                    if (topY <= 0 || (topY > 0 && distance > 0)) {
                        bottomY = topY + 3;
                    } else {
                        bottomY = topY - 3;
                    }
                }

                paint.setColor(ColorHelper.getColorByValue(context, entry.value));
                paint.setStrokeWidth(1);
                rect.set(startX - itemWidth / 4f, topY, startX + itemWidth / 4f, bottomY);
                canvas.drawRect(rect, paint);

                paint.setColor(historyLineColor);
            } else {
                paint.setColor(lineColor);
                double range = max - min;
                // With max 800, min 0 and height 260, cumulative 200 maps to 600 × 260 / 800 =
                // 195; a flat range puts the line at mid-height.
                bottomY = range > 0 ? (float) ((max - entry.cumulative) * height / range) : height / 2f;
                if (i == 0) {
                    itemPath.moveTo(startX, bottomY);
                } else {
                    itemPath.lineTo(startX, bottomY);
                    canvas.drawLine(prePoint.x, prePoint.y, startX, bottomY, paint);
                }
                prePoint.set(startX, bottomY);
                // minY tracks the highest on-screen point of the line, where the gradient starts.
                minY = Math.min(minY, bottomY);
            }

            topValues.add(startX);
            bottomValues.add(bottomY);

            startX += itemWidth;
        }

        // itemPath holds the cumulative line; it is extended down to the bottom edge so the
        // gradient fill below covers the area under the line.
        if (mode != 101 && !items.isEmpty()) {
            itemPath.lineTo(prePoint.x, height);
            itemPath.lineTo(firstX, height);
        }
        itemPath.close();

        paint.clearShadowLayer();

        // 绘制背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mode != 101) {
            // The gradient runs from the top of the line to the bottom edge; the shader is removed
            // afterwards so later drawing with this paint is not tinted.
            paint.setShader(new LinearGradient(0, minY, 0, height, startColor, endColor, Shader.TileMode.MIRROR));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(itemPath, paint);
            paint.setShader(null);
        }
    }

    /**
     * Labels the top and bottom edges with plus and minus the largest absolute single value,
     * matching the symmetric bar scale. For example, values -50..100 give "100" at the top and
     * "-100" at the bottom; nothing is drawn when every value is zero.
     */
    private void drawMaxLabel(Canvas canvas, Paint paint, int height) {
        absMaxValue = Math.max(Math.abs(maxItemValue), Math.abs(minItemValue));
        if (absMaxValue == 0f) {
            return;
        }

        String title = TextFormatUtils.formatUnitAmount(absMaxValue, 0);
        int textMargin = ThemeResources.getTrendBaseTextMargin(context);

        float startX = plotRect.left + textMargin;

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendLightTextColor(context));
        paint.getTextBounds(title, 0, title.length(), ChartConstants.tempRect);
        canvas.drawText(title, startX, ChartConstants.tempRect.height() + textMargin, paint);

        canvas.drawText("-" + title, startX, height - textMargin, paint);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public String formatValue(float value, int type) {
        return null;
    }

    @Override
    public String formatItem(MoneyFlowEntry entry) {
        // A null entry gives a null label.
        return entry != null ? entry.getDateLabel() : null;
    }

    private double getScale(int height) {
        double maxValue = Math.max(Math.abs(maxItemValue), Math.abs(minItemValue));

        //高度除以两倍的最大绝对值
        return maxValue == 0 ? 0 : height / (2 * maxValue);
    }

    /**
     * Non-static so that getDateLabel can read the enclosing chart's mode.
     */
    final class MoneyFlowEntry {
        /**
         * 流入流出
         */
        double value;

        /**
         * 流入流出累加和
         */
        double cumulative;

        /**
         * 时间戳
         */
        int time;

        /**
         * 获得显示的日期标签
         */
        String getDateLabel() {
            // In modes 101 and 103 time is treated as epoch seconds and multiplied by 1000 to get
            // milliseconds; otherwise it is cast to short and formatted as a minute of day.
            return isIntradayMode() ? formatDate(time * 1000L) : ChartUtils.formatMinuteOfDay((short) time);
        }

        /**
         * Compares the year with the current year: the same year gives MM-dd, any other year gives
         * yyyy-MM-dd.
         */
        private String formatDate(long time) {
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.setTimeInMillis(time);
            Calendar todayCalendar = Calendar.getInstance();
            if (curCalendar.get(Calendar.YEAR) != todayCalendar.get(Calendar.YEAR)) {
                return FULL_DATE_FORMAT.format(new Date(time));
            }
            return SHORT_DATE_FORMAT.format(new Date(time));
        }
    }
}
