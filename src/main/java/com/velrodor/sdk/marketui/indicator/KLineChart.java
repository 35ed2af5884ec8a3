/*
 * Draws a candlestick price chart with up to eight moving-average lines, gap bands, labels at the
 * highest and lowest visible prices, comparison candles in a mask colour, and pluggable overlay
 * renderers. Bar statistics arrive through onMarkersUpdated, which rebuilds the Point list with
 * running averages, hands the data to each renderer, optionally marks gaps and then calls onReset;
 * onMarkersChanged fills the comparison map the same way. onReset derives the padded max/min of
 * the visible window. Every drawing method maps a price to y as (max − price) × scale, so onReset
 * must run after data changes and before drawing. drawBackground paints the plot layers and
 * drawContent adds the legend row, the axis labels and the date strip.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ChartRenderer;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.i.indicator.overlay.BollIndicator;
import com.velrodor.sdk.marketui.i.indicator.overlay.BsPointIndicator;
import com.velrodor.sdk.marketui.model.Region;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * k线图
 */
public class KLineChart extends BaseLineIndicator<KLineChart.Point> {

    /**
     * Moving-average settings read once in the constructor; the eight periodN/enabledN pairs
     * decide which averages buildPoint computes, which lines drawIndicatorLines draws and which
     * legend entries drawValueLabels shows.
     */
    private final IndexSettings.MaSettings params;

    /**
     * Overlay renderers, rebuilt by initRenderers; each data setter below forwards its input to
     * every one of them, and onReset widens the price range by each renderer's limit.
     */
    private final ArrayList<ChartRenderer> renderers = new ArrayList<>();
    /**
     * Comparison bars built by onMarkersChanged, keyed by getXKey so each one lines up with the
     * main bar of the same key; cleared and refilled on every call.
     */
    private SparseArray<Point> prevPoints = new SparseArray<>();

    /**
     * Absolute indices into items of the visible bar with the highest high and of the one with the
     * lowest low; onReset sets them and drawExtremeLabel compares each drawn index against them.
     */
    private int maxIndex;
    private int minIndex;
    /**
     * Unpadded high and low of only those comparison bars that share a key with a visible bar;
     * drawPrevBars scales against this range instead of max/min.
     */
    private double prevMax;
    private double prevMin;

    public final ThemeResources colors = new ThemeResources();

    /**
     * initRenderers runs before params is assigned, which works because it reads only flags; state
     * is passed on to the BollIndicator overlay.
     */
    public KLineChart(Context context, BaseChart.ChartCallback callback, int state, int padding, int type) {
        super(context, callback, padding, type);
        initRenderers(state);

        params = IndexSettings.getMaSettings(context, hasLeftIcon(), state, 2, true);
    }

    @Override
    public int getItemCount() {
        // One more item when hasFlag10 is set, the same flag initRenderers uses to add the
        // BollIndicator overlay.
        return hasFlag10() ? 3 : 2;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int areaHeight) {
        // Layers are painted in order, so later calls cover earlier ones: grid under candles,
        // averages over candles, overlays over averages and comparison bars on top of everything.
        float itemWidth = getItemWidth(width);
        double scale = getUnitScale(areaHeight);

        drawGridLines(canvas, paint, width, areaHeight);
        drawCandles(canvas, paint, itemWidth, scale, width);
        if (hasFlag4()) {
            drawIndicatorLines(canvas, paint, itemWidth, scale);
        }
        if (isAltMode()) {
            drawValueLine(canvas, paint, scale, width, areaHeight);
        }

        for (ChartRenderer renderer : renderers) {
            renderer.draw(canvas, paint, itemWidth, scale, width, areaHeight);
        }

        drawPrevBars(canvas, paint, itemWidth, areaHeight);
    }

    /**
     * Labels five evenly spaced prices between the padded max and min: with max 110 and min 100
     * they are 110, 107.5, 105, 102.5 and 100. ChartConstants.tempRect is shared, and each
     * getTextBounds call overwrites it, so every position read after a measurement uses the bounds
     * of the text just measured.
     */
    public void drawAxisLabels(Canvas canvas, Paint paint, int width, int areaHeight) {
        paint.setStrokeWidth(1);
        paint.setColor(colors.getTrendBaseTextColor(context));

        double high = max;
        double low = min;
        double mid = low + (high - low) / 2;

        String top = TextFormatUtils.formatNumber(high, config.precise);
        String mid1 = TextFormatUtils.formatNumber(low + (mid - low) / 2, config.precise);
        String mid2 = TextFormatUtils.formatNumber(mid, config.precise);
        String mid3 = TextFormatUtils.formatNumber(mid + (high - mid) / 2, config.precise);
        String bottom = TextFormatUtils.formatNumber(low, config.precise);

        // step is half the area height; for a height of 200, step is 100 and mid1Y is (200 + 100)
        // / 2 = 150, three quarters of the way down, where the lower-quarter value is written and
        // a divider line drawn.
        float step = areaHeight / 2f;
        float topY = ChartConstants.tempRect.height();
        float mid1Y = (areaHeight + step) / 2f;
        float mid2Y = (step + topY) / 2f + ChartConstants.tempRect.height() / 2f;

        canvas.drawText(top, ChartConstants.tempRect.width() - ChartConstants.tempRect.width(), topY, paint);
        paint.getTextBounds(mid1, 0, mid1.length(), ChartConstants.tempRect);
        canvas.drawText(mid1, ChartConstants.tempRect.width() - ChartConstants.tempRect.width(), mid1Y + ChartConstants.tempRect.height(), paint);
        paint.setColor(colors.getKlineGapColor(context));
        canvas.drawLine(0, mid1Y, width, mid1Y, paint);

        paint.getTextBounds(mid2, 0, mid2.length(), ChartConstants.tempRect);
        paint.setColor(colors.getTrendBaseTextColor(context));
        canvas.drawText(mid2, ChartConstants.tempRect.width() - ChartConstants.tempRect.width(), step + ChartConstants.tempRect.height(), paint);
        paint.getTextBounds(mid3, 0, mid3.length(), ChartConstants.tempRect);
        canvas.drawText(mid3, ChartConstants.tempRect.width() - ChartConstants.tempRect.width(), mid2Y, paint);
        paint.setColor(colors.getTrendAxisLineColor(context));
        canvas.drawLine(0, mid2Y - ChartConstants.tempRect.height(), width, mid2Y - ChartConstants.tempRect.height(), paint);

        paint.getTextBounds(bottom, 0, bottom.length(), ChartConstants.tempRect);
        canvas.drawLine(0, mid1Y, width, mid1Y, paint);
        paint.setColor(colors.getTrendBaseTextColor(context));
        canvas.drawText(bottom, ChartConstants.tempRect.width() - ChartConstants.tempRect.width(), areaHeight, paint);
    }

