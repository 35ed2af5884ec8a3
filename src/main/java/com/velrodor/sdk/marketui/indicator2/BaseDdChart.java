/*
 * Lays out and decorates the big-order radar charts that share this base, sizing items by
 * trading-session minutes and drawing the shared grid, a left overlay strip and time labels.
 * onLinesAppended trims trailing placeholder samples, stores the day count in pointCount and loads
 * the session table once through buildSegments. segments stays cached until onDataInfoChanged sees
 * a new weekCount. getItemWidth, drawGridLines and buildLabels all read segments, segmentWidth and
 * pointCount. setData must run before the overlay is drawn, because drawAuctionMarks divides by
 * the peakValue it computes.
 */
package com.velrodor.sdk.marketui.indicator2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.chart.ChartRenderer;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大单雷达分时图的基类
 */
public abstract class BaseDdChart<T> extends BaseChart<T> implements ChartRenderer.DataProvider {
    /**
     * Session rows as {start, end[, flag]} minute values, formatted with formatMinuteOfDay; a flag
     * of 1 drops that row's own start from the joined label. Null until buildSegments loads it,
     * and a non-null value blocks any reload.
     */
    protected short[][] segments;
    /**
     * Total session minutes from ChartUtils.totalMinutes plus baseMinutes; it is the per-day span
     * used by getItemWidth.
     */
    protected int segmentWidth;
    /**
     * The start count last given to onLinesAppended; any value above 1 switches the grid and
     * labels to one column per set.
     */
    protected int pointCount;
    protected boolean scaleFixed;
    /**
     * Set by setData to 1.2 times the largest volume+timestamp among the overlay bars; it is the
     * divisor that turns bar values into pixel lengths in drawAuctionMarks.
     */
    protected long peakValue;
    /**
     * Axis labels, cleared by buildSegments and refilled by buildLabels.
     */
    protected final List<String> labels = new ArrayList<>();

    public BaseDdChart(Context context, BaseChart.ChartCallback callback, int group) {
        super(context, callback, group);
    }

    // Removes the trailing run of placeholder samples from the last set when several days are shown.
    private void trimTail(int start, List<SampleSet> lines) {
        if (lines != null && !lines.isEmpty()) {
            // A start of 1 or less leaves the last set whole.
            if (start <= 1) {
                return;
            }
            SampleSet last = lines.get(lines.size() - 1);
            SampleSet.Sample[] samples = last.items;
            if (samples != null && samples.length > 0) {
                // Walks back from the end; firstPlaceholder ends at the earliest index of the
                // trailing placeholder run. For example, items [A, B, P, P] give 2 and the array
                // becomes [A, B]. A non-placeholder last item leaves it unchanged, and an
                // all-placeholder set becomes empty.
                int i = samples.length - 1;
                int firstPlaceholder = -1;
                while (i >= 0 && last.items[i].isPlaceholder) {
                    firstPlaceholder = i--;
                }
                if (firstPlaceholder >= 0) {
                    SampleSet.Sample[] trimmed = new SampleSet.Sample[firstPlaceholder];
                    System.arraycopy(last.items, 0, trimmed, 0, firstPlaceholder);
                    last.items = trimmed;
                }
            }
        }
    }

    /**
     * Fills the strip of width left with the mask colour, then forces full opacity on the shared
     * paint before the marks use it. Marks are skipped when a left icon occupies the strip.
     */
    private void drawBackground2(Canvas canvas, Paint tempPaint, int left, int height) {
        tempPaint.setColor(style.getAuctionMaskColor(context));
        canvas.drawRect(0, 0, left, height, tempPaint);
        tempPaint.setAlpha(0xff);
        if (!hasLeftIcon()) {
            drawAuctionMarks(canvas, tempPaint, height);
        }
    }

    @Override
    public boolean onDataInfoChanged(MarketData data) {
        // A change in weekCount drops the cached sessions so that buildSegments, which returns early
        // while segments is non-null, loads them again.
        if (config != null && config.weekCount != data.weekCount) {
            segments = null;
        }
        // Rebuilds only after onLinesAppended has stored a positive pointCount. The call is a
        // no-op unless the cache was dropped above.
        if (pointCount > 0) {
            buildSegments(data.marketId, data.symbol2, data.weekCount, pointCount, 0);
        }
        return super.onDataInfoChanged(data);
    }

