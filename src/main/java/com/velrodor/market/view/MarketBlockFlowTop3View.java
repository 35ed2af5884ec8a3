/*
 * Draws a bar chart of signed flow values with a name under each bar, or a row of placeholder bars
 * while no data is set. setData turns each VolumeIndicator into a FlowItem, keeping its symbol as
 * the label and its volumeRatio as the value. It also adds up the absolute values into
 * totalAbsValue and then invalidates. onDraw lays bars out left to right in slots spaced for six
 * bars. Each bar's height is its share of totalAbsValue scaled to maxCandleHeight, and the sign
 * picks the up or the down drawable.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.model.VolumeIndicator;
import com.velrodor.sdk.marketui.chart.ThemeResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块资金流入前3的资金流向图表
 */
public class MarketBlockFlowTop3View extends View {

    private Paint paint;
    private Drawable placeholderCandle;
    private Drawable upCandle;
    private Drawable downCandle;
    private int baseLineOffset;
    private int candleWidth;
    private int marginWidth;
    private int maxCandleHeight;
    /**
     * Bar heights read from an integer array resource and drawn only while items is empty; they
     * are rescaled, so only their ratios to one another matter.
     */
    private int[] placeholderHeights;
    /**
     * Largest entry of placeholderHeights, found once in the constructor, so that the tallest
     * placeholder bar is drawn exactly maxCandleHeight tall.
     */
    private int maxPlaceholderHeight;
    private int valueColor;
    private int nameColor;
    private int valueTextOffset;

    /**
     * Sum of the absolute item values, rebuilt by every setData call; values 3e8 and -1e8 give
     * 4e8, which is the denominator for every bar height.
     */
    private double totalAbsValue;

    /**
     * Emptied and refilled by setData and read by onDraw, whose emptiness decides between
     * placeholder and real bars.
     */
    private List<FlowItem> items = new ArrayList<>(6);

    private final ThemeResources styleHelper = new ThemeResources();

    public MarketBlockFlowTop3View(Context context) {
        this(context, null);
    }

    public MarketBlockFlowTop3View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketBlockFlowTop3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        placeholderHeights = context.getResources().getIntArray(MarketResourceIds.up_market_block_top3_placeholder_candle_height);
        for (int h : placeholderHeights) {
            maxPlaceholderHeight = Math.max(maxPlaceholderHeight, h);
        }

