/*
 * Draws a four-bar chart of net money flow (buy minus sell for each tier) around a horizontal zero
 * line. Each bar has its value label above or below the line and a title under its column.
 * setBulkMode must run first, because it loads the sizes, colors and the title array that setData
 * checks for and onDraw indexes. setData computes the four values and their max/min range, and
 * onMeasure and setBulkMode center the bar group through calculateOffsetX. onDraw maps values to
 * pixels with one shared scale, so the tallest positive bar and the deepest negative bar together
 * span maxBarHeight.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.util.ColorHelper;

/**
 * 资金流向视图
 */
public class MarketStockMoneyBarView extends View {
    private Paint paint;

    /**
     * Chooses between the two resource sets in setBulkMode; in onDraw only the non-bulk mode
     * clamps the zero line below the top text row.
     */
    private boolean bulkMode;

    private int maxBarHeight;
    private int barWidth;
    private int itemMargin;
    private int barMarginTop;
    private int textSize;
    private int typeTextSize;
    private int textColor;

    private int dividerColor;

    private int lineThickness;

    private String[] typeTitles;

    /**
     * Net amounts for the four tiers in setData's order; onDraw and calculateOffsetX both use its
     * length of 4 as the column count, so typeTitles needs at least four entries.
     */
    private float[] values = new float[4];

    /**
     * Gap inside the left padding that centers the bar group horizontally; recomputed on every
     * measure and whenever the bar sizes change.
     */
    private float offsetX; // 资金流向柱形图x轴偏移量

    /**
     * Largest positive value, or 0 if there is none; never below 0, so the zero line stays inside
     * the chart.
     */
    private float maxValue;

    /**
     * Smallest value, or 0 if none is negative; with maxValue it fixes the vertical range.
     */
    private float minValue;

    public MarketStockMoneyBarView(Context context) {
        this(context, null);
    }