    @Override
    public void drawForeground(Canvas canvas, Paint tempPaint, int width, int height) {
        // The overlay is painted before super so the base foreground lands on top of it.
        if (isOverlayShown()) {
            drawBackground2(canvas, tempPaint, getLeftPadding(), height);
        }
        super.drawForeground(canvas, tempPaint, width, height);
    }

    @Override
    public void onLinesAppended(int start, List<SampleSet> lines) {
        // Trimming runs before the lines are stored, so every later reader sees the shortened last
        // set.
        trimTail(start, lines);
        this.pointCount = start;
        this.lines = lines;
        if (config != null) {
            // Needs config. The call does nothing while segments is already loaded.
            buildSegments(config.mode, config.label, config.weekCount, start, 0);
        }
    }

    protected void drawGridLines(Canvas canvas, Paint tempPaint, int width, int height) {
        if (segments == null) {
            return;
        }

        tempPaint.setColor(style.getTrendAxisLineColor(context));
        tempPaint.setStrokeWidth(1f);
        float x = getLeftPadding();
        // Multi-day mode: one column per day, with a separator at each inner boundary. For
        // example, width 300 and pointCount 3 give delta 100 and lines at left+100 and left+200.
        if (pointCount > 1) {
            // 画列表分割线
            float delta = (float) width / pointCount;
            for (int i = 0; i < pointCount; i++) {
                if (i > 0) {
                    canvas.drawLine(x, 0, x, height, tempPaint);
                }
                x += delta;
            }
        } else {
            // 画由时间段分割的分隔线
            float delta = getItemWidth(width);
            // There are count boundaries for segments.length sessions; the first and last are
            // chart edges and get no line. x advances by each session's minute length times the
            // item width, so two sessions give a single line after the first.
            int count = segments.length + 1;
            for (int i = 0; i < count; i++) {
                if (i > 0 && i < count - 1) {
                    canvas.drawLine(x, 0, x, height, tempPaint);
                }
                if (i < segments.length) {
                    x += (segments[i][1] - segments[i][0]) * delta;
                }
            }
        }
    }

    @Override
    public int getLeftPadding() {
        // The strip is wider when the callback reports a full page. Without the overlay the
        // padding is 0, so item positions start at the left edge.
        if (isOverlayShown()) {
            if (callback.isFullPage()) {
                return ThemeResources.getStockAuctionLandWidth(context);
            }
            return ThemeResources.getStockAuctionWidth(context);
        } else {
            return 0;
        }
    }

    /**
     * Returns the item count of the last set, or 0 for missing lines or items. Subclasses pass it
     * as itemCount when they recompute bars.
     */
    public int getLastItemCount() {
        if (lines == null || lines.isEmpty()) {
            return 0;
        }
        SampleSet set = lines.get(lines.size() - 1);
        return set.items == null ? 0 : set.items.length;
    }

    protected boolean isOverlayShown() {
        // state is read as bit flags: 0x20 shows the overlay, 2 shows the grid, 1 turns on auto
        // scale.
        return (state & 0x20) == 32;
    }

    protected boolean isGridShown() {
        return (state & 2) == 2;
    }

    protected boolean isAutoScale() {
        return (state & 1) == 1;
    }

