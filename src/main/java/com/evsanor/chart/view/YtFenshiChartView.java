/*
 * Draws the day's price line and average line. Each onDraw packs both series, builds paths scaled
 * between maxPriceF and minPriceF across the view's full width, and draws them. It then draws the
 * background with the price range and nZrsp. pathFS and pathJX keep the last paths built.
 */
package com.evsanor.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fennovik.android.phone.utils.DrawUtils;

import feature.quote.chart.minute.draw.BS5Drawer;
import feature.quote.chart.minute.draw.util.TimeAxisUtil;
import lib.stock.chart.data.ChartData;
import lib.stock.chart.model.TimeSharingInfo;

/**
 * Intraday price chart of the home quote card: the price and average-price lines of the day in
 * the range the card worked out, with the high/close/low prices and changes at the edges.
 */
public class YtFenshiChartView extends View {
    public TimeSharingInfo data;
    public Path pathFS;
    public Path pathJX;

    public YtFenshiChartView(Context context) {
        super(context);
    }

    public YtFenshiChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(TimeSharingInfo data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without the price series nothing is drawn, not even the background.
        if (data == null || data.nZjcj_s == null) {
            return;
        }
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        int columns = TimeAxisUtil.getMaxColumnCount(0, (short) 0, (short) 0, 0);
        // Paths are rebuilt on every draw, so a resize or new data needs no extra step.
        pathFS = DrawUtils.buildAVL(packed(data.nZjcj_s), data.maxPriceF, data.minPriceF, columns, rect);
        pathJX = DrawUtils.buildAVL(packed(data.nCjjj_s), data.maxPriceF, data.minPriceF, columns, rect);
        BS5Drawer.drawFSPaths(canvas, pathFS, null, pathJX, rect);
        BS5Drawer.drawFSBackground(canvas, rect, null, data.maxPriceF, data.minPriceF, null, data.nZrsp, null,
                (short) 0, true, true, (byte) 0, false);
    }

    /** The series as the protocol's packed numbers (what the minute-chart drawing takes). */
    static int[] packed(ChartData[] values) {
        // Shared with YtFenSTechChartView. Null stays null and null entries become 0, so the
        // output keeps the input's length and indexes: {a, null, b} packs to {a', 0, b'}.
        if (values == null) {
            return null;
        }
        int[] packed = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            packed[i] = values[i] == null ? 0 : values[i].float2int();
        }
        return packed;
    }
}