    @Override
    public String formatValue(float y, int height) {
        // Inverts the price-to-y mapping linearly: y 0 gives max and y equal to height gives min;
        // with max 110, min 100, height 200 and y 50 the result is 110 − 10 × 50 / 200 = 107.5.
        double value = max - (max - min) * y / height;
        return TextFormatUtils.formatNumber(value, callback.getPrecise());
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        // Legend row first, then the axis labels over the plot, then the date strip below it.
        drawValueLabels(canvas, paint, width);
        drawAxisLabels(canvas, paint, width, height);
        drawDateAxis(canvas, paint, width);
    }

    @Override
    public String formatItem(Point item) {
        if (item != null) {
            // Outside the full page, period index 1 wraps the date in a string resource; otherwise
            // time is appended only for the period types that ColorHelper.isSpecialType accepts.
            if (!callback.isFullPage() && index == 1) {
                return context.getString(R.string.up_market_ui_sdk_kline_cross_x_text, ChartUtils.formatDate(item.date));
            } else {
                return ColorHelper.isSpecialType(index) ? ChartUtils.formatDateTime(item.date, item.time) :
                        ChartUtils.formatDate(item.date);
            }
        }
        // A null item yields null.
        return null;
    }

    @Override
    public BaseChart.DataItem getDataItem(int x) {
        // getItemAt maps the x position to a bar; when it returns null the item carries only the
        // fields set above the null check.
        Point point = getItemAt(items, x);
        BaseChart.DataItem item = new BaseChart.DataItem(true);
        item.index = index;
        item.open = config != null ? config.weekCount : 0;
        item.high = callback.getPrecise();
        if (point != null) {
            item.date = point.date;
            item.volume = point.time;
            item.close = point.prevClose;
            item.preClose = point.prevOpen;
            item.timestamp = point.volume;
            item.amount = point.amount;
            item.time = point.tradeCount;
            item.turnover = point.turnoverRate;
            item.range = point.open;
            item.bidPrice = point.close;
            item.askPrice = point.high;
            item.askVolume = point.low;
            item.ratio = point.close;
            // Holds close − prevClose, and change holds its ratio to prevClose: prevClose 10 and
            // close 10.5 give 0.5 and 0.05. The ratio is left unset when prevClose is 0, so there
            // is no division by zero.
            item.averagePrice = point.close - item.close;
            float ratio = point.ratio;
            if (item.close != 0) {
                item.change = item.averagePrice / item.close;
            }
            // Flags whether this bar has the same date as the first or as the last loaded bar.
            item.valid = items.get(0).date == item.date;
            item.closed = items.get(items.size() - 1).date == item.date;
        }
        item.syncNames();
        return item;
    }

    @Override
    public boolean hasLeftIcon() {
        return true;
    }

    @Override
    public void removeTail(int count) {
        // Offsets reach the renderers only while the chart is locked; otherwise the call does
        // nothing here.
        if (isLocked()) {
            for (ChartRenderer renderer : renderers) {
                renderer.setOffset(count);
            }
        }
    }

    @Override
    public boolean isMainChart() {
        return true;
    }

