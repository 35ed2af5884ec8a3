/*
 * Draws an intraday chart: a price line with a gradient fill and an average-price line in the
 * upper part of the view, volume bars rising from the bottom edge, and bubbles naming a lead
 * subject at minutes that have an Endpoint. onLinesAppended turns SampleSet samples into
 * TrendPoints and derives a price range that is symmetric around the reference price.
 * onCustomEvent indexes Endpoints by minute of day in a SparseArray. drawBackground draws the
 * grid, dividers, lines, bars and bubbles, and drawContent draws the top price and percent labels
 * and an info row below the chart. drawTradeBubbles reads labelBottom, which drawMarks writes, to
 * keep the bubbles clear of the top labels.
 */
package com.velrodor.market.capitalchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.model.Endpoint;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.List;

/**
 * 题材走势图：价格线、均价线、成交量柱及领涨题材气泡
 */
public final class SubjectTrendView extends BaseDdChart<SubjectTrendView.TrendPoint> {
    /**
     * Largest sample volume. It is the denominator that scales each volume bar to at most 40% of
     * the height.
     */
    private long maxVolume;

    /**
     * Fractional distance of max above the reference price, shown as a percent in the top-right
     * label. It keeps its old value whenever the reference price is 0.
     */
    private double changeRate;

    /**
     * Endpoints keyed by minute of day. SparseArray keeps its keys in ascending order, and both
     * getLeadSubject and drawTradeBubbles rely on that order.
     */
    private SparseArray<Endpoint> endpoints = new SparseArray<>();

    private int bubbleTextSize;
    private int circleRadius;
    private int bubbleHeight;
    private int bubblePadding;
    /**
     * Bottom edge of the top labels, set by drawMarks and used as the upper limit for bubbles. It
     * is 0 until drawMarks first runs.
     */
    private int labelBottom;
    /**
     * Rectangle of the last bubble placed in the current drawTradeBubbles pass, used to push the
     * next bubble clear of it.
     */
    private RectF bubbleRect = new RectF();
    private int leftPadding;
    private int titleTopMargin;

