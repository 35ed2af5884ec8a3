/*
 * Draws horizontal volume bars for order-book price levels that fall inside a price window.
 * setData clears both level lists, rounds the window bounds to two decimals, and keeps only the
 * buy and sell levels of the CrossPair that lie inside the window, tracking the largest kept
 * volume; then it requests a redraw. onDraw always draws a bottom divider, then either a centred
 * empty message or the bars. A bar's height position comes from its price's distance below
 * maxPrice, and its length from its volume scaled to maxVolume. The bestSell and bestBuy levels
 * are drawn last, in their own colours.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.CrossPair;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 千档透视
 */
public class MarketThousandPerspView extends View {

    /**
     * Both lists are reused across setData calls and hold only levels inside the current window.
     */
    private List<CrossPair.Level> bidLevels = new ArrayList<>();
    private List<CrossPair.Level> askLevels = new ArrayList<>();
    /**
     * Null until setData receives non-null arguments; while it is null, onDraw shows the empty
     * text.
     */
    private CrossPair crossPair;
    private Paint paint;
    private String emptyText;
    private int buyColor;
    private int sellColor;
    private int dividerColor;
    private int zcwLineColor;
    private int zlwLineColor;

    private int graphMarginRight;
    private int borderWidth;

    private Context context;

    /**
     * Reset to -Double.MAX_VALUE on each setData and raised to the largest volume among kept
     * levels. The bestBuy and bestSell levels are not included unless they also appear in the buy
     * or sell arrays.
     */
    private double maxVolume;
    private double maxPrice;
    private double minPrice;

    public MarketThousandPerspView(Context context) {
        this(context, null);
    }

