/*
 * Computes a DDZ value for each price band from the buy and sell breakdowns of its middle and
 * lower parts, keys it by the band's count, and draws it as columns rising or falling from a zero
 * baseline. setBars fills entries, and then onReset sets min and max from the entries that have a
 * matching sample. onLinesAppended rebuilds items from the sample sets. Drawing walks items and
 * finds each value through the sample's weight, so a sample appears only when its weight equals
 * some band's count. drawBackground draws the grid and columns, and drawContent draws the title
 * text and the max and min labels.
 */
package com.velrodor.sdk.marketui.indicator2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.SparseArray;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 大单资金比图
 *
 */
public final class DdzChart extends BaseDdChart<SampleSet.Sample> {

    /**
     * Maps a band's count to its DDZ value, and is looked up by Sample.weight. Only setBars clears
     * and refills it.
     */
    private SparseArray<Value> entries = new SparseArray<>();

    public DdzChart(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
    }

    @Override
    public int getItemCount() {
        return 107;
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
    public String formatValue(float value, int height) {
        // Converts a pixel offset from the top into a value: 0 gives max and height gives min.
        // With max 2, min -1, height 300 and value 100, the result is 2 - 100*3/300 = 1.
        double range = max - min;
        return TextFormatUtils.formatNumber(max - value * range / height, callback.getPrecise());
    }

    @Override
    public void setBars(List<PriceBands> bars, int precise) {
        super.setBars(bars, precise);
        // A null list keeps the previous entries and range.
        if (bars == null) return;
        entries.clear();
        List<Double> zjls = new ArrayList<>();
        List<Double> dlls = new ArrayList<>();
        for (PriceBands bar : bars) {
            // Bands that lack either part are skipped and add nothing to the running totals.
            if (bar.middle == null || bar.lower == null) continue;
            // aZjl and aDll are the middle part's total buy and sell, and eZjl and eDll are the
            // lower part's totals.
            double aZjl = bar.middle.superBuy + bar.middle.bigBuy + bar.middle.midBuy + bar.middle.smallBuy;
            double aDll = bar.middle.superSell + bar.middle.bigSell + bar.middle.midSell + bar.middle.smallSell;
            double eZjl = bar.lower.superBuy + bar.lower.bigBuy + bar.lower.midBuy + bar.lower.smallBuy;
            double eDll = bar.lower.superSell + bar.lower.bigSell + bar.lower.midSell + bar.lower.smallSell;
            // Each kept band appends its middle and lower turnover, so the two lists grow by one
            // in step with each other.
            zjls.add(aZjl + aDll);
            dlls.add(eZjl + eDll);
            double sum1 = IndicatorMath.sum(zjls, zjls.size());
            double sum2 = IndicatorMath.sum(dlls, dlls.size());
            // The ratio of the two running sums, forced to 0 when the lower sum is zero so nothing
            // is divided by zero.
            double value = sum2 != 0 ? sum1 / sum2 : 0;
            double aDdzb = (bar.middle.superBuy + bar.middle.bigBuy);
            // When the lower buy total is zero, aDdzb stays as the raw super plus big buy sum
            // instead of a ratio; eDdzb is treated the same way below.
            if (eZjl != 0) {
                aDdzb /= eZjl;
            }
            double eDdzb = (bar.middle.superSell + bar.middle.bigSell);
            if (eDll != 0) {
                eDdzb /= eDll;
            }
            // For example, aDdzb 0.6, eDdzb 0.4 and value 2 give (0.6 - 0.4) / 2 = 0.1. A zero
            // value yields 0.
            double ddz = value != 0 ? ((aDdzb - eDdzb) / value) : 0;
            // A later band with the same count overwrites the earlier entry.
            entries.put(bar.count, new Value(ddz));
        }
        removeTail(30);
        // Recomputes the range, because the entries have just changed.
        onReset();
    }

    @Override
    public void onLinesAppended(int pos, List<SampleSet> list) {
        super.onLinesAppended(pos, list);
        // Items are rebuilt from scratch on every call. Null sets and sets with no samples are
        // skipped.
        items.clear();
        if (list != null) {
            for (SampleSet item : list) {
                if (item == null || item.items == null || item.items.length <= 0) continue;
                items.addAll(Arrays.asList(item.items));
            }
        }
        removeTail(30);
    }

    @Override
    public void onReset() {
        // The range starts at zero, so min stays at or below 0 and max at or above 0. For values
        // 0.3 and 0.1 the range is 0 to 0.3.
        min = 0.0;
        max = 0.0;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample item = items.get(i);
            if (item == null) continue;
            Value entry = entries.get(item.weight);
            if (entry == null) continue;
            max = Math.max(max, entry.value);
            min = Math.min(min, entry.value);
        }
    }