    /**
     * Recomputes max/min over the visible window from highs, lows, computed averages and renderer
     * limits, records where the extreme bars sit, and tracks the comparison range separately.
     */
    @Override
    public void onReset() {
        // With no bars the previous max/min stay in place and the callback is not notified.
        if (items.isEmpty()) {
            return;
        }

        // The old bounds are kept only to detect a change at the end.
        double oldMax = max;
        double oldMin = min;
        // Starting from the widest sentinels lets the first visible bar set every bound.
        max = prevMax = -Double.MAX_VALUE;
        min = prevMin = Double.MAX_VALUE;
        double maxValue = -Double.MAX_VALUE;
        double minValue = Double.MAX_VALUE;
        int end = getEndIndex();
        int date = 0;
        // Scans only the visible window from getStartIndex up to but excluding getEndIndex; date
        // ends as the last visible bar's date, which is handed to the callback.
        for (int i = getStartIndex(); i < end; i++) {
            Point point = items.get(i);
            date = point.date;
            Point prevPoint = prevPoints.get(getXKey(point));
            // Strict > keeps the first of equal highs, while <= below keeps the last of equal
            // lows: highs 12, 15, 15 put maxIndex on the first 15, lows 8, 7, 7 put minIndex on
            // the second 7.
            if (point.high > maxValue) {
                maxIndex = i;
                maxValue = point.high;
            }
            if (point.low <= minValue) {
                minIndex = i;
                minValue = point.low;
            }
            max = Math.max(max, point.high);
            min = Math.min(min, point.low);

            // Comparison bars count only when they share a key with a visible bar, and their range
            // never mixes into max/min.
            if (prevPoint != null) {
                prevMax = Math.max(prevMax, prevPoint.high);
                prevMin = Math.min(prevMin, prevPoint.low);
            }

            if (hasFlag4()) {
                // An average counts only once point.index has reached its period, that is once
                // buildPoint has computed it; earlier bars still hold 0 there, which would
                // otherwise pull min down to 0.
                if (point.index >= params.period1) {
                    max = Math.max(max, point.ma1);
                    min = Math.min(min, point.ma1);
                }
                if (point.index >= params.period2) {
                    max = Math.max(max, point.ma2);
                    min = Math.min(min, point.ma2);
                }
                if (point.index >= params.period3) {
                    max = Math.max(max, point.ma3);
                    min = Math.min(min, point.ma3);
                }
                if (point.index >= params.period4) {
                    max = Math.max(max, point.ma4);
                    min = Math.min(min, point.ma4);
                }
                if (point.index >= params.period5) {
                    max = Math.max(max, point.ma5);
                    min = Math.min(min, point.ma5);
                }
                if (point.index >= params.period6) {
                    max = Math.max(max, point.ma6);
                    min = Math.min(min, point.ma6);
                }
                if (point.index >= params.period7) {
                    max = Math.max(max, point.ma7);
                    min = Math.min(min, point.ma7);
                }
                if (point.index >= params.period8) {
                    max = Math.max(max, point.ma8);
                    min = Math.min(min, point.ma8);
                }
            }
        }

        // Each renderer may return a Coordinate whose x is taken as an upper bound and whose y as
        // a lower bound.
        for (ChartRenderer renderer : renderers) {
            ChartRenderer.Coordinate coordinate = renderer.getLimit();
            if (coordinate != null) {
                max = Math.max(max, coordinate.x);
                min = Math.min(min, coordinate.y);
            }
        }

        // pad the range by 8% of its span, at least 0.01
        float v = (float) Math.max((max - min) * 0.08, 0.01);
        // With max 110 and min 100 the pad is 0.8, giving 110.8 and 99.2; a flat range of 0 still
        // gets 0.01 on each side.
        max += v;
        min -= v;

        // The callback fires only when either bound is not nearly equal to its old value; prevMax
        // and prevMin are never padded.
        if (!NumberUtils.isNearlyEqual(oldMax, max) || !NumberUtils.isNearlyEqual(oldMin, min)) {
            callback.onMaxMinChanged(max, min, date);
        }
    }

    @Override
    public void addState(int flags) {
        // Flags can change which overlays exist, so renderers are rebuilt after super.addState,
        // with state 0; the new instances receive data only from later setter calls.
        super.addState(flags);
        initRenderers(0);
    }

    @Override
    public void setBars(List<PriceBands> bars, int period) {
        // Every renderer receives the same bars and period.
        super.setBars(bars, period);
        for (ChartRenderer renderer : renderers) {
            renderer.setMarkers(bars, period);
        }
    }

    @Override
    public boolean matchesCount(int period, List<Snapshot> snapshots) {
        // Renderers get the snapshots only when super accepts them, and the range is recomputed
        // because renderer limits can widen it.
        boolean result = super.matchesCount(period, snapshots);
        if (result) {
            for (ChartRenderer renderer : renderers) {
                renderer.setIndicators(snapshots);
            }
            onReset();
        }

        return result;
    }

    @Override
    public boolean onDataInfoChanged(MarketData dataInfo) {
        // The old maxCount is read before super runs so it can be compared afterwards; the first
        // bar's previous close in onMarkersUpdated depends on config.maxCount, so when it differs
        // and markers exist the points are rebuilt for the current index.
        int maxCount = config == null ? 0 : config.maxCount;
        boolean changed = super.onDataInfoChanged(dataInfo);
        if (maxCount != dataInfo.maxCount) {
            if (markers != null && !markers.isEmpty()) {
                onMarkersUpdated(index, markers);
            }
        }
        for (ChartRenderer renderer : renderers) {
            renderer.setOptions(dataInfo);
        }
        return changed;
    }

    public int getParamIndex() {
        // Returns -1 when params is null or averages are off (hasFlag4 false); otherwise the
        // number of enabled averages as counted by IndexSettings.countEnabled.
        return params != null && hasFlag4() ? IndexSettings.countEnabled(params) : -1;
    }