    /**
     * Reads the bubble, dot, padding and margin sizes once; minuteCount goes to the base chart.
     */
    public SubjectTrendView(Context context, BaseChart.ChartCallback callback, int minuteCount) {
        super(context, callback, minuteCount);
        bubbleTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_change_text_size);
        circleRadius = context.getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_circle_radius);
        bubbleHeight = context.getResources().getDimensionPixelSize(MarketDimens.up_market_trend_view_bubble_height);
        bubblePadding = context.getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_bubble_padding);
        leftPadding = context.getResources().getDimensionPixelOffset(MarketDimens.up_common_item_padding_left);
        titleTopMargin = context.getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_title_top_margin);
    }


    /**
     * Copies sample fields into a TrendPoint: weight becomes the minute-of-day time, open becomes
     * the price and close the average price, and the set's reference price is stored as preClose.
     */
    private TrendPoint toPoint(SampleSet.Sample sample, double preClose, boolean isStart) {
        TrendPoint item = new TrendPoint();
        item.isStart = isStart;
        item.time = sample.weight;
        item.volume = sample.volume;
        item.price = sample.open;
        item.avgPrice = sample.close;
        item.preClose = preClose;
        return item;
    }


    /**
     * Draws the price polyline and, in the same pass, builds a closed path. The path starts at the
     * bottom under the first point, follows every price and drops back to the bottom under the
     * last point, and its area is then filled with a vertical gradient.
     */
    private void drawAreaFill(Canvas canvas, Paint paint, float xStart, int height) {
        double unitScale = getUnitScale(height);
        Path pathFill = new Path();
        PointF lastPoint = new PointF();
        paint.setColor(style.getNowPriceLineColor(context));
        paint.setStrokeWidth(2);
        // top tracks the smallest y, which is the highest price, so the gradient starts exactly at
        // the peak of the line.
        float top = Float.MAX_VALUE;
        float x = 0;
        topValues.clear();
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            TrendPoint item = items.get(i);
            float y = (float) ((max - item.price) * unitScale);
            top = Math.min(top, y);
            if (i > 0) {
                canvas.drawLine(lastPoint.x, lastPoint.y, x, y, paint);
            }
            lastPoint.set(x, y);
            topValues.add(x);
            if (i == 0) {
                pathFill.moveTo(x, height);
            }
            pathFill.lineTo(x, y);
            if (i == size - 1) {
                pathFill.lineTo(x, height);
            }
            x += xStart;
        }
        pathFill.close();

        // The fill is drawn only on API 19 and above. The shader is cleared afterwards so that
        // later draws with this Paint use plain colours.
        if (Build.VERSION.SDK_INT >= 19) {
            paint.setShader(new LinearGradient(0, top, 0, height,
                    style.getNowPriceShaderStartColor(context), style.getNowPriceShaderEndColor(context), Shader.TileMode.MIRROR));
            canvas.drawPath(pathFill, paint);
            paint.setShader(null);
        }
    }

    /**
     * Writes the info row below the chart for the item from getItemAt: its time, its price at the
     * chart's precision and its lead subject. The time entry has a transparent colour and gets no
     * dot, so only price and lead subject get a marker. The baseline is computed once from the
     * first string's height.
     */
    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        TrendPoint item = getItemAt(items, width);
        if (item == null) {
            item = new TrendPoint();
        }
        int iconItemMargin = ThemeResources.getTrendTitleIconItemMargin(context);
        int iconTextMargin = ThemeResources.getTrendTitleIconTextMargin(context);
        int iconRadius = ThemeResources.getTrendTitleIconRadius(context);
        int[] colors = {Color.TRANSPARENT, style.getNowPriceLineColor(context), ColorHelper.getRiseColor(context)};
        String[] strings = {
                context.getString(MarketStringRes.up_market_subject_trend_time, ChartUtils.formatMinuteOfDay(item.time)),
                context.getString(MarketStringRes.up_market_subject_trend_name, TextFormatUtils.formatNumber(item.price, callback.getPrecise())),
                context.getString(MarketStringRes.up_market_subject_trend_lead_subject, getLeadSubject(item.code, item.time))};
        int startX = leftPadding;
        int startY = 0;
        paint.setTextSize(ThemeResources.getTrendBaseTextSize(context));
        for (int i = 0; i < colors.length; i++) {
            String string = strings[i];
            paint.getTextBounds(string, 0, string.length(), ChartConstants.tempRect);
            if (startY == 0) {
                startY = height + ChartConstants.tempRect.height() + titleTopMargin;
            }
            if (i != 0) {
                paint.setColor(colors[i]);
                canvas.drawCircle(startX + iconRadius, height + titleTopMargin + ChartConstants.tempRect.height() / 2 + 4, iconRadius, paint);
                startX += iconRadius * 2 + iconTextMargin;
            }
            paint.setColor(style.getTrendBaseTextColor(context));
            canvas.drawText(string, startX, startY, paint);
            startX += ChartConstants.tempRect.width() + iconItemMargin;
        }
    }

    /**
     * Horizontal lines at half height and at the bottom edge, drawn over the base grid.
     */
    private void drawDividers(Canvas canvas, Paint paint, int width, int height) {
        float dividerY = height / 2;
        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);
        canvas.drawLine(0, dividerY, width, dividerY, paint);
        canvas.drawLine(0, height, width, height, paint);
    }

    /**
     * A port of 5 selects the fall colour, and every other value uses the rise colour.
     */
    private int getLineColor(int port) {
        if (port == 5) {
            return ColorHelper.getFallColor(context);
        }
        return ColorHelper.getRiseColor(context);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        // The price, average and bubble layers are scaled to 0.78571427 of the height, while the
        // volume bars are measured against the full height from the bottom edge. The average line
        // depends on isGridShown and the area fill on isAutoScale.
        float xStart = getItemWidth(width);
        drawGridLines(canvas, paint, width, height);
        drawDividers(canvas, paint, width, height);

        if (isGridShown()) {
            drawAverageLine(canvas, paint, xStart, (int) (height * 0.78571427f));
        }
        if (isAutoScale()) {
            drawAreaFill(canvas, paint, xStart, (int) (height * 0.78571427f));
        }
        drawVolumeBars(canvas, paint, xStart, height);
        drawTradeBubbles(canvas, paint, xStart, width, (int) (height * 0.78571427f));
    }

    @Override
    public void onCustomEvent(Object event) {
        // Replaces the endpoint index with a list of Endpoints; a null list simply leaves it
        // empty.
        List<Endpoint> events = (List<Endpoint>) event;
        endpoints.clear();
        if (events != null) {
            for (Endpoint endpoint : events) {
                // timeout is split as HHMMSS. Dropping the seconds and converting to minutes gives
                // the key: 93512 becomes 935, then 9·60 + 35 = 575, the same unit as
                // TrendPoint.time. When two endpoints fall in the same minute, the later one in
                // the list wins.
                int hhmm = endpoint.timeout / 100;
                int hhmmss = hhmm / 100 * 60 + hhmm % 100;
                endpoints.put(hhmmss, endpoint);
            }
        }
    }


    /**
     * Rebuilds items from every SampleSet. The first sample of each set is flagged isStart, and
     * each point takes the set's count as its code. max and min cover every open and every
     * non-zero close, and maxVolume holds the largest volume. midPrice ends as the ratio of the
     * last set.
     */
    @Override
    public void onLinesAppended(int sampleCount, List<SampleSet> list) {
        super.onLinesAppended(sampleCount, list);
        max = - Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        maxVolume = 0L;
        double maxVal2 = 0.0;
        double midPrice = 0.0;
        items.clear();
        if (list != null) {
            for (SampleSet set : list) {
                midPrice = set.ratio;
                if (set.items != null) {
                    boolean isStart = true;
                    for (int i = 0; i < set.items.length; ++i) {
                        SampleSet.Sample item = set.items[i];
                        TrendPoint point = toPoint(item, midPrice, isStart);
                        point.code = set.count;
                        max = Math.max(max, item.open);
                        min = Math.min(min, item.open);
                        if (item.close != 0) {
                            max = Math.max(max, item.close);
                            min = Math.min(min, item.close);
                        }
                        maxVolume = Math.max(maxVolume, item.volume);
                        items.add(point);
                        isStart = false;
                    }

                }
            }
        }
        // When both config values are non-zero, lowPrice can raise max and closePrice can lower
        // min, widening the range beyond the samples.
        if (config != null && config.lowPrice != 0 && config.closePrice != 0) {
            max = Math.max(config.lowPrice, max);
            min = Math.min(config.closePrice, min);
        }
        // With no samples, the range collapses to midPrice before it is widened below.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            max = midPrice;
            min = midPrice;
        }
        // The range is made symmetric around midPrice using the larger deviation. For midPrice 10,
        // max 10.3 and min 9.8, the deviation is 0.3, so max becomes 10.3, min 9.7 and changeRate
        // 0.03.
        maxVal2 = Math.max(Math.abs(max - midPrice), Math.abs(midPrice - min));
        max = midPrice + maxVal2;
        min = midPrice - maxVal2;
        // A range that is flat at the current precision is widened to midPrice ± 0.05 so the scale
        // never has zero height.
        if (NumberUtils.isNearlyEqual(max, min, callback.getPrecise())) {
            max = midPrice + 0.05f;
            min = midPrice - 0.05f;
        }
        if (midPrice != 0.0) {
            changeRate = (max - midPrice) / midPrice;
        }
    }


    @Override
    public String formatValue(float y, int height) {
        // Inverts the price mapping over the scaled price area: y 0 gives max, and y at 0.78571427
        // of the height gives min.
        double price = max - (max - min) * y / (height * 0.78571427f);
        return TextFormatUtils.formatNumber(price, callback.getPrecise());
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Draws max as a price at the top left and changeRate as a percent at the top right, both in
     * the rise colour. The height of the percent text sets both baselines and is saved as
     * labelBottom.
     */
    private void drawMarks(Canvas canvas, Paint paint, int width) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        String minText = TextFormatUtils.formatNumber(max, callback.getPrecise());
        String maxText = TextFormatUtils.formatPercent(changeRate, true);
        paint.getTextBounds(maxText, 0, maxText.length(), ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        paint.setColor(ColorHelper.getRiseColor(context));
        canvas.drawText(minText, margin, ChartConstants.tempRect.height() + margin, paint);
        canvas.drawText(maxText, width - ChartConstants.tempRect.width() - margin, ChartConstants.tempRect.height() + margin, paint);
        labelBottom = ChartConstants.tempRect.height() + margin;
    }

    /**
     * Joins consecutive non-zero average prices. Zero values are skipped without breaking the
     * line, but isStart resets it so that separate sets are never joined.
     */
    private void drawAverageLine(Canvas canvas, Paint paint, float xStart, int height) {
        double unitScale = getUnitScale(height);
        PointF lastPoint = new PointF();
        paint.setColor(style.getAvgPriceLineColor(context));
        paint.setStrokeWidth(2);
        float x = 0;
        boolean hasLastPrice = false;
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            TrendPoint item = items.get(i);
            if (item.isStart) {
                hasLastPrice = false;
            }
            if (item.avgPrice != 0) {
                float y = (float) ((max - item.avgPrice) * unitScale);
                if (hasLastPrice) {
                    canvas.drawLine(lastPoint.x, lastPoint.y, x, y, paint);
                }
                lastPoint.set(x, y);
                hasLastPrice = true;
            }
            x += xStart;
        }
    }

    /**
     * Looks for an endpoint at the exact minute; failing that, it walks the ascending keys and
     * takes the latest one before that minute. With keys 575 and 600 and time 590, it picks 575.
     * The host is returned only when the endpoint's retry equals code. Otherwise the result is
     * "--", which is also what comes back when time precedes every key.
     */
    private String getLeadSubject(int code, int time) {
        Endpoint endpoint = endpoints.get(time);
        if (endpoint == null) {
            for (int i = 0; i < endpoints.size(); i++) {
                if (endpoints.keyAt(i) >= time) {
                    break;
                }
                endpoint = endpoints.valueAt(i);
            }
        }
        return (endpoint != null && endpoint.retry == code) ? endpoint.host : "--";
    }


    /**
     * For each point whose minute has an endpoint with a non-empty host, draws a dot on the price
     * line, a connector and a bubble holding the host text. Points without such an endpoint only
     * advance x. The pass stops at the first endpoint whose retry differs from the point's code.
     */
    private void drawTradeBubbles(Canvas canvas, Paint paint, float xStart, int width, int height) {
        double unitScale = getUnitScale(height);
        int halfBubbleHeight = bubbleHeight / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(bubbleTextSize);
        paint.setStrokeWidth(1.0f);
        float x = 0;
        boolean hasAbove = true;
        int endSize = endpoints.size();
        // The endpoint with the highest minute is drawn as a solid bubble with white text. The
        // others are outlined, filled with a background colour and given text in their line
        // colour.
        Endpoint lastEndpoint = endSize > 0 ? endpoints.valueAt(endSize - 1) : null;
        bubbleRect.setEmpty();
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            TrendPoint item = items.get(i);
            Endpoint endpoint = endpoints.get(item.time);
            if (endpoint == null || TextUtils.isEmpty(endpoint.host)) {
                x += xStart;
                continue;
            }
            if(endpoint.retry != item.code) {
                break;
            }
            float y = (float) ((max - item.price) * unitScale);
            boolean isLastPoint = lastEndpoint == endpoint;
            int color = getLineColor(endpoint.port);
            paint.setColor(color);
            canvas.drawCircle(x, y, circleRadius, paint);
            float bottom;
            float top;
            float width1 = paint.measureText(endpoint.host);
            float left = x;
            float right = x + width1 + bubblePadding;
            // A bubble that would reach the right edge is flipped so that it ends at the point
            // instead of starting there.
            if (right >= width) {
                left = x - width1 - bubblePadding;
                right = x;
            }
            // Bubbles alternate above and below through hasAbove. A bubble goes above when it is
            // its turn and it fits under labelBottom, or in any case when going below would pass
            // the bottom.
            if (hasAbove && y - circleRadius - bubbleHeight > labelBottom + halfBubbleHeight
                    || y + circleRadius + bubbleHeight + halfBubbleHeight > height) {
                // Above: the bubble sits two bubble heights over the dot's edge, held at or below
                // labelBottom. If it overlaps the previous bubble, its top moves to one and a half
                // bubble heights above that bubble's top.
                top = Math.max(y - circleRadius - bubbleHeight - bubbleHeight, labelBottom);
                bottom = top + bubbleHeight;
                if (intersects(left, top, right, bottom, bubbleRect)) {
                    top = Math.max(bubbleRect.top - bubbleHeight - halfBubbleHeight, labelBottom);
                    bottom = top + bubbleHeight;
                }
                canvas.drawLine(x, y, x, bottom, paint);
            } else {
                // Below: the bubble sits one bubble height under the dot's edge, kept within
                // height. If it overlaps the previous bubble, it moves to half a bubble height
                // under that bubble's bottom.
                top = Math.min(y + circleRadius + bubbleHeight, height - bubbleHeight);
                bottom = top + bubbleHeight;
                if (intersects(left, top, right, bottom, bubbleRect)) {
                    top = Math.min(bubbleRect.bottom + halfBubbleHeight, height - bubbleHeight);
                    bottom = top + bubbleHeight;
                }
                canvas.drawLine(x, y, x, top, paint);
            }
            bubbleRect.set(left, top, right, bottom);
            if (!isLastPoint) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(left, top, right, bottom, paint);

                // The fill is inset by one pixel so the outline stays visible around it.
                left++;
                right--;
                top++;
                bottom--;
                paint.setColor(context.getResources().getColor(MarketColorRes.up_market_subject_change_graph_text_bg_color));
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, right, bottom, paint);

            paint.setColor(isLastPoint ? Color.WHITE : color);
            Paint.FontMetricsInt fi = paint.getFontMetricsInt();
            // Centres the text vertically in the bubble using the font's top and bottom extents.
            float baseline = (bubbleRect.bottom + bubbleRect.top - fi.bottom - fi.top) / 2.0f;
            canvas.drawText(endpoint.host, bubbleRect.centerX(), baseline, paint);
            hasAbove = !hasAbove;
            x += xStart;
        }
        // Restore left alignment, since the same Paint is used by the other draw steps.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawBackground2(canvas, paint, width, height);
        drawMarks(canvas, paint, width);
    }

    /**
     * Colours each bar by comparing its price with the previous point's price, or with the set's
     * preClose for the first point of a set. Each bar's length is volume/maxVolume times 40% of
     * the height: for height 200, a bar with half the peak volume runs from y 160 to 200.
     */
    private void drawVolumeBars(Canvas canvas, Paint paint, float xStart, int height) {
        paint.setStrokeWidth(2.0f);
        int maxPerHeight = (int) (0.4f * height);
        float x = 0.0f;
        double preClose = 0;
        for (int i = 0; i < items.size(); ++i) {
            TrendPoint item = items.get(i);
            if (item.isStart) {
                preClose = item.preClose;
            }
            paint.setColor(ColorHelper.getColorForChange(context, item.price, preClose));
            preClose = item.price;
            float deltaY = (float) (maxPerHeight * item.volume) / maxVolume;
            canvas.drawLine(x, height - deltaY, x, height, paint);
            x += xStart;
        }
    }

    /**
     * The comparisons are inclusive, so edges that only touch count as overlapping.
     */
    private boolean intersects(float left, float top, float right, float bottom, RectF rectF) {
        boolean intersectX = right >= rectF.left && left <= rectF.right;
        boolean intersectY = bottom >= rectF.top && top <= rectF.bottom;
        return intersectX && intersectY;
    }

    /**
     * One plotted minute: time is minutes of day, price and avgPrice feed the two lines, preClose
     * is the set's reference price, isStart marks the first sample of a set, and code is matched
     * against Endpoint.retry.
     */
    final class TrendPoint {
        short time;
        double price;
        double avgPrice;
        double preClose;
        long volume;
        boolean isStart;
        int code;
    }
}
