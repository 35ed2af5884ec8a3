/*
 * Draws a bar chart of twelve counts taken from the first detail record of a MarketData. The chart
 * has a header showing two values, an axis line with one text label per slot, and one drawable
 * candle per count, with the count printed above it. setData fills the value list and a rounded
 * maximum, then invalidates. onDraw computes the horizontal gap between slots once and passes it
 * to both drawAxis and drawCandles, so labels and candles stay aligned. The Paint and the shared
 * ChartConstants.tempRect are reused by every draw step, so each step sets its own size and color
 * before drawing.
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

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.market.model.MarketData;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称：涨跌分布
 *
 */
public class MarketZDFBView extends View {
    /**
     * Filled by setData in a fixed order; candle i in drawCandles is drawn from element i.
     */
    private List<Integer> values = new ArrayList<>(12);
    /**
     * The top of the scale, a multiple of 200 and at least 200 once setData has run with data.
     */
    private int maxValue;

    /**
     * First detail record of the last accepted data; drawHeader shows "--" while it is null.
     */
    private MarketData.DetailRecord currentItem;

    private String[] aliasList;
    private Drawable upCandle;
    private Drawable downCandle;
    private int aliasMarginBottom;
    private int candleWidth;
    private int candleMaxHeight;

    private final ThemeResources styleHelper = new ThemeResources();

    private Paint paint;

    public MarketZDFBView(Context context) {
        this(context, null);
    }

    public MarketZDFBView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketZDFBView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        aliasList = resources.getStringArray(MarketResourceIds.up_market_zdfb_view_x_alias_list);
        upCandle = ContextCompat.getDrawable(context, MarketDrawableRes.up_market_zdfb_view_up_candle);
        downCandle = ContextCompat.getDrawable(context, MarketDrawableRes.up_market_zdfb_view_down_candle);
        aliasMarginBottom = resources.getDimensionPixelOffset(MarketDimens.up_market_zdfb_view_alias_margin_bottom);
        candleWidth = resources.getDimensionPixelOffset(MarketDimens.up_market_zdfb_view_candle_width);
        candleMaxHeight = resources.getDimensionPixelOffset(MarketDimens.up_market_zdfb_view_candle_max_height);

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setData(MarketData data) {
        if (data != null && data.detailList != null && !data.detailList.isEmpty()) {
            // Only the first record is charted; later records are ignored.
            currentItem = data.detailList.get(0);

            values.clear();
            // Starting at 200 keeps the scale from shrinking below 200 when all values are small
            // or negative.
            maxValue = 200;

            values.add(currentItem.total);
            values.add(currentItem.flat);
            values.add(currentItem.fall);
            values.add(currentItem.rise);
            values.add(currentItem.turnover);
            values.add(currentItem.downCount);
            values.add(currentItem.upCount);
            values.add(currentItem.preClose);
            values.add(currentItem.amount);
            values.add(currentItem.volume);
            values.add(currentItem.close);
            values.add(currentItem.low);

            for (int i = 0; i < values.size(); i++) {
                maxValue = Math.max(maxValue, values.get(i));
            }
            // Rounds up to the next multiple of 200, e.g. a largest value of 450 gives 450/200F =
            // 2.25, ceil 3, so 600; an exact 400 stays 400.
            maxValue = (int) Math.ceil(maxValue / 200F) * 200;
        }
        // Also runs when the data is rejected, which redraws the previous values unchanged.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getWidth();
        final int h = getHeight();

        // Fourteen candle widths are reserved (one per slot plus the left and right margins) and
        // the rest is split evenly, e.g. w=1080, candleWidth=30, 12 labels: (1080-420)/12 = 55 px.
        int space = (w - candleWidth * 14) / aliasList.length;

        drawHeader(canvas, paint);
        drawAxis(canvas, w, h, space);
        drawCandles(canvas, h, space);
    }