        placeholderCandle = ContextCompat.getDrawable(context, MarketDrawableRes.up_market_top3_view_placeholder_candle);
        upCandle = ContextCompat.getDrawable(context, MarketDrawableRes.up_market_zdfb_view_up_candle);
        downCandle = ContextCompat.getDrawable(context, MarketDrawableRes.up_market_zdfb_view_down_candle);
        baseLineOffset = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_block_top3_view_candle_width);
        candleWidth = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_block_top3_view_candle_width);
        marginWidth = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_block_top3_view_margin_width);
        maxCandleHeight = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_block_top3_view_candle_max_height);

        nameColor = ContextCompat.getColor(context, MarketColorRes.up_market_block_flow_top3_name_color);
        valueColor = ContextCompat.getColor(context, MarketColorRes.up_market_block_flow_top3_value_color);

        valueTextOffset = ThemeResources.getTrendBaseTextMargin(getContext());

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // Spreads six bar slots across the width with marginWidth on both ends and five equal
        // gaps; width 600, candleWidth 40 and marginWidth 30 give (600 - 240 - 60) / 5 = 60.
        final int gap = (width - candleWidth * 6 - marginWidth * 2) / 5;

        // No data means placeholder bars only, with no names and no values.
        if (items.isEmpty()) {
            drawPlaceholderCandles(canvas, width, height, gap);
        } else {
            drawNames(canvas, width, height, gap);
            drawCandles(canvas, height, gap);
        }
    }

    private void drawPlaceholderCandles(Canvas canvas, int width, int height, int gap) {
        if (placeholderHeights == null || placeholderHeights.length == 0) {
            return;
        }
        paint.setStrokeWidth(1);
        paint.setColor(styleHelper.getTrendAxisLineColor(getContext()));
        canvas.drawLine(0, height - baseLineOffset, width, height - baseLineOffset, paint);

        int left = marginWidth;
        int baseY = height - baseLineOffset - 1;
        // Scales the tallest placeholder to maxCandleHeight; entries 10, 20 and 40 with a maximum
        // of 40 and maxCandleHeight 80 give ratio 2 and heights 20, 40 and 80.
        float ratio = (float) maxCandleHeight / maxPlaceholderHeight;
        for (int i = 0; i < placeholderHeights.length; i++) {
            // The 2 px floor keeps a zero or tiny height visible as a thin bar resting on the line
            // just above the axis.
            int top = (int) (baseY - Math.max(placeholderHeights[i] * ratio, 2f));
            placeholderCandle.setBounds(left, top, left + candleWidth, baseY);
            placeholderCandle.draw(canvas);

            left = left + candleWidth + gap;
        }
    }

    private void drawNames(Canvas canvas, int width, int height, int gap) {
        paint.setStrokeWidth(1);
        paint.setColor(styleHelper.getTrendAxisLineColor(getContext()));
        canvas.drawLine(0, height - baseLineOffset, width, height - baseLineOffset, paint);

        paint.setColor(nameColor);
        paint.setTextSize(ThemeResources.getTrendSmall2TextSize(getContext()));

        int left = marginWidth;
        for (FlowItem item : items) {
            String text = item.label;
            // Names longer than five characters keep four and get an ellipsis, so "ABCDEFG"
            // becomes "ABCD...".
            if (!TextUtils.isEmpty(text) && text.length() > 5) {
                text = text.substring(0, 4) + "...";
            }
            float textWidth = paint.measureText(text, 0, text.length());
            // Centres the name under its bar, with the text baseline 3 px above the bottom, in the
            // band below the axis line.
            canvas.drawText(text, left + candleWidth / 2 - textWidth / 2f, height - 3, paint);

            left = left + candleWidth + gap;
        }
    }

    private void drawCandles(Canvas canvas, int height, int gap) {
        int left = marginWidth;
        int baseY = height - baseLineOffset - 1;
        // Every bar's height is its share of the total; values 3e8 and -1e8 with maxCandleHeight
        // 80 give bars of 60 px and 20 px.
        float ratio = (float) maxCandleHeight / (float) totalAbsValue;
        paint.setColor(valueColor);
        paint.setTextSize(ThemeResources.getTrendBaseTextSize(getContext()));
        for (int i = 0; i < items.size(); i++) {
            Drawable candle = upCandle;
            double value = items.get(i).value;
            // A negative value picks the down drawable and is flipped so that the height uses its
            // magnitude.
            if (value < 0) {
                candle = downCandle;
                value = -value;
            }

            // Height is at least 2 px; with baseY 100 and a 60 px bar, top is 40.
            int top = (int) (baseY - Math.max(value * ratio, 2f));
            if (top <= 0) {
                // 超出顶部时柱子收到基线上
                top = baseY;
            }
            candle.setBounds(left, top, left + candleWidth, baseY);
            candle.draw(canvas);

            // Formats the signed stored value, so a negative flow keeps its minus sign; it is
            // divided by 100,000,000 and shown with two decimals.
            String valueText = TextFormatUtils.formatNumber(items.get(i).value / 100000000, 2);
            float textWidth = paint.measureText(valueText, 0, valueText.length());
            // Centres the value over the bar and raises it valueTextOffset above the bar's top.
            canvas.drawText(valueText, left + candleWidth / 2 - textWidth / 2f, top - valueTextOffset, paint);

            left = left + candleWidth + gap;
        }
    }

    public void setData(List<VolumeIndicator> items) {
        this.items.clear();
        totalAbsValue = 0;
        // A null or empty list leaves items empty and totalAbsValue at zero, so the next draw
        // shows the placeholders.
        if ((items != null) && (!items.isEmpty())) {
            for (VolumeIndicator item : items) {
                FlowItem flowItem = new FlowItem();
                flowItem.label = item.symbol;
                flowItem.value = item.volumeRatio;
                this.items.add(flowItem);

                double value = item.volumeRatio;
                if (value < 0) {
                    value = -value;
                }
                totalAbsValue = NumberUtils.sum(totalAbsValue, new double[]{value});
            }
        }
        // Requests a redraw so onDraw picks up the new items and total.
        invalidate();
    }

    /**
     * Per-bar data holding the label drawn under the bar and the signed value that sets its
     * height, colour and text.
     */
    final class FlowItem {
        String label;
        double value;
    }
}
