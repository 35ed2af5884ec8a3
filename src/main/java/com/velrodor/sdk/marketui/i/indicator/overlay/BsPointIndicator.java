/*
 * Places buy, sell and T markers above or below price bars on the main chart. setSignals turns
 * each bar into a BsPoint keyed by its count. setSubCharts matches those keys against a
 * SparseArray of Region markers to set each point's signal type and side, and setOptions reruns
 * that matching when the category changes. draw walks the visible bars and, for each point with a
 * nonzero signal, draws an anchor dot, a dashed stem and a lettered circle, switching sides when
 * the chosen side would run past the chart edge. The markers array is kept between calls, so new
 * bars are matched against the last markers given.
 */
package com.velrodor.sdk.marketui.i.indicator.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ChartRenderer;
import com.velrodor.sdk.marketui.model.Region;

import java.util.List;

/**
 * BsPoint主图叠加指标
 */
public class BsPointIndicator extends ChartRenderer<BsPointIndicator.BsPoint> {

    /**
     * Shared by every instance: 5 px dashes with 2 px gaps for the stem line.
     */
    private static final PathEffect dashEffect = new DashPathEffect(new float[]{5, 2}, 0);

    private MarketData config;
    /**
     * Markers keyed by bar key. setSubCharts keeps a reference to the caller's array rather than a
     * copy, and clears the held array when handed null.
     */
    private SparseArray<Region> markers = new SparseArray<>();
    private int bColor;
    private int sColor;
    private int tColor;
    /**
     * Tag text size and marker geometry are read once from dimension resources, in pixels.
     */
    private int tagSize;
    private int circleRadius;
    private int lineHeight;
    private int margin;