    @Override
    public int findItemIndex(List<T> items, int x) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        // A negative touch index maps to the last item, and larger indexes are clamped. With 10
        // items, 15 gives 9 and -1 gives 9.
        int index = getTouchIndex(x);
        return index < 0 ? items.size() - 1 : Math.min(index, items.size() - 1);
    }

    @Override
    public void setData(Kline dataInfo) {
        this.dataInfo = dataInfo;
        if (dataInfo != null && dataInfo.bars != null) {
            peakValue = 0;
            for (int i = 0; i < dataInfo.bars.size(); i++) {
                Kline.Bar bar = dataInfo.bars.get(i);
                // Only bars whose startIndex lies in [555, 565] feed the overlay, the same range
                // drawAuctionMarks draws.
                if (bar.startIndex >= 555 && bar.startIndex <= 565) {
                    peakValue = Math.max(peakValue, bar.volume + bar.timestamp);
                }
            }
        }
        // The long is multiplied as a double and truncated back, so a peak of 1000 becomes 1200.
        // For non-negative values the volume line and the timestamp line then span at most 1/1.2
        // of the height together and cannot meet.
        peakValue *= 1.2;
    }

    public void setScaleFixed(boolean scaleFixed) {
        this.scaleFixed = scaleFixed;
    }

    @Override
    public double getScale() {
        return max;
    }

    /**
     * Multi-day labels are rebuilt on every call, one per set via formatMonthDay(set.count).
     * Session labels are built only while the list is empty, which buildSegments guarantees after
     * a reload.
     */
    protected void buildLabels(List<SampleSet> lines) {
        if (pointCount > 1) {
            labels.clear();
            if (lines != null) {
                for (SampleSet set : lines) {
                    labels.add(ChartUtils.formatMonthDay(set.count));
                }
            }
        } else if (segments != null && labels.isEmpty()) {
            // The builder carries each session's end into the next label. Segments {s0,e0},{s1,e1}
            // give [s0, "e0/s1", e1], and a third element of 1 on the second row gives [s0, "e0",
            // e1].
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < segments.length; i++) {
                if (i == 0) {
                    labels.add(ChartUtils.formatMinuteOfDay(segments[i][0]));
                } else {
                    if (segments[i].length <= 2 || segments[i][2] != 1) {
                        builder.append("/").append(ChartUtils.formatMinuteOfDay(segments[i][0]));
                    }
                    labels.add(builder.toString());
                    builder.setLength(0);
                }
                if (i == segments.length - 1) {
                    labels.add(ChartUtils.formatMinuteOfDay(segments[i][1]));
                } else {
                    builder.append(ChartUtils.formatMinuteOfDay(segments[i][1]));
                }
            }
        }
    }

    protected void buildSegments(int mode, String symbol, int rights, int weeks, int baseMinutes) {
        if (segments != null) {
            return;
        }
        // trimBegin is set for one day or less when the scale is not fixed. The same flag is
        // passed to both the loader and totalMinutes so they agree.
        boolean trimBegin = weeks <= 1 && !scaleFixed;
        segments = ChartUtils.loadTradingSessions(this.context, mode, symbol, rights, trimBegin);
        segmentWidth = ChartUtils.totalMinutes(segments, trimBegin) + baseMinutes;
        // Clearing the labels lets buildLabels rebuild them for the new sessions.
        labels.clear();
    }

    private void drawAuctionMarks(Canvas canvas, Paint tempPaint, int height) {
        if (dataInfo == null || dataInfo.bars == null) {
            return;
        }
        // The strip is split into ten units, and each unit is subdivided by 60 using length % 100.
        // With padding 200 (unit 20), startIndex 557 and length 1230, x = 2*20 + 20/60*30 = 50.
        float unit = getLeftPadding() / 10f;
        tempPaint.setStrokeWidth(2);
        for (int i = 0; i < dataInfo.bars.size(); i++) {
            Kline.Bar bar = dataInfo.bars.get(i);
            if (bar.startIndex >= 555 && bar.startIndex <= 565) {
                tempPaint.setColor(getTypeColor(bar.flag));
                float x = (bar.startIndex - 555) * unit + unit / 60f * (bar.length % 100);
                // Holding the height in a long makes the products below use long arithmetic before
                // the division by peakValue.
                long longHeight = height;
                float lowerY = (float) (bar.volume * longHeight) / peakValue;
                float bottom = height;
                canvas.drawLine(x, bottom - lowerY, x, bottom, tempPaint);
                canvas.drawLine(x, 0, x, (float) (longHeight * bar.timestamp) / peakValue, tempPaint);
            }
        }
    }

    @Override
    public float getItemWidth(int width) {
        // Divides the drawable width by every minute slot across all days, with one slot of gap
        // per day boundary. Width 400, no padding, pointCount 1 and segmentWidth 240 give 400/240
        // ≈ 1.67 px.
        return (float) (width - getLeftPadding()) / (pointCount * (segmentWidth + 1) - 1);
    }

    private int getTypeColor(short type) {
        // A flag of 1 gets the rise colour; every other flag gets the fall colour.
        if (type == 1) {
            return style.getRiseColor(context);
        } else if (type == 2) {
            return style.getFallColor(context);
        } else {
            return style.getFallColor(context);
        }
    }

    @Override
    public int getEndIndex() {
        return 0;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public float getWidth2() {
        return 0f;
    }

    /**
     * Protected hook that returns a zero offset here.
     */
    protected int getBaseOffset() {
        return 0;
    }
}
