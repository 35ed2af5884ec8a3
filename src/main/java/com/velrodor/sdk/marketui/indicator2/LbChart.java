/*
 * Draws a volume-ratio line. onDataInfoChanged computes a base ratio once from the market data's
 * volume, elapsed minutes and float shares. onLinesAppended then turns each sample at or after the
 * base offset into its cumulative volume, divided by the slot count times that ratio. All of this
 * runs only after the ratio becomes nonzero. Values are stored by sample weight and joined to
 * items when drawing. The same base and offset are used as the chart's min and max labels.
 */
package com.velrodor.sdk.marketui.indicator2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.List;

/**
 * 量比图
 *
 */
public final class LbChart extends BaseDdChart<SampleSet.Sample> {

    /**
     * Resource colour shared by the line and the title text.
     */
    private int lbColor;
    /**
     * A value of 0.0 means the base ratio is not computed yet, and in that state no line values
     * are produced.
     */
    private double ratio = 0.0;
    private SparseArray<Double> ratios = new SparseArray<>();

    public LbChart(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
        lbColor = this.context.getResources().getColor(R.color.up_marketui_sdk_lb_color);
        // onDataInfoChanged passes this value as pos when it recomputes.
        pointCount = 1;
    }

    @Override
    public int getItemCount() {
        return 114;
    }

    @Override
    public boolean onDataInfoChanged(MarketData data) {
        super.onDataInfoChanged(data);
        // Runs only while ratio is still zero. After that, calls only update the base class and
        // return false.
        if (ratio == 0.0) {
            // Minutes from the segments' start to the trade time, shifted back by offset - 1 when
            // offset is positive. For example, 10 minutes with offset 3 gives 8, and the ratio
            // becomes volume / (9 * floatShares).
            int dateTime = ChartUtils.elapsedMinutes(segments, data.tradeTime);
            int offset = getBaseOffset();
            if (offset > 0) {
                dateTime = dateTime - (offset - 1);
            }
            // A negative time or zero float shares leaves ratio at 0, which avoids dividing by
            // zero.
            if ((dateTime >= 0) && (data.floatShares != 0)) {
                ratio = data.volume / ((dateTime + 1) * data.floatShares);
            }
            // 重新计算下所有的数据
            onLinesAppended(pointCount, lines);
            // Returns true only on the call where ratio first becomes nonzero.
            if (ratio != 0.0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float itemWidth = getItemWidth(width);
        double unitScale = getUnitScale(height);
        drawGridLines(canvas, paint, width, height);
        drawLine(canvas, paint, itemWidth, unitScale);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawMarks(canvas, paint, width);
        drawLabels(canvas, paint, height);
    }

    @Override
    public void onLinesAppended(int pos, List<SampleSet> list) {
        super.onLinesAppended(pos, list);
        items.clear();
        ratios.clear();
        // Sentinel bounds, so the first value sets both min and max.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        int offset = getBaseOffset();
        // While ratio is zero, items and ratios both stay empty.
        if (list != null && !NumberUtils.isAllZero(ratio)) {
            for (SampleSet item : list) {
                if (item.items == null) continue;
                long sumVolume = 0;
                double sum = 0.0;
                for (int i = 0; i < item.items.length; i++) {
                    SampleSet.Sample sample = item.items[i];
                    items.add(sample);
                    // Samples before the offset only add up volume and get no ratio, but they stay
                    // in items so later samples keep their x slots.
                    if (i < offset) {
                        sumVolume += sample.volume;
                    } else {
                        // If the sample at the offset has zero volume, it is given the summed
                        // earlier volume, and this changes the sample itself. For example, volumes
                        // 5, 7, 0 with offset 2 make the third sample's volume 12.
                        if (i == offset && sample.volume == 0) {
                            sample.volume = sumVolume;
                        }
                        sum += sample.volume;
                        // The last sample in each set is pinned to the set's ratio; the
                        // others are cumulative volume over slots times ratio.
                        double value = i == item.items.length - 1 ? item.ratio : sum / ((i - offset + 1) * ratio);
                        // For example, with offset 0, ratio 2 and volumes 4 then 6 on samples that
                        // are not last, the values are 4/(1*2) = 2 and 10/(2*2) = 2.5.
                        max = Math.max(max, value);
                        min = Math.min(min, value);
                        ratios.put(sample.weight, value);
                    }
                }
            }
        }
        // When no value was computed, the range collapses to zero.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            min = 0.0f;
            max = 0.0f;
        }
    }

    @Override
    public String formatValue(float value, int height) {
        // Same pixel-to-value mapping as the other charts: offset 0 gives max and height gives
        // min.
        double range = max - min;
        return TextFormatUtils.formatNumber(max - value * range / height, callback.getPrecise());
    }

    /**
     * 画LB值
     *
     * @param canvas Canvas
     * @param paint  Paint
     * @param width  自身的宽度
     */
    private void drawMarks(Canvas canvas, Paint paint, int width) {
        // Formats the selected sample's ratio into the title string resource, or "--" when there
        // is none.
        SampleSet.Sample item = getItemAt(items, width);
        Double entry = item == null ? null : ratios.get(item.weight);
        super.drawTexts(canvas, paint, new String[]{context.getString(R.string.up_marketui_sdk_lb_title, entry == null ? "--" : TextFormatUtils.formatNumber(entry, callback.getPrecise()))}, new int[]{lbColor});
    }

    /**
     * 画LB线
     *
     * @param canvas    Canvas
     * @param paint     Paint
     * @param itemWidth 每个元素的宽度
     * @param ud        棒线伸缩比例系数
     */
    private void drawLine(Canvas canvas, Paint paint, float itemWidth, double ud) {
        PointF start = new PointF();
        paint.setStrokeWidth(3f);
        boolean isStart = true;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample item = items.get(i);
            if (item == null) continue;
            Double entry = ratios.get(item.weight);
            if (entry == null) continue;
            // Measured down from max, so larger ratios sit higher on the chart.
            float top = (float) ((max - entry) * ud);
            float left = i * itemWidth + getLeftPadding();
            // Samples with no ratio are skipped, and each later point is joined to the previous
            // drawn one by a straight segment.
            if (isStart) {
                isStart = false;
            } else {
                paint.setColor(lbColor);
                canvas.drawLine(start.x, start.y, left, top, paint);
            }
            start.set(left, top);
        }
    }

    private void drawLabels(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        // Max is drawn near the top and min near the bottom, both inset by the theme margin.
        int offset = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), getLeftPadding() + offset, ChartConstants.tempRect.height() + offset, paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), getLeftPadding() + offset, height - offset, paint);
    }
}
