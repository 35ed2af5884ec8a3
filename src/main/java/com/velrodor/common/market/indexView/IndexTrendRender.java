/*
 * Draws an intraday index chart with a price area on top and a volume strip of fixed height below.
 * onLinesAppended turns each sample set into TrendPoints and computes a price range that is
 * symmetric around the last set's ratio, plus the percentages at its edges. Changes to the quote
 * info (category or low price) rerun that step. drawBackground draws the grid, the axis lines, the
 * optional average line, the price line with its gradient fill, and the volume bars. drawContent
 * then draws the range labels on top. The price line also stores each point's x position in
 * topValues.
 */
package com.velrodor.common.market.indexView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Build;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.DimenIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.List;

/**
 * 用于绘制指数分时走势及成交量
 */
public final class IndexTrendRender extends BaseDdChart<IndexTrendRender.TrendPoint> {

    /**
     * Top and bottom of the range as fractions of the reference value; they keep their old values
     * when the reference is zero.
     */
    private double upRatio;
    private double downRatio;
    /**
     * Largest volume among the items, used to scale the bars.
     */
    private long maxVolume;

    /**
     * Pixel height of the volume strip; the price area is the view height minus this.
     */
    private int volumeHeight;

    public IndexTrendRender(Context context, BaseChart.ChartCallback callback, int maxItemCount) {
        super(context, callback, maxItemCount);
        volumeHeight = context.getResources().getDimensionPixelSize(DimenIds.up_common_index_render_vol_height);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public boolean onDataInfoChanged(MarketData data) {
        // Previous values are read before config is replaced so a change in category or low price
        // can be detected.
        int category = this.config == null ? 0 : this.config.category;
        double lowPrice = this.config == null ? 0.0D : this.config.lowPrice;

        this.config = data;

        // The range depends on config.lowPrice and config.closePrice, so a change here recomputes
        // it from the current lines before the base class handles the update.
        if (data != null && (data.category != category || data.lowPrice != lowPrice)) {
            onLinesAppended(pointCount, lines);
        }

        return super.onDataInfoChanged(data);
    }

    @Override
    public void onLinesAppended(int pointRange, List<SampleSet> lines) {
        super.onLinesAppended(pointRange, lines);
        // Ends up as the ratio of the last sample set, even if that set has no samples.
        double avg = 0.0;
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        maxVolume = 0;
        items.clear();
        if (lines != null) {
            for (SampleSet sampleSet : lines) {
                avg = sampleSet.ratio;
                if (sampleSet.items != null) {
                    // Marks the first sample of each set, so the average line breaks there and bar
                    // colours restart from that set's ratio.
                    boolean f = true;
                    for (int i = 0; i < sampleSet.items.length; i++) {
                        SampleSet.Sample item = sampleSet.items[i];
                        TrendPoint point = createPoint(item, sampleSet.ratio, f);
                        f = false;

                        // The range always covers open (stored as price); close (stored as
                        // avgPrice) counts only when the grid is shown and it is non-zero.
                        max = Math.max(max, item.open);
                        min = Math.min(min, item.open);
                        if (isGridShown() && item.close != 0) {
                            max = Math.max(max, item.close);
                            min = Math.min(min, item.close);
                        }
                        maxVolume = Math.max(maxVolume, item.volume);
                        items.add(point);
                    }
                }
            }
        }
        // Both config values must be non-zero to widen the range.
        if (config != null && config.lowPrice != 0 && config.closePrice != 0) {
            max = Math.max(config.lowPrice, max);
            min = Math.min(config.closePrice, min);
        }

        // With no samples and no config bounds, the range collapses to the reference value.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            max = avg;
            min = avg;
        }
        // Makes the range symmetric: with avg 10, max 10.3 and min 9.8, diff is 0.3, so the range
        // is 9.7 to 10.3.
        double diff = Math.max(Math.abs(max - avg), Math.abs(avg - min));
        max = avg + diff;
        min = avg - diff;

        // A range that is flat at the quote's precision is widened to about ±0.05, e.g. avg 10
        // gives roughly 9.95 to 10.05.
        if (NumberUtils.isNearlyEqual(max, min, callback.getPrecise())) {
            max = avg + 0.05f;
            min = avg - 0.05f;
        }

        if (avg != 0.0) {
            // With avg 10 and max 10.3, upRatio is 0.03 and downRatio is -0.03.
            upRatio = (max - avg) / avg;
            downRatio = (min - avg) / avg;
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        // Later draws paint over earlier ones; the average line needs the grid shown, and the fill
        // needs auto scale.
        final float widthPerItem = getItemWidth(width);
        drawGridLines(canvas, paint, width, height);
        drawBackground2(canvas, paint, width, height);
        if (isGridShown()) {
            drawAvgLine(canvas, paint, widthPerItem, height);
        }
        if (isAutoScale()) {
            drawFill(canvas, paint, widthPerItem, height);
        }
        drawVolumeBars(canvas, paint, widthPerItem, height);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawLabels(canvas, paint, width, height);
    }

    @Override
    public String formatValue(float y, int viewHeight) {
        // Maps a pixel row linearly onto the range: with max 10.3, min 9.7 and height 300, y 150
        // gives 10.0.
        return TextFormatUtils.formatNumber(max - (max - min) * y / viewHeight, callback.getPrecise());
    }

    /**
     * The set's ratio is stored as prevClose, so a set's first bar is coloured against it.
     */
    private TrendPoint createPoint(SampleSet.Sample item, double prevClose, boolean first) {
        TrendPoint point = new TrendPoint();
        point.first = first;
        point.volume = item.volume;
        point.price = item.open;
        point.avgPrice = item.close;
        point.prevClose = prevClose;
        return point;
    }

    private void drawAvgLine(Canvas canvas, Paint paint, float widthPerItem, int height) {
        final int bottom = height - volumeHeight;
        // Each y is (max - value) times this scale, so max sits at the top of the price area.
        final double unitHeight = getUnitScale(bottom);
        PointF lastPoint = new PointF();
        paint.setColor(style.getAvgPriceLineColor(context));
        paint.setStrokeWidth(2);
        int size = items.size();
        boolean init = false;
        float x = 0;
        for (int i = 0; i < size; i++) {
            TrendPoint point = items.get(i);
            // Restarting at each set keeps segments from joining across sets; zero averages are
            // skipped, but x still advances, so the line bridges the gap.
            if (point.first) {
                init = false;
            }
            if (point.avgPrice != 0) {
                float y = (float) ((max - point.avgPrice) * unitHeight);
                if (init) {
                    canvas.drawLine(lastPoint.x, lastPoint.y, x, y, paint);
                }
                lastPoint.set(x, y);
                init = true;
            }
            x += widthPerItem;
        }
    }

    private void drawFill(Canvas canvas, Paint paint, float widthPerItem, int height) {
        final int bottom = height - volumeHeight;
        final double unitHeight = getUnitScale(bottom);
        Path path = new Path();
        PointF lastPoint = new PointF();
        paint.setColor(style.getNowPriceLineColor(context));
        paint.setStrokeWidth(2);
        topValues.clear();
        int size = items.size();
        // Smallest y, i.e. the highest point, where the gradient starts.
        float topY = Float.MAX_VALUE;
        float x = 0;
        for (int i = 0; i < size; i++) {
            TrendPoint point = items.get(i);
            float y = (float) ((max - point.price) * unitHeight);
            topY = Math.min(topY, y);
            if (i > 0) {
                canvas.drawLine(lastPoint.x, lastPoint.y, x, y, paint);
            }
            lastPoint.set(x, y);
            topValues.add(x);

            // The path starts at the bottom under the first point, follows the line, drops to the
            // bottom under the last point and closes into an area.
            if (i == 0) {
                path.moveTo(x, bottom);
            }
            path.lineTo(x, y);
            if (i == size - 1) {
                path.lineTo(x, bottom);
            }
            x += widthPerItem;
        }
        path.close();
        // The line segments above are drawn on every version; only the gradient fill needs KITKAT
        // or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            paint.setShader(new LinearGradient(0, topY, 0, bottom, style.getNowPriceShaderStartColor(context),
                    style.getNowPriceShaderEndColor(context), Shader.TileMode.MIRROR));
            canvas.drawPath(path, paint);
            paint.setShader(null);
        }
    }

    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        float centerY = (height - volumeHeight) / 2;
        paint.setColor(style.getTrendAxisLineColor(context));
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centerY, width, centerY, paint);
        float bottomLineY = centerY * 2;
        canvas.drawLine(0, bottomLineY, width, bottomLineY, paint);
    }

    private void drawLabels(Canvas canvas, Paint paint, int width, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        String upPercent = TextFormatUtils.formatPercent(upRatio, true);
        String downPercent = TextFormatUtils.formatPercent(downRatio, true);
        // Only the up label is measured; its width also places the down label, so both are
        // right-aligned by that width.
        paint.getTextBounds(upPercent, 0, upPercent.length(), ChartConstants.tempRect);
        int padding = ThemeResources.getTrendBaseTextMargin(context);
        paint.setColor(ColorHelper.getRiseColor(context));
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), padding,
                padding + ChartConstants.tempRect.height(), paint);
        canvas.drawText(upPercent, width - ChartConstants.tempRect.width() - padding,
                padding + ChartConstants.tempRect.height(), paint);
        float bottomY = height - volumeHeight;
        paint.setColor(ColorHelper.getFallColor(context));
        // A negative range bottom is shown as 0.
        canvas.drawText(TextFormatUtils.formatNumber(min < 0 ? 0 : min, callback.getPrecise()), padding,
                bottomY - padding, paint);
        canvas.drawText(downPercent, width - ChartConstants.tempRect.width() - padding, bottomY - padding, paint);
    }

    private void drawVolumeBars(Canvas canvas, Paint paint, float widthPerItem, int height) {
        paint.setStrokeWidth(2);
        float bottom = height;
        int maxHeight = volumeHeight;
        float x = 0;
        double lastClose = 0.0;
        for (int i = 0; i < items.size(); i++) {
            TrendPoint item = items.get(i);
            if (item.first) {
                // Each bar is coloured by its price against the previous point's price, or against
                // the set's ratio for a set's first point.
                lastClose = item.prevClose;
            }
            paint.setColor(ColorHelper.getColorForChange(context, item.price, lastClose));
            lastClose = item.price;
            // Height is proportional to volume: with a 40 px strip, volume 500 and maxVolume 2000,
            // the bar is 10 px.
            float h = (float) (maxHeight * item.volume) / maxVolume;
            canvas.drawLine(x, bottom - h, x, bottom, paint);
            x += widthPerItem;
        }
    }

    /**
     * price and avgPrice hold a sample's open and close; first and prevClose carry the per-set
     * reset data.
     */
    final class TrendPoint {
        boolean first;
        long volume;
        double price;
        double avgPrice;
        double prevClose;
    }
}