    public MarketThousandPerspView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(context));
        emptyText = context.getString(MarketStringRes.up_market_stock_l2_no_thousand_text);
        dividerColor = ContextCompat.getColor(context, MarketColorRes.up_common_divider_color);
        buyColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_l2_thousand_buy_color);
        sellColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_l2_thousand_sell_color);
        zcwLineColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_l2_thousand_zcw_color);
        zlwLineColor = ContextCompat.getColor(context, MarketColorRes.up_market_stock_l2_thousand_zlw_color);
        graphMarginRight = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_stock_thousand_margin_right_graph);
        borderWidth = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_stock_trade_bg_border_width);
    }

    /**
     * 设置数据
     *
     * @param cross    盘口价差对数据
     * @param maxPrice 盘口档位最高价
     * @param minPrice 盘口档位最低价
     */
    public void setData(MarketData marketData, CrossPair cross, double maxPrice, double minPrice) {
        // If either argument is null, the previous data stays in place and the view is only
        // redrawn.
        if (marketData != null && cross != null) {
            bidLevels.clear();
            askLevels.clear();
            crossPair = cross;
            maxVolume = -Double.MAX_VALUE;
            this.maxPrice = maxPrice;
            this.minPrice = minPrice;
            // Rounds to two decimals. Example: 10.237 becomes 1023.7, rounds to 1024, and gives
            // 10.24. Levels are then filtered against these rounded bounds.
            this.maxPrice = Math.round(this.maxPrice * 100D) / 100D;
            this.minPrice = Math.round(this.minPrice * 100D) / 100D;
            // Buys go in first, and both sides update the same maxVolume, so bars on both sides
            // share one scale.
            addLevels(crossPair.buys, true);
            addLevels(crossPair.sells, false);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDivider(canvas);
        // Also treated as empty when a CrossPair exists but none of its levels fell inside the
        // window.
        if (crossPair == null || (bidLevels.isEmpty() && askLevels.isEmpty())) {
            drawEmptyText(canvas);
        } else {
            drawLevels(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces the constructor's paint with one configured the same way.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
    }

    private void addLevels(CrossPair.Level[] levels, boolean isBuy) {
        if (levels == null) {
            return;
        }
        for (int i = 0; i < levels.length; i++) {
            final CrossPair.Level level = levels[i];
            // The window is inclusive at both ends. Skipped levels do not affect maxVolume.
            if (level.price > maxPrice || level.price < minPrice) {
                continue;
            }
            maxVolume = NumberUtils.max(this.maxVolume, level.volume);
            if (isBuy) {
                bidLevels.add(level);
            } else {
                askLevels.add(level);
            }
        }
    }

    private void drawDivider(Canvas canvas) {
        paint.setStrokeWidth(2);
        paint.setColor(dividerColor);
        // The line is drawn along y = getHeight(), so the stroke is centred on the bottom edge.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
    }

    private void drawEmptyText(Canvas canvas) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(Color.parseColor("#99999999"));
        paint.getTextBounds(emptyText, 0, emptyText.length(), ChartConstants.tempRect);
        // The x position centres the text bounds horizontally. The baseline at (height +
        // textHeight) / 2 centres the bounds box vertically.
        canvas.drawText(emptyText, (getWidth() - ChartConstants.tempRect.width()) / 2, (getHeight() + ChartConstants.tempRect.height()) / 2, paint);
    }

    private void drawLevels(Canvas canvas) {
        // Gives pixels per volume unit, so the largest bar ends graphMarginRight short of the
        // right edge. Example: width 300, margin 20 and maxVolume 1400 give 0.2, so a volume of
        // 700 draws a 140 px bar.
        float xRatio = (float) ((getWidth() - graphMarginRight) / maxVolume);

        // Gives pixels per price unit, measured down from maxPrice. Example: height 200 and a
        // window of 10.04 to 10.24 give 1000, so a level at 10.14 sits at y = 100.
        float yRatio = (float) (getHeight() / (maxPrice - minPrice));
        paint.setStrokeWidth(3);

        if (!bidLevels.isEmpty()) {
            paint.setColor(buyColor);
            for (int i = 0; i < bidLevels.size(); i++) {
                CrossPair.Level level = bidLevels.get(i);
                // A level exactly at maxPrice starts at 0 before clamping, and clampY then moves
                // it down.
                double dY = maxPrice == level.price ? 0 : (maxPrice - level.price) * yRatio;
                final float y = clampY((float) dY);
                canvas.drawLine(0, y, xRatio * level.volume, y, paint);
            }
        }
        if (!askLevels.isEmpty()) {
            paint.setColor(sellColor);
            for (int i = 0; i < askLevels.size(); i++) {
                CrossPair.Level level = askLevels.get(i);
                double dY = maxPrice == level.price ? 0 : (maxPrice - level.price) * yRatio;
                final float y = clampY((float) dY);
                canvas.drawLine(0, y, xRatio * level.volume, y, paint);
            }
        }

        // The best-price lines are drawn after both lists so they appear on top, and only when
        // their prices are inside the window.
        if (crossPair.bestSell != null && crossPair.bestSell.price <= maxPrice && crossPair.bestSell.price >= minPrice) {
            CrossPair.Level level = crossPair.bestSell;
            paint.setColor(zlwLineColor);
            double dY = maxPrice == level.price ? 0 : (maxPrice - level.price) * yRatio;
            final float y = clampY((float) dY);
            canvas.drawLine(0, y, xRatio * level.volume, y, paint);
        }
        if (crossPair.bestBuy != null && crossPair.bestBuy.price <= maxPrice && crossPair.bestBuy.price >= minPrice) {
            CrossPair.Level level = crossPair.bestBuy;
            paint.setColor(zcwLineColor);
            double dY = maxPrice == level.price ? 0 : (maxPrice - level.price) * yRatio;
            final float y = clampY((float) dY);
            canvas.drawLine(0, y, xRatio * level.volume, y, paint);
        }
    }

    /**
     * Keeps bars off the edges. Any y below 3 becomes 3 - borderWidth, and any y at or below the
     * bottom becomes getHeight() - 3. Example: with borderWidth 1, a top-edge level at y = 0 is
     * drawn at y = 2; with height 200, y = 200 becomes 197.
     */
    private float clampY(float y) {
        if (y < 3) {
            y = 3 - borderWidth;
        } else if (y >= getHeight()) {
            y = getHeight() - 3;
        }
        return y;
    }

}