    private void drawHeader(Canvas canvas, Paint paint) {
        Context context = getContext();
        int itemMargin = ThemeResources.getTrendTitleIconItemMargin(context);
        int titleTextMargin = ThemeResources.getTrendTitleIconTextMargin(context);

        paint.setTextSize(ThemeResources.getTrendBaseTextSize(context));

        int[] colors = new int[]{ColorHelper.getRiseColor(context), ColorHelper.getFallColor(context)};
        String[] strings = new String[]{context.getString(MarketStringRes.up_market_grail_zdfb_zf), context.getString(MarketStringRes.up_market_grail_zdfb_df)};
        // The first item shows the record's open field and the second its high field, each
        // formatted through the unit string.
        String[] valueStrings = new String[]{currentItem != null ? context.getString(MarketStringRes.up_market_grail_zdfb_num_unit, currentItem.open) : "--", currentItem != null ? context.getString(MarketStringRes.up_market_grail_zdfb_num_unit, currentItem.high) : "--"};
        float x = 0f;
        for (int i = 0; i < colors.length; i++) {
            String title = strings[i];
            paint.getTextBounds(title, 0, title.length(), ChartConstants.tempRect);
            int h = ChartConstants.tempRect.height();
            paint.setColor(styleHelper.getTrendBaseTextColor(context));
            // The baseline is set to the title's own text height, so the text sits just inside the
            // top edge of the view.
            canvas.drawText(title, x, h, paint);

            // x advances by the measured width plus a margin, so each title is followed by its
            // value, and each value by the next item.
            x += ChartConstants.tempRect.width() + titleTextMargin;

            String value = valueStrings[i];
            paint.setColor(colors[i]);
            paint.getTextBounds(value, 0, value.length(), ChartConstants.tempRect);
            canvas.drawText(value, x, h, paint);
            x += ChartConstants.tempRect.width() + itemMargin;
        }

    }

    private void drawAxis(Canvas canvas, int w, int h, int space) {
        paint.setStrokeWidth(1F);
        paint.setColor(styleHelper.getTrendAxisLineColor(getContext()));
        // Baseline of the chart: aliasMarginBottom pixels above the bottom edge, leaving room for
        // the labels below it.
        canvas.drawLine(0, h - aliasMarginBottom, w, h - aliasMarginBottom, paint);

        paint.setColor(styleHelper.getTrendLightTextColor(getContext()));
        paint.setTextSize(ThemeResources.getTrendSmall2TextSize(getContext()));
        // Labels start one candle width further right than candles do, and they step by the same
        // candleWidth + space.
        int x = candleWidth * 2;
        for (String labels : aliasList) {
            canvas.drawText(labels, x, h - 5, paint);
            x += candleWidth + space;
        }
    }

    private void drawCandles(Canvas canvas, int h, int space) {
        // One pixel above the axis line, so candles do not cover it.
        int bottom = h - aliasMarginBottom - 1;
        // Pixels per unit, e.g. candleMaxHeight 150 and maxValue 600 give 0.25, so the largest
        // possible value fills the full height.
        float heightValue = candleMaxHeight / (float) maxValue;
        int valueMargin = ThemeResources.getTrendBaseTextMargin(getContext());
        int x = candleWidth;

        paint.setTextSize(ThemeResources.getTrendSmallTextSize(getContext()));
        paint.setColor(styleHelper.getTrendBaseTextColor(getContext()));
        for (int i = 0; i < values.size(); i++) {
            Integer value = values.get(i);
            int top = bottom;
            if (value > 0) {
                // Positive values get at least 2 px so they remain visible. The compound
                // assignment truncates the float, e.g. 450 * 0.25 = 112.5 becomes 112. Zero or
                // negative values keep top at bottom, giving an empty candle.
                top -= Math.max(value * heightValue, 2);
            }
            // The first six slots use the down drawable and the last six the up drawable.
            Drawable candle = i >= 6 ? upCandle : downCandle;
            candle.setBounds(x, top, x + candleWidth, bottom);
            candle.draw(canvas);
            String valueString = TextFormatUtils.formatUnitAmountTwoDecimals(value);
            float valueWidth = paint.measureText(valueString, 0, valueString.length());
            // Centers the text over the candle, valueMargin above its top; candleWidth / 2 is
            // integer division.
            canvas.drawText(valueString, x + candleWidth / 2 - valueWidth / 2f, top - valueMargin, paint);
            x += candleWidth + space;
        }
    }
}
