/*
 * Computes a DDY value for each money-flow bar and draws it as coloured vertical bars with a line
 * for a second series. DDY combines the middle flow's total buying with the lower flow's sell/buy
 * imbalance, scaled by basePrice. The call order matches the sibling chart. onDataInfoChanged
 * captures basePrice, and setBars fills values keyed by bar count. onLinesAppended gathers samples
 * that match values by weight. onReset sets min and max, drawBackground paints the grid and bars,
 * and drawContent paints the legend and range labels.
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
import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 大单雷达的分时资金流向图
 */
public final class DdyChart extends BaseDdChart<SampleSet.Sample> {
    /**
     * Divisor in the DDY formula; setBars returns before touching the values while it is 0.
     */
    private double basePrice;
    /**
     * Values keyed by PriceBands.count; drawing and onReset look them up by Sample.weight and skip
     * misses.
     */
    private SparseArray<DdyValue> valuesById = new SparseArray<>();

    public DdyChart(Context context, ChartCallback callback) {
        super(context, callback, 0);
        basePrice = 0;
    }

    /**
     * The top label is offset by the height of "0" so its glyphs stay inside the view; the bottom
     * label rests a margin above the edge.
     */
    private void drawLabels(Canvas canvas, Paint tempPaint, int height) {
        tempPaint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        tempPaint.setColor(style.getTrendBaseTextColor(context));
        tempPaint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int left = getLeftPadding() + ThemeResources.getTrendBaseTextMargin(context);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), left, ChartConstants.tempRect.height() + margin, tempPaint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), left, height - margin, tempPaint);
    }

    @Override
    public boolean onDataInfoChanged(MarketData data) {
        // super updates the sessions first. A changed base price recomputes from the stored bars
        // and returns true; otherwise false is returned even if super reported a change.
        super.onDataInfoChanged(data);
        if (!NumberUtils.isEqual(data.basePrice, basePrice)) {
            basePrice = data.basePrice;
            setBars(bars, getLastItemCount());
            return true;
        }
        return false;
    }

    @Override
    public void onLinesAppended(int count, List<SampleSet> lines) {
        super.onLinesAppended(count, lines);
        // items is rebuilt from scratch, skipping null and empty sets, so each sample's position
        // matches its draw order.
        items.clear();
        if (lines != null) {
            for (SampleSet set : lines) {
                if (set == null || set.items == null || set.items.length <= 0) {
                    continue;
                }
                items.addAll(Arrays.asList(set.items));
            }
        }
        removeTail(30);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint tempPaint, int width, int height) {
        float delta = getItemWidth(width);
        double unitHeight = getUnitScale(height);
        // Grid before bars, so the bars stay visible on top.
        drawGridLines(canvas, tempPaint, width, height);
        drawBars(canvas, tempPaint, delta, unitHeight);
    }

    @Override
    public void onReset() {
        // Both bounds start at 0 and then widen to cover every matched ddy and average, so the
        // zero line always falls inside the range.
        min = 0;
        max = 0;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample sample = items.get(i);
            if (sample == null) {
                continue;
            }

            DdyValue value = valuesById.get(sample.weight);
            if (value == null) {
                continue;
            }

            max = NumberUtils.max(max, new double[]{value.ddy, value.average});
            min = NumberUtils.min(min, value.ddy, value.average);
        }
    }

    @Override
    public String formatValue(float y, int height) {
        // Linear from max at y = 0 to min at y = height; max 10, min 0, height 200 and y 50 give
        // 7.5.
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    private void drawMarks(Canvas canvas, Paint tempPaint, int x) {
        SampleSet.Sample sample = getItemAt(items, x);
        // Missing samples or values show "--" in both legend entries.
        DdyValue value = sample == null ? null : valuesById.get(sample.weight);
        drawTexts(canvas, tempPaint, new String[]{
                "DDY:" + (value == null ? "--" : TextFormatUtils.formatNumber(value.ddy, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_ddy_title, value == null ? "--" : TextFormatUtils.formatNumber(value.average, callback.getPrecise()))
        }, new int[]{style.getDd1Color(context), style.getDd2Color(context)});
    }

    @Override
    public void setBars(List<PriceBands> bars, int itemCount) {
        super.setBars(bars, itemCount);
        // While basePrice is 0 this returns before clearing, so the old values are kept.
        if (bars == null || basePrice == 0) {
            return;
        }
        valuesById.clear();
        ArrayList<Double> values = new ArrayList<>();
        // Bars lacking either the middle or the lower flow are skipped and add nothing to values.
        for (PriceBands bandsX : bars) {
            MoneyFlowData flowMiddle = bandsX.middle;
            if (flowMiddle == null) {
                continue;
            }
            MoneyFlowData flowLower = bandsX.lower;
            if (flowLower == null) {
                continue;
            }

            double sumBuy = flowMiddle.superLargeBuy + flowMiddle.largeBuy + flowMiddle.mediumBuy + flowMiddle.smallBuy;
            double sumSell = flowLower.superLargeSell + flowLower.largeSell + flowLower.mediumSell + flowLower.smallSell;
            double sumLowerBuy = flowLower.superLargeBuy + flowLower.largeBuy + flowLower.mediumBuy + flowLower.smallBuy;
            double den = sumSell + sumLowerBuy;
            // (sumSell - sumLowerBuy) / den is the lower flow's imbalance in [-1, 1] for
            // non-negative amounts. It is scaled by sumBuy*100/basePrice. sumSell 60, sumLowerBuy
            // 40, sumBuy 200 and base 10 give 20/100 * 2000 = 400; a zero denominator yields 0.
            double ddy = den != 0 ? (sumSell - sumLowerBuy) / den * (sumBuy * 100.0 / basePrice) : 0;

            values.add(ddy);
            // values grows in bar order, so each second value comes from IndicatorMath.sum over
            // every ddy up to that bar.
            double average = IndicatorMath.sum(values, values.size());
            valuesById.put(bandsX.count, new DdyValue(ddy, average));
        }
        removeTail(30);
        // onReset refreshes min and max so the next draw scales to the new values.
        onReset();
    }

    private void drawBars(Canvas canvas, Paint tempPaint, float delta, double unitHeight) {
        PointF lastPoint = new PointF();
        // The zero baseline from the top, equal to max*unitHeight since min never exceeds 0.
        // Positive ddy draws upward from it and negative ddy downward.
        float base = (float) ((max - Math.max(min, 0)) * unitHeight);
        tempPaint.setStrokeWidth(3f);
        boolean clean = true;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample sample = items.get(i);
            if (sample == null) {
                continue;
            }
            DdyValue value = valuesById.get(sample.weight);
            if (value == null) {
                continue;
            }

            float length1 = (float) (value.ddy * unitHeight);
            float length2 = (float) (value.average * unitHeight);
            // Bars are placed by sample index, so skipped samples keep their slot empty.
            float x = getLeftPadding() + i * delta;
            tempPaint.setColor(ColorHelper.getColorByValue(context, value.ddy));
            canvas.drawLine(x, base, x, base - length1, tempPaint);
            // A zero-length bar is drawn as a 1px mark
            if (base - (base - length1) == 0) {
                tempPaint.setColor(ColorHelper.getFallColor(context));
                canvas.drawLine(x, base, x, base - length1 + 1, tempPaint);
            }
            // The first matched sample only records its point; every later one draws a segment
            // from the previous recorded point.
            if (clean) {
                clean = false;
            } else {
                tempPaint.setColor(style.getDd2Color(context));
                canvas.drawLine(lastPoint.x, lastPoint.y, x, base - length2, tempPaint);
            }
            lastPoint.set(x, base - length2);
        }
    }

    @Override
    public void drawContent(Canvas canvas, Paint tempPaint, int width, int height) {
        // The legend for the chosen sample comes first, then the max and min labels.
        drawMarks(canvas, tempPaint, width);
        drawLabels(canvas, tempPaint, height);
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of how many items are loaded.
        return 106;
    }

    /**
     * DDY for one bar with the accumulated series value at that bar.
     */
    final class DdyValue {
        double ddy;
        double average;

        DdyValue(double ddy, double average) {
            this.ddy = ddy;
            this.average = average;
        }
    }
}
