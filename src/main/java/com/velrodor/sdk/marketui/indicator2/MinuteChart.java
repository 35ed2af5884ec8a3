/*
 * Draws an intraday price chart from sample sets, with a price axis kept symmetric around a base
 * price. onLinesAppended turns samples into Points through computeRange, merges in overlay limits,
 * auction bar limits and the comparison series' percent range, and tells the callback when max or
 * min changes. onLinesChanged builds the comparison series and can widen the shared percent range,
 * and setData re-runs onLinesAppended when auction amounts fall outside it. drawBackground and
 * drawContent then read the shared fields max, min, maxPercent, minPercent, items and extraPoints,
 * so a range update must come before drawing.
 */
package com.velrodor.sdk.marketui.indicator2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.Snapshot;
import com.velrodor.sdk.marketui.MarketStrings;
import com.velrodor.sdk.marketui.chart.ChartRenderer;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.chart.BaseChart.ChartCallback;
import com.velrodor.sdk.marketui.chart.BaseChart.DataItem;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

import static com.velrodor.sdk.marketui.chart.ChartConstants.tempRect;

/**
 * 分时图表
 */
public final class MinuteChart extends BaseDdChart<MinuteChart.Point> {

    /**
     * Renderers that receive the sample sets in computeRange, indicators in matchesCount and
     * offsets in removeTail, and that can widen the price range and replace the header texts. The
     * list starts empty and is cleared again in the constructor.
     */
    private final ArrayList<ChartRenderer> overlays = new ArrayList<>(); // 自定义面板

    /**
     * Base price returned by computeRange as the centre of the symmetric range. When it is zero,
     * the percent bounds are set to zero and prices are not derived from percentages.
     */
    private double basePrice; // 基准价格

    /**
     * Relative distance of max from basePrice; for example basePrice 10 and max 10.5 give 0.05.
     */
    private double maxPercent; // 最大值百分比;
    private double minPercent;

    /**
     * Comparison series built by onLinesChanged and drawn by drawExtraLine on its own scale,
     * extraMax to extraMin.
     */
    private List<Point> extraPoints = new ArrayList<>(); // 对比画线
    private double extraMax;
    private double extraMin;
    /**
     * Sentinels mean that, until onLinesChanged sets them, the comparison check in onLinesAppended
     * never replaces the main percent range.
     */
    private double extraMaxPercent = -Double.MAX_VALUE;
    private double extraMinPercent = Double.MAX_VALUE;

    /**
     * Extremes of auction bar amounts found in setData. The sentinels make the Math.max and
     * Math.min merges have no effect until setData finds matching bars.
     */
    private double limitMax = -Double.MAX_VALUE;
    private double limitMin = Double.MAX_VALUE;

    /**
     * Moves the middle "0.00%" label left by this many pixels.
     */
    private int rightOffset = 0;

    public MinuteChart(Context context, ChartCallback callback, int style) {
        super(context, callback, style);
        clearOverlays();
    }

    /**
     * Bit flags read from the inherited state field.
     */
    private boolean isTickLabelsHidden() {
        return (state & 0x200) != 0;
    }

    private boolean isPercentShown() {
        return (state & 0x100) != 0;
    }

    private void clearOverlays() {
        overlays.clear();
    }