    public MarketStockMoneyBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
    }

    /**
     * Loads the dimension, text and title resources for the chosen mode; must be called before
     * setData, which throws while typeTitles is still null. Non-bulk mode puts no margin above the
     * bars and draws a 2px divider instead of 1px.
     */
    public void setBulkMode(boolean bulkMode) {
        this.bulkMode = bulkMode;

        if (this.bulkMode) {
            this.maxBarHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_bar_max_height);
            this.barWidth = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_bar_width);
            this.barMarginTop = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_bar_margin_top);
            this.itemMargin = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_bar_item_margin);
            this.textSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_bar_text_size);
            this.typeTextSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_bar_type_text_size);
            this.typeTitles = getResources().getStringArray(MarketResourceIds.up_market_stock_bulk_bar_type_titles);

            this.lineThickness = 1;
        } else {
            this.maxBarHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_bar_max_height);
            this.barWidth = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_bar_width);
            this.barMarginTop = 0;
            this.itemMargin = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_bar_item_margin);
            this.textSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_bar_text_size);
            this.typeTextSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_bar_type_text_size);
            this.typeTitles = getResources().getStringArray(MarketResourceIds.up_market_stock_money_bar_type_titles);

            this.lineThickness = 2;
        }
        this.textColor = getResources().getColor(MarketColorRes.up_common_text_secondary_color);
        this.dividerColor = getResources().getColor(MarketColorRes.up_market_stock_money_bar_divider_color);
        // Bar width and margin have just changed, so an already laid-out view recenters now
        // instead of waiting for the next measure.
        if (getWidth() > 0) {
            calculateOffsetX(getWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When all four values are zero, both bounds stay 0 and nothing is drawn, not even the
        // divider; returning here also avoids dividing by zero.
        float delta = maxValue - minValue;
        if (delta == 0) {
            return;
        }

        // One pixel scale serves both signs. For example, values 300 and -100 with maxBarHeight
        // 120 give delta 400 and scale 0.3, so the bars are 90px up and 30px down.
        float scale = maxBarHeight / delta;

        // The zero line sits maxValue*scale below the top margin, so the tallest positive bar
        // starts exactly at barMarginTop; in the example above the line lies 90px down.
        float zeroY = barMarginTop + maxValue * scale;
        // Negative values print their label just above the zero line, so in non-bulk mode the line
        // is pushed down far enough for one text row plus 5px.
        if (!bulkMode && zeroY < textSize + 5) {
            zeroY = textSize + 5;
        }

        float x = offsetX + getPaddingLeft();

        paint.setColor(dividerColor);
        canvas.drawLine(getPaddingLeft(), zeroY, getWidth() - getPaddingRight(), zeroY + lineThickness, paint);

        for (int i = 0; i < values.length; i++) {
            // Signed height: positive bars extend up from zeroY, and negative ones extend down
            // because zeroY - height is then below zeroY.
            float height = values[i] * scale;

            // The label shows the value divided by 10000; a string longer than six characters
            // loses its first decimal part, e.g. "12345.67" becomes "12345".
            String valueStr = TextFormatUtils.formatNumber(values[i] / 10000f, 0, false);
            if (valueStr.length() > 6) {
                valueStr = valueStr.replaceFirst("[.][0-9]+", "");
            }
            paint.setTextSize(textSize);
            // Measures the label into the shared temp rect so it can be centered on the bar width.
            paint.getTextBounds(valueStr, 0, valueStr.length(), ChartConstants.tempRect);
            // Positive labels go just under the zero line and negative ones just above it, so a
            // label never overlaps its own bar.
            if (values[i] > 0) {
                paint.setColor(ColorHelper.getRiseColor(getContext()));
                canvas.drawRect(x, zeroY - height, x + barWidth, zeroY, paint);
                canvas.drawText(valueStr, x + (barWidth - ChartConstants.tempRect.width()) / 2, zeroY + ChartConstants.tempRect.height() + 5, paint);
            } else if (values[i] < 0) {
                paint.setColor(ColorHelper.getFallColor(getContext()));
                canvas.drawRect(x, zeroY, x + barWidth, zeroY - height, paint);
                canvas.drawText(valueStr, x + (barWidth - ChartConstants.tempRect.width()) / 2, zeroY - 5, paint);
            } else {
                // A zero value gets no bar; with height 0 its label lands under the line like a
                // positive one, drawn in the equal color.
                paint.setColor(ColorHelper.getEqualColor(getContext()));
                canvas.drawText(valueStr, x + (barWidth - ChartConstants.tempRect.width()) / 2, zeroY - height + ChartConstants.tempRect.height() + 5, paint);
            }

            paint.setTextSize(typeTextSize);
            paint.getTextBounds(typeTitles[i], 0, typeTitles[i].length(), ChartConstants.tempRect);
            paint.setColor(textColor);
            // Titles sit on a baseline half their text height above the view bottom, whatever the
            // bar heights are.
            canvas.drawText(typeTitles[i], x + (barWidth - ChartConstants.tempRect.width()) / 2, getHeight() - ChartConstants.tempRect.height() / 2, paint);

            x += barWidth + itemMargin;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Replaces the paint made in the constructor with one configured the same way.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // Recenters the bars for the newly measured width.
        calculateOffsetX(getMeasuredWidth());
    }

    public void setData(MoneyFlowData moneyFlowData) {
        // Null data is ignored, and the previous chart stays.
        if (moneyFlowData == null) {
            return;
        }
        if (typeTitles == null) {
            throw new RuntimeException("must do initResource first !");
        }

        // Each value is buy minus sell for one tier (large, medium, small, retail), in the same
        // order as the titles.
        values[0] = (float) (moneyFlowData.largeBuy - moneyFlowData.largeSell);
        values[1] = (float) (moneyFlowData.mediumBuy - moneyFlowData.mediumSell);
        values[2] = (float) (moneyFlowData.smallBuy - moneyFlowData.smallSell);
        values[3] = (float) (moneyFlowData.retailBuy - moneyFlowData.retailSell);

        // Both bounds restart at zero, so the range always includes the zero line; a chart with
        // only positive values has its zero line at the bottom of the bar area.
        maxValue = 0;
        minValue = 0;
        for (float val : values) {
            if (val > 0) {
                maxValue = Math.max(maxValue, val);
            } else {
                minValue = Math.min(minValue, val);
            }
        }
        invalidate();
    }

    private void calculateOffsetX(int width) {
        // Uses half the width left after four bars and three gaps. For example, content width 400,
        // barWidth 40 and itemMargin 30 leave 400 - 160 - 90 = 150, giving an offset of 75.
        offsetX = (width - getPaddingLeft() - getPaddingRight() - barWidth * values.length - itemMargin * (values.length - 1)) / 2f;
    }
}
