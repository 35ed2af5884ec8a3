/*
 * Provides a volume chart for the trade trend's secondary pane that draws no volume tag, returns a
 * fixed padding from drawVolumeTag instead, and reports the primary text color from
 * getDefaultColor. Both values are read from resources once in the constructor.
 */
package com.velrodor.trade.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.indicator2.DealVolumeChart;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;

public class TrendViceTitleRenderer extends DealVolumeChart {
    private final int titlePadding;
    private final int titleColor;

    public TrendViceTitleRenderer(Context context, BaseChart.ChartCallback callback) {
        super(context, callback);
        titlePadding = context.getResources().getDimensionPixelSize(TradeDimenRes.up_trade_trend_vice_title_padding);
        titleColor = ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color);
    }

    /**
     * Draws nothing on the canvas; it only returns the padding dimension in pixels.
     */
    @Override
    public int drawVolumeTag(Canvas canvas, Paint paint) {
        return titlePadding;
    }

    @Override
    public int getDefaultColor() {
        return titleColor;
    }
}