    @Override
    public boolean hasRightIcon() {
        // The right icon needs chip support, the full page, a config and a category accepted by
        // MarketCodeChecks.isCode1Or3.
        return callback.supportChip() && callback.isFullPage() && config != null
                && MarketCodeChecks.isCode1Or3(config.category);
    }

    @Override
    public void onMarkersUpdated(int period, List<Statistics> markers) {
        // super runs first even for null markers; with null, items keeps its previous bars.
        super.onMarkersUpdated(period, markers);
        if (markers == null) {
            return;
        }

        // items is rebuilt from scratch; closePrices grows by one close per marker before
        // buildPoint, so each point's averages see only closes up to and including its own bar.
        items.clear();
        List<Double> closePrices = new ArrayList<>();
        for (int i = 0; i < markers.size(); i++) {
            Statistics marker = markers.get(i);
            closePrices.add(marker.closePrice);
            double prevClose;
            double prevTurn;
            if (i == 0) {
                // For the first bar the previous close is config.ratio when its count equals
                // config.maxCount, otherwise its own open; later bars take the preceding marker's
                // close and turnover.
                prevClose = config != null && marker.count == config.maxCount ? config.ratio : marker.openPrice;
                prevTurn = prevClose;
            } else {
                prevClose = markers.get(i - 1).closePrice;
                prevTurn = markers.get(i - 1).turnover;
            }

            items.add(buildPoint(marker, prevClose, prevTurn, closePrices));
        }

        for (ChartRenderer renderer : renderers) {
            renderer.setSignals(markers);
        }

        // Gap marking runs on the whole list, since markExtremes scans back from the newest bar.
        if (hasFlag40()) {
            markExtremes(items);
        }
        // In landscape the stored label map is applied again so the renderers receive it through
        // setLabelMap.
        if (isLandscape()) {
            if (labelMap != null && labelMap.size() > 0) {
                setLabelMap(labelMap);
            }
        }

        // removeTail reaches the renderers only while locked; onReset then recomputes the range
        // for the new bars.
        removeTail(5);
        onReset();
    }

    @Override
    public void onMarkersChanged(List<Statistics> markers) {
        // The map is cleared before the null check, so null removes every comparison bar.
        prevPoints.clear();
        if (markers == null) {
            return;
        }

        List<Double> closePrices = new ArrayList<>();
        for (int i = 0; i < markers.size(); i++) {
            Statistics marker = markers.get(i);
            closePrices.add(marker.closePrice);
            // Comparison points get 0 for previous close and turnover; their averages come from
            // the comparison closes alone.
            Point point = buildPoint(marker, 0, 0, closePrices);
            prevPoints.put(getXKey(point), point);
        }

        // Recomputes max/min and prevMax/prevMin for the new comparison set.
        onReset();
    }

    @Override
    public void setLabelMap(SparseArray<Region> map) {
        // The map is forwarded to each renderer after super has handled it.
        super.setLabelMap(map);
        for (ChartRenderer renderer : renderers) {
            renderer.setSubCharts(map);
        }
    }

    // Scans from the newest bar backwards and marks at most three gaps between neighbouring bars.
    private void markExtremes(List<Point> items) {
        // Fewer than two bars have no neighbouring pair to compare.
        if (items.size() < 2) {
            return;
        }

        int count = 0;
        // prevMax and prevMin hold the highest high and lowest low of the bars newer than point1,
        // so only the part of a gap that no later bar has traded into is kept.
        double prevMax = 0;
        double prevMin = Integer.MAX_VALUE;
        for (int i = items.size() - 1; i > 0; i--) {
            Point point1 = items.get(i);
            Point point2 = items.get(i - 1);
            // Gap up: with A (high 10) before B (low 12) and no newer bar the band is 10 to 12; if
            // a newer bar had a low of 11, prevMin is 11 and the band shrinks to 10 to 11; a newer
            // low at or below 10 leaves B unmarked.
            if (point1.low > point2.high) {
                if (point1.low < prevMin) {
                    point1.hasExtreme = true;
                    point1.extremeStart = point2.high;
                    point1.extremeEnd = point1.low;
                } else if (point1.low >= prevMin && point2.high < prevMin) {
                    point1.hasExtreme = true;
                    point1.extremeStart = point2.high;
                    point1.extremeEnd = prevMin;
                }
            } else if (point1.high < point2.low) {
                if (point1.high > prevMax) {
                    point1.hasExtreme = true;
                    point1.extremeStart = point1.high;
                    point1.extremeEnd = point2.low;
                } else if (point1.high <= prevMax && point2.low > prevMax) {
                    point1.hasExtreme = true;
                    point1.extremeStart = prevMax;
                    point1.extremeEnd = point2.low;
                }
            }

            if (point1.hasExtreme) {
                count++;
            }
            // Stops after the third marked bar, before that bar is folded into prevMax/prevMin.
            if (count >= 3) {
                break;
            }
            prevMax = Math.max(prevMax, point1.high);
            prevMin = Math.min(prevMin, point1.low);
        }
    }

    /**
     * Clearing first means repeated calls never stack overlays; BollIndicator depends on hasFlag10
     * and BsPointIndicator on landscape mode.
     */
    private void initRenderers(int state) {
        renderers.clear();
        if (hasFlag10()) {
            renderers.add(new BollIndicator(context, this, state));
        }
        if (isLandscape()) {
            renderers.add(new BsPointIndicator(context, this));
        }
    }