    /**
     * 画DDZ值
     *
     * @param canvas Canvas
     * @param paint  Paint
     * @param width  自身的宽度
     */
    private void drawMarks(Canvas canvas, Paint paint, int width) {
        // The title shows "--" when no sample is found at that width or the sample has no entry.
        SampleSet.Sample item = getItemAt(items, width);
        Value entry = item == null ? null : entries.get(item.weight);
        super.drawTexts(canvas, paint,
                new String[]{"DDZ:" + (entry == null ? "--" : TextFormatUtils.formatNumber(entry.value, callback.getPrecise()))},
                new int[]{style.getDd1Color(context)});
    }

    private void drawLabels(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        // Measures the height of a digit into the shared tempRect, so the max label's baseline
        // puts its top one margin below the top edge.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int left = getLeftPadding() + ThemeResources.getTrendBaseTextMargin(context);
        int offset = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), left, ChartConstants.tempRect.height() + offset, paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), left, height - offset, paint);
    }

    /**
     * 画DDZ线
     *
     * @param canvas    Canvas
     * @param paint     Paint
     * @param itemWidth 每个元素的宽度
     * @param ud        棒线伸缩比例系数
     */
    private void drawLine(Canvas canvas, Paint paint, float itemWidth, double ud) {
        PointF start = new PointF();
        Path path = new Path();
        // The baseline's y position. Because onReset keeps min at or below 0, this equals max*ud.
        float zero = (float) ((max - Math.max(min, 0.0)) * ud);
        paint.setStrokeWidth(2f);
        boolean isStart = true;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample item = items.get(i);
            if (item == null) continue;
            Value entry = entries.get(item.weight);
            if (entry == null) continue;
            // The column's height in pixels, taken as positive upward from the baseline.
            float top = (float) (entry.value * ud);
            float left = getLeftPadding() + i * itemWidth;
            // The first drawable sample only records its position. Each later one draws a vertical
            // line from the baseline to its value at its own x.
            if (isStart) {
                isStart = false;
            } else {
                path.reset();
                path.moveTo(start.x - 1, zero);
                path.lineTo(start.x - 1, start.y);
                path.lineTo(left, zero - top);
                path.lineTo(left, zero);
                path.close();
                // Positive values use the rise colour, and zero or negative values use the fall
                // colour.
                paint.setColor(entry.value > 0 ? style.getRiseColor(context) : style.getFallColor(context));
                canvas.drawLine(left, zero, left, zero - top, paint);
                // When this point's y equals the previous point's y, the column is drawn again in
                // the fall colour, ending one pixel nearer the baseline.
                if (start.y - (zero - top) == 0) {
                    paint.setColor(style.getFallColor(context));
                    canvas.drawLine(left, zero, left, zero - top + 1, paint);
                }
            }
            // Remembers this point, so the next sample compares its height against it.
            start.set(left, zero - top);
        }
    }

    /**
     * Boxes one computed DDZ value for the SparseArray.
     */
    final class Value {
        double value;

        Value(double value) {
            this.value = value;
        }
    }
}