    public BsPointIndicator(Context context, DataProvider callback) {
        super(context, callback, true);
        bColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_bs_point_b_color);
        sColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_bs_point_s_color);
        tColor = ContextCompat.getColor(context, R.color.up_marketui_sdk_bs_point_t_color);
        tagSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_bs_point_tag_size);
        circleRadius = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_bs_point_circle_radius);
        lineHeight = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_bs_point_line_height);
        margin = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_bs_point_margin);
    }

    @Override
    public void setOptions(MarketData config) {
        // Markers are only re-applied when category changes or the first options arrive.
        boolean changed = this.config == null || this.config.category != config.category;
        this.config = config;
        if (changed) {
            // config already holds the new options here, so setSubCharts reads the new trade date.
            setSubCharts(markers);
        }
    }

    @Override
    public void setSignals(List<Statistics> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            Statistics item = items.get(i);
            BsPoint point = new BsPoint();
            point.key = item.count;
            point.value = item.closePrice;
            point.high = item.highPrice;
            point.low = item.lowPrice;
            point.ref = item.openPrice;
            this.items.add(point);
        }
        // Re-matches the stored markers so that the new points get their signal and side.
        setSubCharts(markers);
    }

    @Override
    public void setSubCharts(SparseArray<Region> markers) {
        super.setSubCharts(markers);
        if (markers != null) {
            this.markers = markers;
        } else {
            this.markers.clear();
        }
        // There is nothing to match until setSignals has filled items.
        if (items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            BsPoint item = items.get(i);
            Region marker = this.markers.get(item.key);
            if (marker != null) {
                // endIndex becomes the signal type that draw reads: 2 is S, 3 is T, and any other
                // nonzero value is B, while 0 means no marker.
                item.signal = marker.endIndex;
                // When startIndex matches tradeDate this point is placed above and the loop
                // stops, so later points keep their old signal and side.
                if (config.tradeDate == marker.startIndex) {
                    item.above = false;
                    break;
                }
                // For type 1 the side comes from comparing minValue with the close, and is above
                // when minValue is lower, such as 9.8 against 10.0. On a tie it is above only if
                // the close is at or below the open.
                if (marker.endIndex == 1) {
                    if (marker.minValue < item.value) {
                        item.above = true;
                    } else if (marker.minValue > item.value) {
                        item.above = false;
                    } else {
                        item.above = item.value <= item.ref;
                    }
                } else if (marker.endIndex == 2) {
                    // Type 2 applies the same comparison with maxValue in place of minValue.
                    if (marker.maxValue < item.value) {
                        item.above = true;
                    } else if (marker.maxValue > item.value) {
                        item.above = false;
                    } else {
                        item.above = item.value <= item.ref;
                    }
                } else if (marker.endIndex == 3) {
                    // Type 3 ignores the bar and is above when minValue is below maxValue; any
                    // other type leaves above as it was.
                    item.above = marker.minValue < marker.maxValue;
                }
            } else {
                // Bars without a marker get signal 0, so draw skips them; their side flag is left
                // as it was.
                item.signal = 0;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float width1, double widthV, int start, int end) {
        if (items.size() == 0) {
            return;
        }

        float width2 = callback.getWidth2();
        float itemWidth = (width1 + width2) / 2;
        paint.setStrokeWidth(3.0F);

        paint.setTextSize(tagSize);
        // The bounds of "B" are measured once and used to center every tag letter, whichever
        // letter it is.
        paint.getTextBounds("B", 0, 1, ChartConstants.tempRect);

        int startIndex = callback.getStartIndex();
        for (int i = startIndex, count = callback.getEndIndex(); i < count; i++) {
            BsPoint item = items.get(i);
            if (item == null || item.signal == 0) {
                continue;
            }
            float highY = (float) ((callback.getScale() - item.high) * widthV);
            float lowY = (float) ((callback.getScale() - item.low) * widthV);
            // topOut is true when the full marker stack would pass above y 0. For example, highY
            // 40, margin 8, lineHeight 20 and circleRadius 10 give 40-8-10-20-20 = -18, so the
            // marker does not fit above.
            boolean topOut = highY - margin - 10 - lineHeight - circleRadius * 2 < 0;
            // bottomOut checks the same stack below the low against end, with width2 added.
            boolean bottomOut = lowY + width2 + 10 + lineHeight + circleRadius * 2 > end;
            float x = itemWidth + width1 * (i - startIndex);
            int color = bColor;
            // Points flagged above go under the low unless that runs past the bottom. Any point
            // that cannot fit above also goes under the low.
            boolean bottom = (item.above && !bottomOut) || topOut;
            String tag;
            if (item.signal == 2) {
                tag = "S";
                color = sColor;
            } else if (item.signal == 3) {
                tag = "T";
                color = tColor;
            } else {
                tag = "B";
            }
            float y;
            if (bottom) {
                // Below the bar the stack runs downward: an anchor dot of radius 5 centered 5 px
                // past margin, the dashed stem of lineHeight starting 10 px down, then the tag
                // circle.
                y = lowY + margin; //下方
                paint.setColor(color);
                canvas.drawCircle(x, y + 5, 5, paint);//定位点
                y += 10;
                paint.setPathEffect(dashEffect);
                paint.setStrokeWidth(1);
                canvas.drawLine(x, y, x, y + lineHeight, paint);
                y += lineHeight;
                // The dash effect is cleared before the filled circle, so only the stem is dashed.
                paint.setPathEffect(null);
                canvas.drawCircle(x, y + circleRadius / 2f, circleRadius, paint);//圆点
                y += circleRadius / 2f;
                paint.setColor(Color.WHITE);
                // The letter is drawn in white, offset by half its measured width and height so it
                // sits centered in the circle.
                canvas.drawText(tag, x - ChartConstants.tempRect.width() / 2f, y + ChartConstants.tempRect.height() / 2f, paint);
            } else {
                // Above the bar, the same stack is mirrored upward from the high.
                y = highY - margin; //上方
                paint.setColor(color);
                canvas.drawCircle(x, y - 5, 5, paint);//定位点
                y -= 10;
                paint.setPathEffect(dashEffect);
                paint.setStrokeWidth(1);
                canvas.drawLine(x, y, x, y - lineHeight, paint);
                y -= lineHeight;
                paint.setPathEffect(null);
                canvas.drawCircle(x, y - circleRadius / 2f, circleRadius, paint);//圆点
                y -= circleRadius / 2f;
                paint.setColor(Color.WHITE);
                canvas.drawText(tag, x - ChartConstants.tempRect.width() / 2f, y + ChartConstants.tempRect.height() / 2f, paint);
            }
        }
    }

    /**
     * Data for one bar: key matches a marker, and value, ref, high and low are the close, open,
     * high and low prices. signal is the marker type, and above picks the side.
     */
    final class BsPoint {
        int key;
        double value;
        double ref;
        double high;
        double low;
        int signal;
        boolean above;
    }
}