    private Point buildPoint(Statistics marker, double prevClose, double prevTurn, List<Double> closePrices) {
        Point point = new Point();
        // closePrices already holds this bar's close, so index is the 1-based position: the first
        // bar gets 1.
        point.index = closePrices.size();
        point.date = marker.count;
        point.time = marker.tier;
        point.prevClose = prevClose;
        // prevOpen holds the previous bar's turnover, or the previous close for the first bar.
        point.prevOpen = prevTurn;
        point.volume = marker.volumeTotal;
        point.amount = marker.averagePrice;
        point.tradeCount = marker.tradeCount;
        point.turnoverRate = marker.ratio;
        point.open = marker.openPrice;
        point.close = marker.closePrice;
        point.high = marker.highPrice;
        point.low = marker.lowPrice;
        point.ratio = marker.weight;
        // An average of period N is computed only once at least N closes exist; otherwise the
        // field stays 0.
        if (hasFlag4()) {
            if (point.index >= params.period1) {
                point.ma1 = IndicatorMath.average(closePrices, params.period1);
            }
            if (point.index >= params.period2) {
                point.ma2 = IndicatorMath.average(closePrices, params.period2);
            }
            if (point.index >= params.period3) {
                point.ma3 = IndicatorMath.average(closePrices, params.period3);
            }
            if (point.index >= params.period4) {
                point.ma4 = IndicatorMath.average(closePrices, params.period4);
            }
            if (point.index >= params.period5) {
                point.ma5 = IndicatorMath.average(closePrices, params.period5);
            }
            if (point.index >= params.period6) {
                point.ma6 = IndicatorMath.average(closePrices, params.period6);
            }
            if (point.index >= params.period7) {
                point.ma7 = IndicatorMath.average(closePrices, params.period7);
            }
            if (point.index >= params.period8) {
                point.ma8 = IndicatorMath.average(closePrices, params.period8);
            }
        }
        return point;
    }

    private void drawGridLines(Canvas canvas, Paint paint, int width, int height) {
        // Of the positions 0, step and 2 × step only the middle one is drawn, a single horizontal
        // line at half height.
        float step = height / 2f;
        paint.setColor(colors.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);
        for (int i = 0; i < 3; i++) {
            float y = i * step;
            if (i > 0 && i < 2) {
                canvas.drawLine(0, y, width, y, paint);
            }
        }
    }

    private void drawDateAxis(Canvas canvas, Paint paint, int width) {
        // Without bars neither the date labels nor the border line are drawn.
        if (items.isEmpty()) {
            return;
        }

        int start = getStartIndex();
        int end = getEndIndex();
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(colors.getTrendBaseTextColor(context));

        Point item1 = items.get(start);
        // First and last visible dates: the left one at x 0, the right one right-aligned 2 pixels
        // in from the edge.
        Point item2 = items.get(end - 1);
        if (item1 != null && item2 != null) {
            String text1 = ChartUtils.formatDate(item1.date);
            String text2 = ChartUtils.formatDate(item2.date);
            paint.getTextBounds(text1, 0, text1.length(), ChartConstants.tempRect);
            // Coordinates are relative to plotRect.top, so the text is centred vertically in the
            // legend strip.
            float bottom = legendRect.top - plotRect.top;
            float y = bottom + (ChartConstants.tempRect.height() + legendRect.height()) / 2f;
            canvas.drawText(text1, 0, y, paint);
            paint.getTextBounds(text2, 0, text2.length(), ChartConstants.tempRect);
            canvas.drawText(text2, width - ChartConstants.tempRect.width() - 2, y, paint);
        }

        paint.setColor(colors.getTrendBorderColor(context));
        paint.setStrokeWidth(1);
        float y = legendRect.bottom - plotRect.top;
        canvas.drawLine(legendRect.left, y, legendRect.right, y, paint);
    }

