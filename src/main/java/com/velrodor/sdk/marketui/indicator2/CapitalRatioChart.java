/*
 * Draws the fund-flow ratio indicator: four lines that track the net buying of super, big, mid and
 * small orders as a percentage of circulating shares. onDataInfoChanged stores the share base and
 * recomputes when it changes. setBars turns each price band's buy and sell figures into running
 * percentages, stored by the band's count, and then calls onReset to find the value range.
 * onLinesAppended rebuilds the sample list whose weight picks which stored ratios get drawn.
 * drawBackground then draws the grid and the lines, and drawContent draws the value titles and the
 * top and bottom range labels.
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
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资金流向(占比)
 *
 */
public class CapitalRatioChart extends BaseDdChart<SampleSet.Sample> {

    /**
     * Ratios for one price band, one per order-size class, each the running total of net flow as a
     * percent of baseValue.
     */
    final class RatioItem {

        double superRatio;
        double bigRatio;
        double midRatio;
        double smallRatio;

        RatioItem(double superRatio, double bigRatio, double midRatio, double smallRatio) {
            this.superRatio = superRatio;
            this.bigRatio = bigRatio;
            this.midRatio = midRatio;
            this.smallRatio = smallRatio;
        }
    }

    /**
     * Circulating shares from the last MarketData; while it is 0, setBars computes nothing, which
     * also keeps the divisions by baseValue from running with a zero divisor.
     */
    private double baseValue = 0;
    /**
     * Filled in setBars keyed by PriceBands.count and read back by Sample.weight in onReset,
     * drawMarks and drawLines, so a sample with no matching key is skipped everywhere.
     */
    private SparseArray<RatioItem> valuesById = new SparseArray<>();

    public CapitalRatioChart(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
    }

    @Override
    public boolean onDataInfoChanged(MarketData info) {
        super.onDataInfoChanged(info);
        // Recomputes only when the base actually changes; returning true reports that the chart
        // data changed, and an equal base returns false with nothing redone.
        if (!NumberUtils.isEqual(info.circulatingShares, baseValue)) {
            // 基准值变化后按已有数据重新计算
            baseValue = info.circulatingShares;
            setBars(bars, getLastItemCount());
            return true;
        }
        return false;
    }

    @Override
    public void onLinesAppended(int pos, List<SampleSet> bars) {
        super.onLinesAppended(pos, bars);
        // The list is rebuilt from scratch on each call by flattening every set's samples in
        // order; null sets and null or empty sample arrays add nothing.
        items.clear();
        if (bars != null) {
            for (SampleSet bar : bars) {
                if (bar == null) {
                    continue;
                }
                if (bar.items != null && bar.items.length > 0) {
                    items.addAll(Arrays.asList(bar.items));
                }
            }
        }
        removeTail(5 * 6);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int startIndex, int canvasHeight) {
        float itemWidth = getItemWidth(startIndex);
        // The grid is drawn first so the ratio lines paint over it; drawLines turns each ratio
        // into a pixel offset as (max - ratio) * scale.
        double scale = getUnitScale(canvasHeight);

        drawGridLines(canvas, paint, startIndex, canvasHeight);
        drawLines(canvas, paint, itemWidth, scale);
    }

