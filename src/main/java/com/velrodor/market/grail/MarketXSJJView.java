/*
 * Custom View that draws a bar chart of TimedQuote values. It shows a two-item header from the
 * first quote, horizontal grid lines with value labels on the left, one bar per quote with height
 * proportional to its open value, and a date label under each bar. setData copies the quotes,
 * derives a rounded axis maximum from the largest open and invalidates. onDraw then runs four
 * passes that share one Paint and the maxValue scale. The date-label and bar passes draw nothing
 * while maxValue is zero, that is, before any non-empty data arrives.
 */
package com.velrodor.market.grail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.app.info.DateUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.grail.data.TimedQuote;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketXSJJView extends View {
    /**
     * A single drawable is reused for every bar, with its bounds reset before each draw.
     */
    private Drawable upCandle;
    private List<TimedQuote> items = new ArrayList<>();
    private Paint paint;
    private final ThemeResources colors = new ThemeResources();
    private int candleWidth;
    private int candleMarginLeft;
    /**
     * Top of the value axis after the rounding in setData; it is zero until data arrives.
     */
    private double maxValue;
    private int aliasMarginBottom;
    /**
     * Width reserved on the left for value labels; bars and date labels start to the right of it.
     */
    private int leftTextWidth;
    /**
     * Height reserved at the top for the header; the first grid line sits at this y.
     */
    private int topTextHeight;

    public MarketXSJJView(Context context) {
        this(context, null);
    }

    public MarketXSJJView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketXSJJView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        upCandle = ContextCompat.getDrawable(context, MarketDrawableRes.up_market_zdfb_view_up_candle);
        final Resources resources = context.getResources();
        candleWidth = resources.getDimensionPixelOffset(MarketDimens.up_market_xsjj_view_candle_width);
        candleMarginLeft = resources.getDimensionPixelOffset(MarketDimens.up_market_xsjj_view_candle_margin_left);
        aliasMarginBottom = resources.getDimensionPixelOffset(MarketDimens.up_market_zdfb_view_alias_margin_bottom);
        leftTextWidth = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_left_text_width);
        topTextHeight = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_top_text_height);
    }

    private void drawHeader(Canvas canvas, Paint paint) {
        Context context = getContext();
        final int itemMargin = ThemeResources.getTrendTitleIconTextMargin(context);
        paint.setTextSize(ThemeResources.getTrendBaseTextSize(context));
        // With no quotes, both header values show -- and the second one uses the fall colour.
        TimedQuote first = items.size() > 0 ? items.get(0) : null;
        // The second value is coloured as a rise only when amount is above zero, so zero takes the
        // fall colour.
        int[] colors = new int[]{ColorHelper.getRiseColor(context), first != null && first.amount > 0 ? ColorHelper.getRiseColor(context) : ColorHelper.getFallColor(context)};
        String[] names = new String[]{context.getString(MarketStringRes.up_market_grail_xsjj_title_sum_price),
                context.getString(MarketStringRes.up_market_grail_xsjj_title_ring_ratio)};
        String[] values = new String[]{first != null ? first.code : "--",
                first != null ? TextFormatUtils.formatPercent(first.amount, true) : "--"};
        float offsetX = 0;
        // Lays out name and value pairs left to right, advancing x by each text width plus
        // itemMargin. Using the name's height as the baseline keeps the text at the top edge.
        for (int i = 0; i < colors.length; i++) {
            String name = names[i];
            // ChartConstants.tempRect is scratch space reused by every pass, so it is read right
            // after each getTextBounds.
            paint.getTextBounds(name, 0, name.length(), ChartConstants.tempRect);
            int h = ChartConstants.tempRect.height();
            paint.setColor(this.colors.getTrendBaseTextColor(context));
            canvas.drawText(name, offsetX, h, paint);
            offsetX += ChartConstants.tempRect.width() + itemMargin;
            String value = values[i];
            paint.setColor(colors[i]);
            paint.getTextBounds(value, 0, value.length(), ChartConstants.tempRect);
            canvas.drawText(value, offsetX, h, paint);
            offsetX += ChartConstants.tempRect.width() + itemMargin;
        }
    }

    private void drawXAxisLabels(Canvas canvas, int width, int height, Paint p) {
        if (maxValue == 0) return;
        int itemWidth = candleWidth;
        // Gap between bars is the width left after both outer margins and all bar widths, divided
        // by the number of gaps, with a minimum divisor of 1 for a single bar. The division is
        // integer, so any remainder is dropped. For example, width 600, margin 20, bar 40 and 5
        // bars give (600-40-200)/4 = 90.
        float itemMargin = (width - 2 * candleMarginLeft - itemWidth * items.size()) / Math.max((items.size() - 1), 1);
        // Uses the same bottom line as drawCandles, so each date label sits just below its bar.
        int y = height - aliasMarginBottom - 1;
        int marginTop = ThemeResources.getTrendBaseTextMargin(getContext());
        // The width passed in already excludes leftTextWidth, so x starts shifted right by it.
        int offsetX = leftTextWidth + candleMarginLeft;
        p.setTextSize(ThemeResources.getTrendAxisTextSize(getContext()));
        p.setColor(colors.getTrendLightTextColor(getContext()));
        for (int i = 0; i < items.size(); i++) {
            String label = DateUtils.formatDate(new java.util.Date(items.get(i).timestamp));
            p.getTextBounds(label, 0, label.length(), ChartConstants.tempRect);
            // Centres the label horizontally under its bar.
            int x = offsetX + (itemWidth / 2 - ChartConstants.tempRect.width() / 2);
            int topY =  y + marginTop;
            canvas.drawText(label, x, topY + ChartConstants.tempRect.height(), p);
            offsetX = (int) (offsetX + (itemWidth + itemMargin));
        }
    }

    private void drawYAxis(Canvas canvas, int width, int height, Paint paint) {
        // Splits the plot height into five bands, which gives six lines. The first five are
        // labelled from maxValue down in steps of maxValue/5, and the last is forced to exactly 0.
        // For example, 300000 gives 300000, 240000, …, 60000, 0.
        float itemHeight = height / 5f;
        double labelValue = maxValue / 5.0;
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(getContext()));
        int labelTop = ThemeResources.getTrendBaseTextMargin(getContext());
        paint.setStrokeWidth(1f);
        // Right alignment ends each label just left of leftTextWidth. The alignment is reset to
        // LEFT at the end because the other passes share this Paint.
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 6; i++) {
            double value;
            if (i < 5) {
                value = maxValue - i * labelValue;
            } else {
                value = 0;
            }
            String label = TextFormatUtils.formatUnitAmount(value, 0);
            float startY = topTextHeight + i * itemHeight;
            paint.setColor(colors.getTrendAxisLineColor(getContext()));
            canvas.drawLine(leftTextWidth, startY, width, startY, paint);

            paint.getTextBounds(label, 0, label.length(), ChartConstants.tempRect);
            paint.setColor(colors.getTrendLightTextColor(getContext()));
            // Centres the label vertically on its grid line.
            canvas.drawText(label, leftTextWidth - labelTop, startY + ChartConstants.tempRect.height() / 2, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        drawHeader(canvas, paint);
        // The date-label and bar passes get the width without the left label column. The grid pass
        // gets the height between the header and the bottom label area.
        drawXAxisLabels(canvas, width - leftTextWidth, height, paint);
        drawYAxis(canvas, width, height - topTextHeight - aliasMarginBottom, paint);
        drawCandles(canvas, width - leftTextWidth, height, paint);
    }

    public void setData(List<TimedQuote> items) {
        // Null or empty input is ignored, keeping the previous quotes and scale.
        if(items != null && ! items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            maxValue = 0;
            for (TimedQuote item : items) {
                maxValue = Math.max(item.open, maxValue);
            }
            // round the axis maximum up to a multiple of five units
            long minUnit = maxValue > 1_0000_0000 ? 1_0000_0000 : 1_0000;
            // Works in units of 1e8 above 1e8 and 1e4 otherwise, adding 16% headroom and rounding
            // the unit count up. For example, a largest open of 250000 gives 290000/10000 = 29
            // units, rounded to 30, so maxValue is 300000.
            double value = Math.ceil(maxValue * 1.16 / minUnit);
            int max = (int) value / 5 + ((int) value % 5 == 0 ? 0 : 1);
            maxValue = max * 5 * minUnit;
            invalidate();
        }
    }

    private void drawCandles(Canvas canvas, int width, int height, Paint p) {
        if(maxValue == 0){
            return;
        }
        int itemWidth = candleWidth;
        float itemMargin = (width - 2 * candleMarginLeft - itemWidth * items.size()) / Math.max(items.size() - 1, 1);
        int bottomY = height - aliasMarginBottom - 1;
        // Pixels per unit of value over the plot height between the header and the bottom label
        // area.
        float rate = (float) (height - topTextHeight - aliasMarginBottom) / (float) maxValue;
        int marginTop = ThemeResources.getTrendBaseTextMargin(getContext());
        int offsetX = leftTextWidth + candleMarginLeft;
        p.setTextSize(ThemeResources.getTrendSmallTextSize(getContext()));
        p.setColor(colors.getTrendLightTextColor(getContext()));
        for (int i = 0; i < items.size(); i++) {
            TimedQuote item = items.get(i);
            // Each bar is at least 2 px tall, so a very small value still shows.
            double candleHeight = Math.max((rate * item.open), 2);
            int top = (int) (bottomY - candleHeight);
            upCandle.setBounds(offsetX, top, offsetX + itemWidth, bottomY);
            upCandle.draw(canvas);
            String label = TextFormatUtils.formatUnitAmount(item.open, 2);
            // Measures with the field paint, which is the same object onDraw passes in as p.
            float labelW = paint.measureText(label, 0, label.length());
            float labelX = offsetX + itemWidth / 2 - labelW / 2;
            // The value label's baseline sits marginTop above the bar's top.
            float labelY =  top - marginTop;
            canvas.drawText(label, labelX, labelY, paint);
            offsetX = (int) (offsetX + (itemWidth + itemMargin));
        }
    }
}