    private void drawCandles(Canvas canvas, Paint paint, float width, double scale, int pixelWidth) {
        RectF rectF = new RectF();
        // Each slot is width pixels wide; the body spans sx + dashWidth to sx + width, and gap is
        // the body centre used for wicks and labels.
        float dashWidth = getWidth2();
        float gap = (width + dashWidth) / 2f;
        float sx = 0;

        paint.setStrokeWidth(2f);
        topValues.clear();
        int start = getStartIndex();
        int end = getEndIndex();

        // Gap bands are drawn before the candles, from this bar to the plot's right edge, between
        // the two prices stored by markExtremes.
        if (hasFlag40()) {
            for (int i = start; i < end; i++) {
                Point point = items.get(i);
                if (point.hasExtreme) {
                    float y1 = (float) ((max - point.extremeEnd) * scale);
                    float y2 = (float) ((max - point.extremeStart) * scale);
                    paint.setColor(colors.getKlineGapColor(context));
                    rectF.set(sx + dashWidth + width / 2, y2, pixelWidth, y1);
                    canvas.drawRect(rectF, paint);
                }
                sx += width;
            }
        }
        sx = 0;
        for (int i = start; i < end; i++) {
            Point point = items.get(i);
            // With y = (max − price) × scale, py is the top of the body and py2 its bottom.
            float py = (float) ((max - Math.max(point.open, point.close)) * scale);
            float py2 = (float) ((max - Math.min(point.open, point.close)) * scale);
            float high = (float) ((max - point.high) * scale);
            float low = (float) ((max - point.low) * scale);

            paint.setColor(ColorHelper.getColorForChange(context, point.close, point.open));
            // A body under 2 pixels tall is drawn as a horizontal line at its middle.
            if (py2 - py < 2) {
                float y = (py + py2) / 2;
                canvas.drawLine(sx + dashWidth, y, sx + width, y, paint);
            } else {
                // Falling bars (open above close) use the paint's current style; rising bars do
                // too when offset's lowest bit is set, otherwise they are outlined and the style
                // is then set to FILL.
                if (point.open > point.close) {
                    rectF.set(sx + dashWidth, py, sx + width, py2);
                    canvas.drawRect(rectF, paint);
                } else {
                    if ((offset & 1) != 0) {
                        rectF.set(sx + dashWidth, py, sx + width, py2);
                        canvas.drawRect(rectF, paint);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                        rectF.set(sx + dashWidth, py, sx + width, py2);
                        canvas.drawRect(rectF, paint);
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
            }
            // Wicks are drawn only where the high rises above or the low falls below the body.
            if (high < py) {
                float x = sx + gap;
                canvas.drawLine(x, high, x, py, paint);
            }
            if (low > py2) {
                float x = sx + gap;
                canvas.drawLine(x, py2, x, low, paint);
            }

            paint.setTextSize(ThemeResources.getTrendSmallTextSize(context));
            paint.setColor(colors.getTrendBaseTextColor(context));
            float x = sx + gap;
            drawExtremeLabel(canvas, i, point, x, high, py, low, py2, pixelWidth, paint);
            // topValues collects each visible candle's centre x in visible order; it is cleared at
            // the start of this method.
            topValues.add(x);
            sx += width;
        }
    }

    /**
     * Writes the price of the highest high and of the lowest low next to an arrow. The high label
     * goes right unless it would reach the plot's right edge; the low label goes left unless it
     * would start at or before x 0.
     */
    private void drawExtremeLabel(Canvas canvas, int i, Point point, float x, float high, float py, float low, float py2, int width, Paint paint) {
        paint.setColor(colors.getTrendCrossColor(context));
        if (i == maxIndex) {
            // With no upper wick the arrow sits against the body itself, so the margin is doubled.
            boolean isSolid = NumberUtils.isNearlyEqual(high, py, 0);
            float padding = ThemeResources.getCandleArrowMargin(context) * (isSolid ? 2 : 1);
            float arrowWidth = ThemeResources.getCandleArrowWidth(context);
            String text = TextFormatUtils.formatNumber(point.high, callback.getPrecise());
            float w = paint.measureText(text);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // Subtracting half of (bottom + top) centres the text vertically on the price's y.
            float y = high - (metrics.bottom + metrics.top) / 2f;
            // With margin 4, arrow 10, text width 40, x 300 and width 320: 300 + 40 + 10 + 8 = 358
            // reaches 320, so the arrow runs from 286 to 296 pointing at the candle and the text
            // starts at 242.
            if (x + w + arrowWidth + 2 * padding >= width) {
                drawArrow(canvas, x - padding - arrowWidth, high, true, paint);
                canvas.drawText(text, x - arrowWidth - w - 2 * padding, y, paint);
            } else {
                drawArrow(canvas, x + padding + arrowWidth, high, false, paint);
                canvas.drawText(text, x + arrowWidth + 2 * padding, y, paint);
            }
        }
        if (i == minIndex) {
            boolean isSolid = NumberUtils.isNearlyEqual(low, py2, 0);
            float padding = ThemeResources.getCandleArrowMargin(context) * (isSolid ? 2 : 1);
            float arrowWidth = ThemeResources.getCandleArrowWidth(context);
            String text = TextFormatUtils.formatNumber(point.low, callback.getPrecise());
            float w = paint.measureText(text);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            float y = low - (metrics.bottom + metrics.top) / 2f;
            // deltaX is the label's left edge if placed left of the candle: with x 30 it is 30 −
            // 10 − 40 − 8 = −28, so the arrow runs from 44 back to 34 and the text starts at 48.
            float deltaX = x - arrowWidth - w - 2 * padding;
            if (deltaX > 0) {
                drawArrow(canvas, x - padding - arrowWidth, low, true, paint);
                canvas.drawText(text, deltaX, y, paint);
            } else {
                drawArrow(canvas, x + padding + arrowWidth, low, false, paint);
                canvas.drawText(text, x + arrowWidth + 2 * padding, y, paint);
            }
        }
    }

    // With the label on the left the arrow points right, towards the candle; otherwise it points left.
    private void drawArrow(Canvas canvas, float x, float y, boolean labelOnLeft, Paint paint) {
        // The shaft is arrowWidth long and starts at x; two head strokes meet at its far end, each
        // arrowRadiusW back along it and arrowRadiusH off the line. Stroke width 3 stays set on
        // the paint afterwards.
        float arrowWidth = ThemeResources.getCandleArrowWidth(context);
        float arrowRadiusW = ThemeResources.getCandleArrowRadiusWidth(context);
        float arrowRadiusH = ThemeResources.getCandleArrowRadiusHeight(context);
        paint.setStrokeWidth(3);
        if (labelOnLeft) {
            float endX = x + arrowWidth;
            canvas.drawLine(x, y, endX, y, paint);
            canvas.drawLine(endX - arrowRadiusW, y - arrowRadiusH, endX, y, paint);
            canvas.drawLine(endX - arrowRadiusW, y + arrowRadiusH, endX, y, paint);
        } else {
            float endX = x - arrowWidth;
            canvas.drawLine(x, y, endX, y, paint);
            canvas.drawLine(endX + arrowRadiusW, y - arrowRadiusH, endX, y, paint);
            canvas.drawLine(endX + arrowRadiusW, y + arrowRadiusH, endX, y, paint);
        }
    }

    private void drawPrevBars(Canvas canvas, Paint paint, float width, int height) {
        // Comparison bars use their own scale so they fill the full height whatever max/min are; a
        // zero range gives scale 0 and puts every comparison bar at y 0.
        double v = prevMax - prevMin;
        double unitValue = v == 0 ? 0f : height / v;

        RectF rectF = new RectF();
        float dashWidth = getWidth2();
        float gap = (width + dashWidth) / 2f;
        float sx = 0;

        paint.setStrokeWidth(2f);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            Point point1 = items.get(i);
            // Slots without a comparison bar of the same key draw nothing but still advance sx,
            // keeping alignment with the candles.
            Point point2 = prevPoints.get(getXKey(point1));

            if (point2 != null) {
                float py = (float) ((prevMax - Math.max(point2.open, point2.close)) * unitValue);
                float py2 = (float) ((prevMax - Math.min(point2.open, point2.close)) * unitValue);
                float high = (float) ((prevMax - point2.high) * unitValue);
                float low = (float) ((prevMax - point2.low) * unitValue);

                // Every comparison bar uses one mask colour; falling bars use the paint's current
                // style and rising bars are outlined.
                paint.setColor(colors.getMaskCandleColor(context));
                if (py2 - py < 2) {
                    float y = (py + py2) / 2;
                    canvas.drawLine(sx + dashWidth, y, sx + width, y, paint);
                } else {
                    if (point2.open > point2.close) {
                        rectF.set(sx + dashWidth, py, sx + width, py2);
                        canvas.drawRect(rectF, paint);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                        rectF.set(sx + dashWidth, py, sx + width, py2);
                        canvas.drawRect(rectF, paint);
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
                if (high < py) {
                    float x = sx + gap;
                    canvas.drawLine(x, high, x, py, paint);
                }
                if (low > py2) {
                    float x = sx + gap;
                    canvas.drawLine(x, py2, x, low, paint);
                }
            }

            sx += width;
        }
    }

    // Some period types also key by time, so bars of the same day stay apart.
    private int getXKey(Point point) {
        // For example date value 7 and time 15 give key 7015; such keys stay distinct only while
        // time is below 1000.
        return ColorHelper.isSpecialType(index) ? point.date * 1000 + point.time : point.date;
    }

    /**
     * Draws each enabled average as segments joining consecutive visible bar centres.
     */
    private void drawIndicatorLines(Canvas canvas, Paint paint, float width, double scale) {
        PointF ma1Point = new PointF();
        PointF ma2Point = new PointF();
        PointF ma3Point = new PointF();
        PointF ma4Point = new PointF();
        PointF ma5Point = new PointF();
        PointF ma6Point = new PointF();
        PointF ma7Point = new PointF();
        PointF ma8Point = new PointF();

        // x starts at the centre of the first visible slot and moves one slot per bar.
        float x = (width + getWidth2()) / 2;

        paint.setStrokeWidth(3);
        int start = getStartIndex();
        int end = getEndIndex();
        for (int i = start; i < end; i++) {
            Point point = items.get(i);
            float valueY1 = (float) ((max - point.ma1) * scale);
            float valueY2 = (float) ((max - point.ma2) * scale);
            float valueY3 = (float) ((max - point.ma3) * scale);
            float valueY4 = (float) ((max - point.ma4) * scale);
            float valueY5 = (float) ((max - point.ma5) * scale);
            float valueY6 = (float) ((max - point.ma6) * scale);
            float valueY7 = (float) ((max - point.ma7) * scale);
            float valueY8 = (float) ((max - point.ma8) * scale);

            // The first visible bar only seeds the previous points. A segment needs index strictly
            // above the period, so the previous bar also had index at or above it and thus a
            // computed average.
            if (i > start) {
                if (params.enabled1 && point.index > params.period1) {
                    paint.setColor(colors.getMa1Color(context));
                    canvas.drawLine(ma1Point.x, ma1Point.y, x, valueY1, paint);
                }
                if (params.enabled2 && point.index > params.period2) {
                    paint.setColor(colors.getMa2Color(context));
                    canvas.drawLine(ma2Point.x, ma2Point.y, x, valueY2, paint);
                }
                if (params.enabled3 && point.index > params.period3) {
                    paint.setColor(colors.getMa3Color(context));
                    canvas.drawLine(ma3Point.x, ma3Point.y, x, valueY3, paint);
                }
                if (params.enabled4 && point.index > params.period4) {
                    paint.setColor(colors.getMa4Color(context));
                    canvas.drawLine(ma4Point.x, ma4Point.y, x, valueY4, paint);
                }
                if (params.enabled5 && point.index > params.period5) {
                    paint.setColor(colors.getMa5Color(context));
                    canvas.drawLine(ma5Point.x, ma5Point.y, x, valueY5, paint);
                }
                if (params.enabled6 && point.index > params.period6) {
                    paint.setColor(colors.getMa6Color(context));
                    canvas.drawLine(ma6Point.x, ma6Point.y, x, valueY6, paint);
                }
                if (params.enabled7 && point.index > params.period7) {
                    paint.setColor(colors.getMa7Color(context));
                    canvas.drawLine(ma7Point.x, ma7Point.y, x, valueY7, paint);
                }
                if (params.enabled8 && point.index > params.period8) {
                    paint.setColor(colors.getMa8Color(context));
                    canvas.drawLine(ma8Point.x, ma8Point.y, x, valueY8, paint);
                }
            }

            // Previous points are updated for every bar, even for averages not drawn, so the next
            // segment always starts from this bar.
            ma1Point.set(x, valueY1);
            ma2Point.set(x, valueY2);
            ma3Point.set(x, valueY3);
            ma4Point.set(x, valueY4);
            ma5Point.set(x, valueY5);
            ma6Point.set(x, valueY6);
            ma7Point.set(x, valueY7);
            ma8Point.set(x, valueY8);
            x += width;
        }
    }

    private void drawValueLabels(Canvas canvas, Paint paint, int width) {
        // findItemIndex picks the bar whose values the legend shows; the first renderer that
        // returns labels for it replaces the moving-average legend.
        int index = findItemIndex(items, width);
        ChartRenderer.Labels labels = null;
        for (ChartRenderer renderer : renderers) {
            labels = renderer.getLabel(index, callback.getPrecise());
            if (labels != null) {
                break;
            }
        }

        String[] texts;
        int[] colorArray;
        Bitmap[] iconArray = null;
        // Fallback legend: one period:value entry per enabled average, in order, with -- when the
        // index is negative or the bar has fewer closes than the period; with periods 5 and 10
        // enabled and a bar at index 7 it shows a value for 5 and -- for 10. Slots past the
        // enabled count stay null.
        if (labels == null) {
            Point item = index >= 0 ? items.get(index) : null;
            texts = new String[8];
            colorArray = new int[8];
            int count = 0;

            if (params.enabled1) {
                texts[count] = params.period1 + ":" + (item != null && item.index >= params.period1 ? TextFormatUtils.formatNumber(item.ma1, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa1Color(context);
                count++;
            }

            if (params.enabled2 && count < texts.length) {
                texts[count] = params.period2 + ":" + (item != null && item.index >= params.period2 ? TextFormatUtils.formatNumber(item.ma2, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa2Color(context);
                count++;
            }

            if (params.enabled3 && count < texts.length) {
                texts[count] = params.period3 + ":" + (item != null && item.index >= params.period3 ? TextFormatUtils.formatNumber(item.ma3, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa3Color(context);
                count++;
            }

            if (params.enabled4 && count < texts.length) {
                texts[count] = params.period4 + ":" + (item != null && item.index >= params.period4 ? TextFormatUtils.formatNumber(item.ma4, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa4Color(context);
                count++;
            }

            if (params.enabled5 && count < texts.length) {
                texts[count] = params.period5 + ":" + (item != null && item.index >= params.period5 ? TextFormatUtils.formatNumber(item.ma5, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa5Color(context);
                count++;
            }

            if (params.enabled6 && count < texts.length) {
                texts[count] = params.period6 + ":" + (item != null && item.index >= params.period6 ? TextFormatUtils.formatNumber(item.ma6, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa6Color(context);
                count++;
            }

            if (params.enabled7 && count < texts.length) {
                texts[count] = params.period7 + ":" + (item != null && item.index >= params.period7 ? TextFormatUtils.formatNumber(item.ma7, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa7Color(context);
                count++;
            }

            if (params.enabled8 && count < texts.length) {
                texts[count] = params.period8 + ":" + (item != null && item.index >= params.period8 ? TextFormatUtils.formatNumber(item.ma8, callback.getPrecise()) : "--");
                colorArray[count] = colors.getMa8Color(context);
            }
        } else {
            texts = labels.texts;
            colorArray = labels.colors;
            iconArray = labels.icons;
        }
        super.drawTextRow(canvas, paint, texts, colorArray, iconArray);
    }

    /**
     * One bar: prices and volumes copied from a Statistics record, its running averages and the
     * gap band set by markExtremes. index is the 1-based position from buildPoint, and prevOpen
     * carries the previous bar's turnover. hasExtreme marks a band from extremeStart (the lower
     * price) to extremeEnd (the upper price).
     */
    final class Point {

        int index;//序列
        int date;//日期
        /**
         * Added to date × 1000 in getXKey for the special period types.
         */
        short time;
        double prevClose;//前收
        double prevOpen;
        long tradeCount;
        double amount;
        double turnoverRate;
        double open;//开盘价
        double close;//收盘价
        double high;//最高价
        double low;//最低价
        float ratio;
        long volume;
        double ma1;//均线1
        double ma2;//均线2
        double ma3;//均线3
        double ma4;//均线4
        double ma5;//均线5
        double ma6;//均线6
        double ma7;//均线7
        double ma8;//均线8

        boolean hasExtreme;
        double extremeStart;
        double extremeEnd;
    }
}