    @Override
    public void onLinesAppended(int focusIndex, List<SampleSet> lines) {
        // The super call runs first, so the base class has the new lines before labels and the
        // range are rebuilt from them.
        super.onLinesAppended(focusIndex, lines);

        buildLabels(lines);

        // The old bounds are kept so the callback fires only when a bound actually changes.
        double previousMax = max;
        double previousMin = min;

        // keepLimit true feeds the overlays and merges their limits; extra false also applies
        // limitMax, limitMin and the config bounds.
        Object[] ret = computeRange(focusIndex, lines, true, false);
        @SuppressWarnings("unchecked")
        List<Point> aItems = (List<Point>) ret[0];
        double aMax = (double) ret[1];
        double aMin = (double) ret[2];
        basePrice = (double) ret[3];

        items.clear();
        items.addAll(aItems);

        max = aMax;
        min = aMin;
        // Guards against dividing by a zero base price.
        if (basePrice != 0) {
            maxPercent = (max - basePrice) / basePrice;
            minPercent = (min - basePrice) / basePrice;
        } else {
            maxPercent = 0;
            minPercent = 0;
        }

        // The auction limits are merged again after the percentages are taken, so one side can
        // reach past the symmetric range without the percent labels following it.
        max = Math.max(limitMax, max);
        min = Math.min(limitMin, min);

        // If the comparison range is wider on either side, both percent bounds are replaced and
        // the prices are rebuilt from them. For example, basePrice 10 with comparison percents of
        // plus and minus 0.03 gives max 10.3 and min 9.7.
        if (extraMaxPercent > maxPercent || extraMinPercent < minPercent) {
            maxPercent = extraMaxPercent;
            minPercent = extraMinPercent;
            if (basePrice != 0) {
                max = basePrice * (1 + maxPercent);
                min = basePrice * (1 + minPercent);
            }
        }

        // Compares with NumberUtils.isSame rather than ==, so small floating-point differences do
        // not trigger a callback.
        if (!NumberUtils.isSame(previousMax, max) || !NumberUtils.isSame(previousMin, min)) {
            callback.onMaxMinChanged(max, min, 0);
        }
    }

    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        // Step is half the height. Of the three iterations only i == 1 passes the test, so one
        // horizontal line is drawn at mid-height, running across the width plus the left padding.
        float step = (height * 1f) / 2;
        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);
        for (int i = 0; i < 3; i++) {
            float top = step * i;
            if (i > 0 && i < 2) {
                canvas.drawLine(0, top, width + getLeftPadding(), step * i, paint);
            }
        }
    }

    private void drawPriceLabels(Canvas canvas, Paint paint, int width, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));

        String strHigh = TextFormatUtils.formatNumber(max, callback.getPrecise());
        String strHighPercent = TextFormatUtils.formatPercent(maxPercent, true);
        String strLow = TextFormatUtils.formatNumber(min, callback.getPrecise());
        String strLowPercent = TextFormatUtils.formatPercent(minPercent, true);
        // The bounds of the high percent text give the height and width used for all four corner
        // labels.
        paint.getTextBounds(strHighPercent, 0, strHighPercent.length(), tempRect);

        int margin = ThemeResources.getTrendBaseTextMargin(context);

        paint.setColor(style.getRiseColor(context));
        canvas.drawText(strHigh, margin + getLeftPadding(), margin + tempRect.height(), paint);
        canvas.drawText(strHighPercent, width - tempRect.width() - margin, margin + tempRect.height(), paint);
        // Equals the full height, so the low labels sit margin pixels above the bottom edge.
        float aTop = (2f * height / 2);
        paint.setColor(style.getFallColor(context));
        canvas.drawText(strLow, margin + getLeftPadding(), aTop - margin, paint);
        canvas.drawText(strLowPercent, width - tempRect.width() - margin, aTop - margin, paint);
        if (isPercentShown() && config != null) {
            paint.setColor(style.getEqualColor(context));
            // The middle row holds the previous close and 0.00%, halfway between the top and bottom
            // labels.
            float top = (aTop + tempRect.height()) / 2.0F;
            canvas.drawText(TextFormatUtils.formatNumber(config.preClosePrice, callback.getPrecise()), margin + getLeftPadding(), top, paint);
            String value = "0.00%";
            // tempRect is measured again so the "0.00%" label is right-aligned by its own width.
            paint.getTextBounds(value, 0, value.length(), tempRect);
            canvas.drawText(value, width - rightOffset - margin - tempRect.width(), (aTop + tempRect.height()) / 2F, paint);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        // value is the factor that turns (max - price) into a y offset from the top, so higher
        // prices sit higher on screen.
        float itemWidthWithoutGap = getItemWidth(width);
        double value = getUnitScale(height); // 高度占比

        // Layers are drawn in order: grid lines first, then each enabled series over them, then
        // the overlays, and the comparison line last.
        drawGridLines(canvas, paint, width, height);
        drawBackground2(canvas, paint, width, height);

        if (isGridShown()) {
            drawPriceLine(canvas, paint, itemWidthWithoutGap, value);
        }
        if (isAutoScale()) {
            drawAreaFill(canvas, paint, itemWidthWithoutGap, value, height);
        }
        if (isOverlayShown()) {
            drawAuctionPoints(canvas, paint, value, height);
        }
        if (isAltMode()) {
            drawValueLine(canvas, paint, value, width, height);
        }
        for (ChartRenderer renderer : overlays) {
            renderer.draw(canvas, paint, itemWidthWithoutGap, value, width, height);
        }

        drawExtraLine(canvas, paint, itemWidthWithoutGap, height);

        // Sets full alpha back on the shared paint before later drawing reuses it.
        paint.setAlpha(0xff);
    }

    @Override
    public DataItem getDataItem(int index) {
        // Maps a Point onto DataItem fields. volume and amount go to time and turnover when
        // isIncrease is set, and to timestamp and amount otherwise.
        Point point = getItemAt(items, index);
        if (point == null) {
            return null;
        }
        DataItem ret = new DataItem(false);
        ret.open = config != null ? config.weekCount : 0;
        ret.high = callback.getPrecise();
        ret.date = point.position;
        ret.volume = point.time;
        ret.flagged = point.isIncrease;
        ret.close = point.preClose;
        if (ret.flagged) {
            ret.time = point.volume;
            ret.turnover = point.amount;
        } else {
            ret.timestamp = point.volume;
            ret.amount = point.amount;
        }
        ret.ratio = point.price;
        ret.changeRate = point.avgPrice;
        // averagePrice gets the change from the base and change gets that change relative to the
        // base. For example, price 10.5 and preClose 10 give 0.5 and 0.05, and a zero base gives a
        // change of 0.
        ret.averagePrice = ret.ratio - point.preClose;
        ret.change = ret.close != 0 ? (ret.averagePrice / ret.close) : 0;
        ret.syncNames();
        return ret;
    }

    @Override
    public void removeTail(int offset) {
        // The offset is passed to the overlays only while the chart is locked; otherwise the call
        // does nothing.
        if (isLocked()) {
            for (ChartRenderer renderer : overlays) {
                renderer.setOffset(offset);
            }
        }
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    @Override
    public String formatValue(float value, int height) {
        // Inverts the linear y mapping. With max 11, min 9, height 200 and value 50, the result is
        // 11 - 2 * 50 / 200 = 10.5.
        double delta = max - min;
        return TextFormatUtils.formatNumber(max - delta * value / height, callback.getPrecise());
    }

    @Override
    public String formatItem(Point point) {
        // Point.time is minutes of the day, formatted as a clock time; a null point shows "00:00".
        return point != null ? ChartUtils.formatMinuteOfDay(point.time) : "00:00";
    }

    @Override
    public String formatTip(Point point) {
        return point != null ? TextFormatUtils.formatNumber(point.price, callback.getPrecise()) : "0.00";
    }

    @Override
    public void setData(Kline kline) {
        // The super call stores the kline first, so the auction drawing and later range updates
        // can use the same bars.
        super.setData(kline);

        if (kline != null && kline.bars != null) {
            double max = -Double.MAX_VALUE;
            double min = Double.MAX_VALUE;

            for (int i = 0; i < kline.bars.size(); i++) {
                Kline.Bar bar = kline.bars.get(i);
                // Only bars whose startIndex lies from 555 to 565 inclusive count. If none match,
                // the limits stay at the sentinels and have no effect.
                if (bar.startIndex >= 565 - 10 && bar.startIndex <= 565) {
                    max = Math.max(max, bar.amount);
                    min = Math.min(min, bar.amount);
                }
            }

            this.limitMax = max;
            this.limitMin = min;

            // When the auction amounts fall outside the current range, the range is rebuilt from
            // the existing lines so the auction points fit the price scale.
            if (limitMax > this.max || limitMin < this.min) {
                this.max = Math.max(limitMax, this.max);
                this.min = Math.min(limitMin, this.min);

                onLinesAppended(pointCount, lines);
            }
        }
    }

    @Override
    public void onLinesChanged(List<SampleSet> lines) {
        Object[] ret;
        double ratio = 0;
        double max;
        double min;

        // Null clears the comparison series and resets its percent sentinels. The main range is
        // then rebuilt without it, so it can shrink back.
        if (lines == null) {
            extraPoints.clear();
            extraMaxPercent = -Double.MAX_VALUE;
            extraMinPercent = Double.MAX_VALUE;
            onLinesAppended(pointCount, this.lines);
            return;
        } else {
            // keepLimit false and extra true leave out the overlays, the auction limits and the
            // config bounds, so the range comes only from the comparison samples around their own
            // base.
            ret = computeRange(pointCount, lines, false, true);
            @SuppressWarnings("unchecked")
            List<Point> aItems = (List<Point>) ret[0];
            max = (double) ret[1];
            min = (double) ret[2];
            ratio = (double) ret[3];

            extraPoints.clear();
            extraPoints.addAll(aItems);
        }

        extraMax = max;
        extraMin = min;

        // Both series are put on a shared percent scale. With main bounds of plus and minus 0.02,
        // a comparison base of 20 and a range of 19 to 21, the comparison percents are plus and
        // minus 0.05. The union is plus and minus 0.05, extraMax and extraMin become 21 and 19,
        // and with basePrice 10 the main range widens to 9.5 to 10.5.
        if (ratio != 0) {
            extraMaxPercent = (max - ratio) / ratio;
            extraMinPercent = (min - ratio) / ratio;

            max = Math.max(this.maxPercent, extraMaxPercent);
            min = Math.min(this.minPercent, extraMinPercent);

            extraMax = ratio * (1 + max);
            extraMin = ratio * (1 + min);

            if (max > this.maxPercent || min < this.minPercent) {
                this.maxPercent = max;
                this.minPercent = min;

                // The new prices and the callback are skipped when the base price is zero.
                if (basePrice != 0) {
                    this.max = basePrice * (1 + this.maxPercent);
                    this.min = basePrice * (1 + this.minPercent);

                    callback.onMaxMinChanged(this.max, this.min, 0);
                }
            }
        }
    }

    private Object[] computeRange(int focusIndex, List<SampleSet> lines, boolean keepLimit, boolean extra) {
        // Returns {items, max, min, ratio}, which the callers cast back by position.
        List<Point> items = new ArrayList<>();
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        int total = 0;
        // Starts as the config previous close, but each set overwrites it, so the last set's ratio
        // becomes the base.
        double ratio = config != null ? config.preClosePrice : 0;
        if (lines != null) {
            for (SampleSet set : lines) {
                ratio = set.ratio;
                if (set.items == null) {
                    continue;
                }
                // total ends as the count of the last set with items, and the fixed-scale check
                // below compares against it.
                total = set.count;
                // Marks the first sample of each set as a new segment, so the line drawers break
                // between sets instead of joining them.
                boolean first = true;
                for (SampleSet.Sample sample : set.items) {
                    Point point = new Point();
                    point.isNewSegment = first;
                    point.position = sample.index;
                    point.time = sample.weight;
                    point.isIncrease = sample.valid;
                    point.volume = sample.volume;
                    point.amount = sample.average;
                    point.price = sample.open;
                    point.avgPrice = sample.close;
                    point.preClose = ratio;
                    items.add(point);
                    max = Math.max(max, sample.open);
                    min = Math.min(min, sample.open);
                    // When the average line is shown, nonzero averages also widen the range so
                    // that line stays inside the chart.
                    if (isGridShown()) {
                        if (sample.close != 0) {
                            max = Math.max(max, sample.close);
                            min = Math.min(min, sample.close);
                        }
                    }
                    first = false;
                }
            }
        }
        // Overlays must get the data before their limits are read. Each limit's x can raise max
        // and its y can lower min.
        if (keepLimit) {
            for (ChartRenderer renderer : overlays) {
                renderer.setData(focusIndex, lines);
            }
            removeTail(30);
            for (ChartRenderer renderer : overlays) {
                ChartRenderer.Coordinate limit = renderer.getLimit();
                if (limit != null) {
                    max = Math.max(max, limit.x);
                    min = Math.min(min, limit.y);
                }
            }
        }

        if (!extra) {
            max = Math.max(limitMax, max);
            min = Math.min(limitMin, min);
            // config.lowPrice can raise max and config.closePrice can lower min; both must be
            // nonzero to be used.
            if (config != null && config.lowPrice != 0 && config.closePrice != 0) {
                // With a fixed scale, the config bounds only apply once the sample count equals
                // config.tradeDate.
                if (!scaleFixed || config.tradeDate == total) {
                    max = Math.max(config.lowPrice, max);
                    min = Math.min(config.closePrice, min);
                }
            }
        }

        // With no samples the bounds collapse to the base price, and the precision check below
        // then spreads them.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            max = min = ratio;
        }
        // Makes the range symmetric around the base. With ratio 10, max 10.3 and min 9.8, delta is
        // 0.3, giving 10.3 and 9.7.
        double delta = Math.max(Math.abs(max - ratio), Math.abs(ratio - min));
        max = ratio + delta;
        min = ratio - delta;
        // If the bounds match at the display precision, as with a flat series, they become base
        // plus and minus 0.05, so the scale never has zero height.
        if (NumberUtils.isSameAtPrecision(max, min, this.callback.getPrecise())) {
            max = ratio + 0.05f;
            min = ratio - 0.05f;
        }
        return new Object[]{items, max, min, ratio};
    }

    private void drawHeaderText(Canvas canvas, Paint paint, int left) {
        // Finds the item for the given x. A negative result means no item, and "--" is shown.
        int pos = findItemIndex(items, left);
        String[] texts = null;
        int[] colors = null;
        ChartRenderer.Labels labels = null;
        // 自定义区域Overlays优先

        for (ChartRenderer renderer : overlays) {
            // The first overlay that returns labels supplies the whole header, and the built-in
            // texts are skipped.
            labels = renderer.getLabel(pos, callback.getPrecise());
            if (labels != null) {
                break;
            }
        }
        if (labels == null) {
            Point o = null;
            if (pos >= 0) {
                o = items.get(pos);
            }
            // With the average line shown, the header has a now-price text and an average-price
            // text in their line colours; otherwise it has the now price only.
            if (isGridShown()) {
                texts = new String[2];
                String nowPriceText;
                String avgPriceText;
                if (o == null) {
                    nowPriceText = "--";
                    avgPriceText = nowPriceText;
                } else {
                    nowPriceText = TextFormatUtils.formatNumber(o.price, callback.getPrecise());
                    avgPriceText = TextFormatUtils.formatNumber(o.avgPrice, callback.getPrecise());
                }
                texts[0] = context.getString(MarketStrings.up_marketui_sdk_now_price_title, nowPriceText);
                texts[1] = context.getString(MarketStrings.up_marketui_sdk_avg_price_title, avgPriceText);
                colors = new int[]{
                        style.getNowPriceLineColor(context), // 最新价
                        style.getAvgPriceLineColor(context), // 均价
                };
            } else {
                texts = new String[1];
                String nowPriceText;
                if (o != null) {
                    nowPriceText = TextFormatUtils.formatNumber(o.price, callback.getPrecise());
                } else {
                    nowPriceText = "--";
                }
                texts[0] = context.getString(MarketStrings.up_marketui_sdk_now_price_title, nowPriceText);
                colors = new int[]{
                        style.getNowPriceLineColor(context),
                };
            }
        } else {
            texts = labels.texts;
            colors = labels.colors;
        }

        super.drawTexts(canvas, paint, texts, colors);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        // Draws the header texts, the corner price labels and the time labels below the plot, in
        // that order.
        drawHeaderText(canvas, paint, width);
        drawPriceLabels(canvas, paint, width, height);
        drawMarks(canvas, paint, width);
    }

    @Override
    public boolean matchesCount(int pointCount, List<Snapshot> indicators) {
        // Overlays get the indicators only when the base class accepts the count.
        if (!super.matchesCount(pointCount, indicators)) {
            return false;
        }
        for (ChartRenderer renderer : overlays) {
            renderer.setIndicators(indicators);
        }
        return true;
    }

    @Override
    public int drawVolumeTag(Canvas canvas, Paint paint) {
        if (isOverlayShown()) {
            String str = context.getString(MarketStrings.up_marketui_sdk_index_show_auction);
            paint.setTextSize(ThemeResources.getTrendIndexNameTextSize(context));
            Paint.FontMetricsInt mt = paint.getFontMetricsInt();
            paint.getTextBounds(str, 0, str.length(), tempRect);
            // Places the baseline so the font box is centred in a band as tall as contentRect,
            // lying above the canvas origin.
            int v2 = (contentRect.height() - (mt.bottom - mt.top)) / 2;
            paint.setColor(style.getTrendIndexNameColor(context));
            canvas.drawText(str, 0, -v2 - mt.bottom, paint);
            // Returns the left padding in place of the base class result while the auction label
            // is drawn.
            return getLeftPadding();
        }
        return super.drawVolumeTag(canvas, paint);
    }

    private void drawMarks(Canvas canvas, Paint paint, int right) {
        if (labels.isEmpty()) {
            return;
        }
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));

        String str = labels.get(0);
        paint.getTextBounds(str, 0, str.length(), tempRect);
        float left = getLeftPadding();
        // top1 turns legendRect.top into plot coordinates, and top2 centres the text height inside
        // the legend.
        float top1 = legendRect.top - plotRect.top;
        float top2 = (legendRect.height() + tempRect.height()) / 2F;
        // With more than one point, each label gets an equal slot of right / pointCount and is
        // centred in it. The first label's measured width is used for all of them.
        if (pointCount > 1) {
            float itemWidthWithGap = (right * 1f) / pointCount;
            float remain = (itemWidthWithGap - tempRect.width()) / 2;
            for (String label : labels) {
                canvas.drawText(label, left + remain, top1 + top2, paint);
                left += itemWidthWithGap;
            }
        } else {
            // Otherwise the first label is left-aligned and the last is right-aligned 2 px from
            // the edge. Each middle label is centred on a boundary that moves right by its
            // segment's length times the item width.
            float itemWidthWithoutGap = getItemWidth(right);
            for (int i = 0; i < labels.size(); i++) {
                str = labels.get(i);
                paint.getTextBounds(str, 0, str.length(), tempRect);
                if (i == 0) {
                    canvas.drawText(str, getLeftPadding(), top1 + top2, paint);
                } else if (i == labels.size() - 1) {
                    canvas.drawText(str, right - tempRect.width() - 2, top1 + top2, paint);
                } else if (!isTickLabelsHidden() && i - 1 < segments.length) {
                    left += (segments[i - 1][1] - segments[i - 1][0]) * itemWidthWithoutGap;
                    float lb = left - tempRect.width() / 2F;
                    float rb = lb + tempRect.width();
                    if (i == labels.size() - 2) {
                        String last = labels.get(labels.size() - 1);
                        Rect r2 = new Rect();
                        paint.getTextBounds(last, 0, last.length(), r2);
                        // The label next to the last one is pushed left when it would run within 4
                        // px of the last label's start.
                        if (rb > right - r2.width() - 4) {
                            lb = Math.min(left - tempRect.width(), right - tempRect.width() * 2 - 4);
                        }
                    } else {
                        if (rb > right - tempRect.width() - 4) {
                            lb = Math.min(left - tempRect.width(), right - tempRect.width() * 2 - 4);
                        }
                    }
                    canvas.drawText(str, lb, top1 + top2, paint);
                }
            }
            if (isOverlayShown()) {
                canvas.drawText(context.getString(MarketStrings.up_marketui_sdk_auction_time_rang), 0, top1 + top2, paint);
            }
        }
        // 画分割线
        paint.setColor(style.getTrendBorderColor(context));
        paint.setStrokeWidth(1);
        // The legend's bottom border is drawn in plot coordinates, so plotRect.top is subtracted.
        canvas.drawLine(legendRect.left, legendRect.bottom - plotRect.top, legendRect.right, legendRect.bottom - plotRect.top, paint);
    }

    /**
     * 画均价线
     */
    private void drawPriceLine(Canvas canvas, Paint paint, float itemWidthWithoutGap, double value) {
        // Walks the items left to right, one item width at a time. The path breaks at each segment
        // start, and points with a zero average leave gaps.
        float left = getLeftPadding();
        Path path = new Path();
        boolean b2 = false;
        paint.setColor(style.getAvgPriceLineColor(context));
        paint.setStrokeWidth(3);
        for (int i = 0, len = items.size(); i < len; i++) {
            Point point = items.get(i);
            if (point.isNewSegment) {
                b2 = false;
            }
            float top = 0;
            if (point.avgPrice != 0) {
                top = (float) ((max - point.avgPrice) * value);
                if (b2) {
                    path.lineTo(left, top);
                } else {
                    path.moveTo(left, top);
                }
                b2 = true;
            }
            left += itemWidthWithoutGap;
        }
        // Stroke is set only for this path and fill is set back, because the paint is shared with
        // later drawing.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 画主价格线及其渐变填充区域
     */
    private void drawAreaFill(Canvas canvas, Paint paint, float itemWidthWithoutGap, double value, int height) {
        // path1 is the price outline, breaking at segment starts. path is a closed polygon from
        // the bottom at the first x, along the prices and down to the bottom at the last x, and it
        // is filled with a gradient.
        Path path = new Path();
        Path path1 = new Path();
        PointF zero = new PointF();
        float left = getLeftPadding();
        float bottom = Float.MAX_VALUE;
        paint.setColor(style.getNowPriceLineColor(context));
        paint.setStrokeWidth(2);
        topValues.clear();
        bottomValues.clear();
        for (int i = 0, size = items.size(); i < size; i++) {
            Point point = items.get(i);
            float tempBottom = (float) ((max - point.price) * value);
            // bottom tracks the smallest y, which is the highest price, and becomes where the fill
            // gradient starts.
            bottom = Math.min(bottom, tempBottom);
            if (i == 0) {
                path1.moveTo(left, tempBottom);
            }
            if (!point.isNewSegment) {
                path1.lineTo(left, tempBottom);
            } else {
                path1.moveTo(left, tempBottom);
            }
            zero.set(left, tempBottom);
            // The x and y of each point are stored in the inherited topValues and bottomValues
            // lists.
            topValues.add(left);
            bottomValues.add(tempBottom);
            if (i == 0) {
                path.moveTo(left, height);
            }
            path.lineTo(left, tempBottom);
            // At the last point the outline is stroked and a dot of radius 6 with a radial
            // gradient marks the latest price.
            if (i == size - 1) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path1, paint);
                paint.setStyle(Paint.Style.FILL);

                Shader shader = new RadialGradient(zero.x, zero.y, 6, paint.getColor(), style.getNowPriceShaderStartColor(context), Shader.TileMode.CLAMP);
                paint.setShader(shader);
                canvas.drawCircle(zero.x, zero.y, 6, paint);

                path.lineTo(left, height);
            }
            left += itemWidthWithoutGap;
        }
        path.close();
        // The gradient fill is drawn only on KitKat and later; the shader is cleared afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Shader shader = new LinearGradient(0, bottom, 0, height, style.getNowPriceShaderStartColor(context), style.getNowPriceShaderEndColor(context), Shader.TileMode.MIRROR);
            paint.setShader(shader);
            canvas.drawPath(path, paint);
            paint.setShader(null);
        }
    }

    /**
     * 画对比区域线
     */
    private void drawExtraLine(Canvas canvas, Paint paint, float itemWidthWithoutGap, int height) {
        double base = extraMax - extraMin;
        // Uses its own scale across extraMax to extraMin. A zero span gives a factor of 0, which
        // puts every point on the top edge.
        double value = base != 0 ? height / base : 0;
        PointF zero = new PointF();
        float left = getLeftPadding();
        boolean b2 = false;
        paint.setColor(style.getMaskLineColor(context));
        paint.setStrokeWidth(3);
        for (int i = 0, len = extraPoints.size(); i < len; i++) {
            Point point = extraPoints.get(i);
            if (point.isNewSegment) {
                b2 = false;
            }
            float top = 0;
            // Zero prices are skipped and leave a gap. Each remaining point is joined to the
            // previous one by a separate line.
            if (point.price != 0) {
                top = (float) ((extraMax - point.price) * value);
                if (b2) {
                    canvas.drawLine(zero.x, zero.y, left, top, paint);
                }
                zero.set(left, top);
                b2 = true;
            }
            left += itemWidthWithoutGap;
        }
    }

    /**
     * 画集合竞价数据
     */
    private void drawAuctionPoints(Canvas canvas, Paint paint, double value, int height) {
        // Draws nothing without the kline stored by setData.
        if (dataInfo == null || dataInfo.bars == null) {
            return;
        }
        PointF zero = new PointF();
        int right = getLeftPadding();
        // Auction points fill the left padding area, with one tenth of it for each startIndex
        // step. For example, padding 100, startIndex 560 and length 130 give x = 10 * 5 + 10 / 60
        // * 30 = 55.
        float offset = 1F * right / 10;

        int center = height / 2;

        float left;
        float top;
        Kline.Bar bar;

        paint.setColor(style.getNowPriceLineColor(context));
        paint.setStrokeWidth(2);

        // The polyline starts at the left edge at mid-height and is joined to each auction dot in
        // turn.
        zero.set(0, center);
        for (int i = 0; i < dataInfo.bars.size(); i++) {
            bar = dataInfo.bars.get(i);
            if (bar.startIndex >= (565 - 10) && bar.startIndex <= 565) {
                // y uses the main max and scale, so the dots line up with the price axis that
                // setData widened to hold them.
                top = (float) ((this.max - bar.amount) * value);
                left = (offset * (bar.startIndex - (565 - 10)) + offset / 60 * (bar.length % 100));
                canvas.drawCircle(left, top, ThemeResources.getStockAuctionPointRadius(context), paint);
                canvas.drawLine(zero.x, zero.y, left, top, paint);
                zero.set(left, top);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public boolean isMainChart() {
        return true;
    }

    public boolean isRealtime() {
        return true;
    }

    /**
     * 分时图的元素
     */
    final class Point {

        /**
         * Index of the source sample.
         */
        int position; // 序号
        /**
         * Minutes of the day, taken from the sample weight and shown by formatItem.
         */
        short time; // 时间(分钟数)

        double price; // 当前价格
        double avgPrice; // 平均价格
        /**
         * Base ratio of the sample's set, used for the change in getDataItem.
         */
        double preClose;

        /**
         * True for the first sample of each set; the line drawers start a new stroke here.
         */
        boolean isNewSegment;
        /**
         * Taken from the sample's valid flag; it decides which DataItem fields hold volume and
         * amount.
         */
        boolean isIncrease;

        long volume;   // 成交量
        double amount;  // 成交额

    }
}
