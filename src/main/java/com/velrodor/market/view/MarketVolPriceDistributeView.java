/*
 * Draws a horizontal volume-at-price chart for a price range. setData keeps the ledger entries
 * whose price lies between the given low and high, tracks their largest volume and asks for a
 * redraw. onDraw always draws a bottom divider, then either a centered no-data message or one
 * horizontal line per kept entry. Each line's y comes from its price within the low–high range and
 * its length from its volume against that maximum. The latest trade, if in range, is drawn last in
 * its own color, and every draw step uses the Paint built in onFinishInflate.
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
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Ledger;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketVolPriceDistributeView extends View {

    private Context context;

    private int volumeColor, transColor;
    private String noDataText;
    private Paint paint;

    private int dividerColor;//分割线颜色

    /**
     * Holds only entries inside [lowPrice, highPrice], as filtered by parseData; onDraw shows the
     * no-data text whenever this is empty, even if tradeItem is set.
     */
    private List<Ledger.LedgerEntry> priceItems = new ArrayList<>();//成交价分布
    private Ledger.LedgerEntry tradeItem;//成交价
    private double lowPrice;//最低价
    private double highPrice;//最高价
    private Ledger distributeData;//成交分布struct
    /**
     * Reset to -Double.MAX_VALUE on each setData, so any real volume is larger than it;
     * drawDistribution divides the usable width by it.
     */
    private double maxVolume;//成交量的最大值

    private MarketData marketData;
    /**
     * 千元图与右边的边距
     */
    private int graphMarginRight;

    /**
     * 描边宽度
     */
    private int borderWidth;

    public MarketVolPriceDistributeView(Context context) {
        this(context, null);
    }

    public MarketVolPriceDistributeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        noDataText = context.getString(R.string.up_market_stock_l2_no_vol_price_text);
        dividerColor = ContextCompat.getColor(context, R.color.up_common_divider_color);
        volumeColor = ContextCompat.getColor(context, R.color.up_market_stock_l2_vol_price_volume_color);
        transColor = ContextCompat.getColor(context, R.color.up_market_stock_l2_vol_price_trans_color);
        graphMarginRight = context.getResources().getDimensionPixelOffset(R.dimen.up_market_stock_thousand_margin_right_graph);
        borderWidth = context.getResources().getDimensionPixelOffset(R.dimen.up_market_stock_trade_bg_border_width);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBottomLine(canvas);
        if (distributeData == null || priceItems.isEmpty()) {
            drawNoData(canvas);
        } else {
            drawDistribution(canvas);
        }
    }


    private void drawBottomLine(Canvas canvas) {
        //height - R.dimen.up_market_stock_trade_bg_border_width 画出底部横线
        paint.setStrokeWidth(2f);
        paint.setColor(dividerColor);
        canvas.drawLine(0, getHeight() - borderWidth, getWidth(),
                getHeight() - borderWidth, paint);
    }

    private void drawNoData(Canvas canvas) {
        paint.setTextSize(ThemeResources.getTrendBaseTextSize(context));
        paint.setColor(Color.parseColor("#99999999"));
        paint.getTextBounds(noDataText, 0, noDataText.length(), ChartConstants.tempRect);
        // x centers the measured text width, and a baseline at (height + textHeight) / 2 centers
        // the text box vertically: height 100 with text height 20 gives baseline 60, so the text
        // spans about 40 to 60.
        canvas.drawText(noDataText, (getWidth() - ChartConstants.tempRect.width()) / 2, (getHeight() + ChartConstants.tempRect.height())
                / 2, paint);
    }

    private void drawDistribution(Canvas canvas) {
        // Pixels per unit of volume across the width left after graphMarginRight: width 500,
        // margin 100 and maxVolume 2000 give 0.2, so a volume of 1000 draws a 200 px line.
        float widthProportions = (float) ((getWidth() - graphMarginRight) / maxVolume);
        // Pixels per unit of price, with y = heightX * (highPrice - price) putting highPrice at
        // the top and lowPrice at the bottom: height 200, high 10.5 and low 10.0 give 400, so
        // price 10.2 lands at y 120.
        float heightX = (float) (getHeight() / (highPrice - lowPrice));
        paint.setStrokeWidth(3);
        if (!priceItems.isEmpty()) {
            paint.setColor(volumeColor);
            // Reverses the stored list in place, so its order flips on each draw.
            Collections.reverse(priceItems);
            for (int i = 0; i < priceItems.size(); i++) {
                Ledger.LedgerEntry priceItem = priceItems.get(i);
                // The equality test returns 0 directly for a price at the top; when highPrice
                // equals lowPrice, heightX is infinite and infinity times zero would give NaN.
                float startY = clampY((float) (highPrice == priceItem.price ? 0 : heightX * (highPrice - priceItem.price)));
                canvas.drawLine(0, startY, widthProportions * (float) priceItem.volume,
                        startY, paint);
            }
        }
        // Drawn after the entries and in transColor, so the latest trade covers an entry line at
        // the same price.
        if (tradeItem != null) {
            paint.setColor(transColor);
            float startY = clampY((float) (highPrice == tradeItem.price ? 0 : heightX * (highPrice - tradeItem.price)));
            canvas.drawLine(0, startY,
                    widthProportions * (float) tradeItem.volume, startY, paint);
        }

    }

    /**
     * Keeps the 3 px stroke inside the view: a y under 3 becomes 3 - borderWidth (2 for a 1 px
     * border), and a y at or past the height becomes height - 3.
     */
    private float clampY(float v) {
        if (v < 3) {
            return 3 - borderWidth;
        } else if (v >= getHeight()) {
            return getHeight() - 3;
        }
        return v;
    }

    public void setData(MarketData marketStatic, Ledger distribute, double high, double low) {
        priceItems.clear();
        marketData = marketStatic;
        distributeData = distribute;
        // If either argument is null, nothing is parsed and priceItems stays empty, so onDraw
        // shows the no-data text.
        if (marketData != null && distributeData != null) {
            maxVolume = -Double.MAX_VALUE;
            highPrice = high;
            lowPrice = low;
            parseData(distributeData);
        }
        invalidate();
    }

    private void parseData(Ledger vol) {
        if (vol == null) return;
        // The latest trade is kept only when its price is inside the inclusive low–high range;
        // otherwise tradeItem is cleared so one from earlier data is not drawn.
        if (vol.latest != null && vol.latest.price <= highPrice && vol.latest.price >= lowPrice) {
            tradeItem = vol.latest;
            maxVolume = NumberUtils.max(maxVolume, new double[]{tradeItem.volume});
        } else {
            tradeItem = null;
        }

        if (vol.entries != null && !vol.entries.isEmpty()) {
            for (int i = 0; i < vol.entries.size(); i++) {
                Ledger.LedgerEntry item = vol.entries.get(i);
                // Entries outside the range are skipped and do not count toward maxVolume, so line
                // lengths scale only against what is drawn.
                if (item.price > highPrice || item.price < lowPrice) {
                    continue;
                }
                maxVolume = NumberUtils.max(maxVolume, new double[]{item.volume});
                priceItems.add(item);
            }
        }
    }
}