    @Override
    public void onReset() {
        // Sentinels that the first real ratio replaces, so the range is set only by samples that
        // have stored ratios.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;

        for (int i = 0; i < items.size(); ++i) {
            SampleSet.Sample item = items.get(i);
            if (item == null) {
                continue;
            }
            RatioItem rItem = valuesById.get(item.weight);
            if (rItem == null) {
                continue;
            }
            max = NumberUtils.max(max, new double[]{rItem.superRatio, rItem.bigRatio, rItem.midRatio, rItem.smallRatio});
            min = NumberUtils.min(min, rItem.superRatio, rItem.bigRatio, rItem.midRatio, rItem.smallRatio);
        }

        // If no sample had ratios, both sentinels are still in place, and they collapse to 0 so
        // the labels and formatValue show 0 instead of extreme doubles.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            min = max = 0;
        }
    }

    @Override
    public String formatValue(float y, int canvasHeight) {
        // Maps a pixel row linearly onto the range, top to max and bottom to min: with max 3, min
        // -1, height 200 and y 50, the value is 3 - 4 * 50 / 200 = 2.
        return TextFormatUtils.formatNumber(max - (max - min) * y / canvasHeight, callback.getPrecise());
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int startIndex, int canvasHeight) {
        drawMarks(canvas, paint, startIndex);
        drawBottomLabels(canvas, paint, canvasHeight);
    }

    @Override
    public int getItemCount() {
        return 115;
    }

    private void drawMarks(Canvas canvas, Paint paint, int index) {
        SampleSet.Sample item = getItemAt(items, index);
        // Each title shows "--" when no sample exists at the index or the sample's weight has no
        // stored ratios.
        RatioItem rItem = item == null ? null : valuesById.get(item.weight);

        String[] marks = new String[]{
                context.getString(R.string.up_marketui_sdk_zjby_super_title, rItem == null ? "--" : TextFormatUtils.formatNumber(rItem.superRatio, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_zjby_big_title, rItem == null ? "--" : TextFormatUtils.formatNumber(rItem.bigRatio, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_zjby_mid_title, rItem == null ? "--" : TextFormatUtils.formatNumber(rItem.midRatio, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_zjby_small_title, rItem == null ? "--" : TextFormatUtils.formatNumber(rItem.smallRatio, callback.getPrecise()))
        };
        int[] colors = {
                style.getDd1Color(context),
                style.getDd2Color(context),
                style.getDd3Color(context),
                style.getDd4Color(context)
        };
        drawTexts(canvas, paint, marks, colors);
    }

    private void drawBottomLabels(Canvas canvas, Paint paint, int canvasHeight) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        // The height of "0" serves as the digit height, so the max label's baseline sits that far
        // below the top margin, while the min label's baseline sits one margin above the bottom.
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);

        int margin = ThemeResources.getTrendBaseTextMargin(context);
        float x = getLeftPadding() + margin;

        String strValue = TextFormatUtils.formatNumber(max, callback.getPrecise());
        canvas.drawText(strValue, x, margin + ChartConstants.tempRect.height(), paint);

        strValue = TextFormatUtils.formatNumber(min, callback.getPrecise());
        canvas.drawText(strValue, x, canvasHeight - margin, paint);
    }

    @Override
    public void setBars(List<PriceBands> bars, int range) {
        super.setBars(bars, range);
        // An early return keeps the previous ratios and range when there are no bars or no share
        // base yet.
        if (bars == null || baseValue == 0) {
            return;
        }
        valuesById.clear();
        List<Double> buyDiff1X = new ArrayList<>();
        List<Double> buyDiff2X = new ArrayList<>();
        List<Double> buyDiff3X = new ArrayList<>();
        List<Double> buyDiff4X = new ArrayList<>();
        // Each band adds its net buy per class as a percent of the base, and the stored value sums
        // each list over its full current size. For example, with a base of 1,000,000, superBuy
        // 30,000 and superSell 10,000 give 2.0; a next band netting 5,000 adds 0.5, so it stores
        // 2.5. Bands without middle data add nothing, and each pass sums the whole list again.
        for (int i = 0; i < bars.size(); ++i) {
            PriceBands item = bars.get(i);
            if (item.middle == null) {
                continue;
            }
            buyDiff1X.add((item.middle.superBuy - item.middle.superSell) * 100 / baseValue);
            buyDiff2X.add((item.middle.bigBuy - item.middle.bigSell) * 100 / baseValue);
            buyDiff3X.add((item.middle.midBuy - item.middle.midSell) * 100 / baseValue);
            buyDiff4X.add((item.middle.smallBuy - item.middle.smallSell) * 100 / baseValue);
            double value1 = IndicatorMath.sum(buyDiff1X, buyDiff1X.size());
            double value2 = IndicatorMath.sum(buyDiff2X, buyDiff2X.size());
            double value3 = IndicatorMath.sum(buyDiff3X, buyDiff3X.size());
            double value4 = IndicatorMath.sum(buyDiff4X, buyDiff4X.size());
            valuesById.put(item.count, new RatioItem(value1, value2, value3, value4));

        }
        // The range is recomputed here so the line scale and the labels match the ratios just
        // built.
        onReset();
    }

    private void drawLines(Canvas canvas, Paint paint, final float itemWidth, final double scale) {

        PointF prevValue1 = new PointF();
        PointF prevValue2 = new PointF();
        PointF prevValue3 = new PointF();
        PointF prevValue4 = new PointF();

        paint.setStrokeWidth(3.0f);
        boolean first = true;
        // The first drawable sample only sets the starting points, and each later one draws one
        // segment per class from the previous point. Because x comes from the list index i,
        // skipped samples leave no point, and the next segment spans their slots.
        for (int i = 0; i < items.size(); ++i) {
            SampleSet.Sample item = items.get(i);
            if (item == null) {
                continue;
            }

            RatioItem rItem = valuesById.get(item.weight);
            if (rItem == null) {
                continue;
            }

            // A ratio equal to max lands at y 0 at the top, and smaller ratios sit further down in
            // proportion to scale.
            float value1 = (float) ((max - rItem.superRatio) * scale);
            float value2 = (float) ((max - rItem.bigRatio) * scale);
            float value3 = (float) ((max - rItem.midRatio) * scale);
            float value4 = (float) ((max - rItem.smallRatio) * scale);

            float x = getLeftPadding() + i * itemWidth;
            if (first) {
                first = false;
            } else {
                paint.setColor(style.getDd1Color(context));
                canvas.drawLine(prevValue1.x, prevValue1.y, x, value1, paint);
                paint.setColor(style.getDd2Color(context));
                canvas.drawLine(prevValue2.x, prevValue2.y, x, value2, paint);
                paint.setColor(style.getDd3Color(context));
                canvas.drawLine(prevValue3.x, prevValue3.y, x, value3, paint);
                paint.setColor(style.getDd4Color(context));
                canvas.drawLine(prevValue4.x, prevValue4.y, x, value4, paint);
            }
            prevValue1.set(x, value1);
            prevValue2.set(x, value2);
            prevValue3.set(x, value3);
            prevValue4.set(x, value4);
        }
    }

}
