/*
 * Draws the day's volume columns. Each onDraw turns the volume series and its maximum into column
 * paths over the whole view, then hands them with the price series and nZrsp to BS5Drawer to
 * paint. volColumns keeps the last paths built.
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
import lib.stock.chart.model.TimeSharingInfo;

/**
 * Volume bars under the home quote card's intraday chart, scaled to the day's largest minute
 * volume; red for a minute that rose, green for one that fell.
 */
public class YtFenSTechChartView extends View {
    public TimeSharingInfo data;
    public Path[] volColumns;

    public YtFenSTechChartView(Context context) {
        super(context);
    }

    public YtFenSTechChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(TimeSharingInfo data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setDatas supplies both the volume series and its maximum.
        if (data == null || data.nCjss_s == null || data.maxCjssF == null) {
            return;
        }
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        // Computed with the same arguments as in YtFenshiChartView, so both charts get the same
        // column count.
        int columns = TimeAxisUtil.getMaxColumnCount(0, (short) 0, (short) 0, 0);
        volColumns = DrawUtils.getVolPathColumns(YtFenshiChartView.packed(data.nCjss_s), data.maxCjssF, columns, rect);
        BS5Drawer.drawAmColumns(canvas, rect, volColumns, YtFenshiChartView.packed(data.nZjcj_s), data.nZrsp);
    }
}
