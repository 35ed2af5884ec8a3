/*
 * Computes a DDX value for each money-flow bar and draws it as coloured vertical bars with a line
 * for a second series over the intraday grid. onDataInfoChanged captures basePrice and recomputes.
 * setBars turns each bar's middle flow into a DdxValue keyed by the bar's count. onLinesAppended
 * flattens the samples, which are matched to values through their weight. onReset derives min and
 * max from both series, and drawBackground uses that range for the bars. drawContent then writes
 * the legend and the max and min labels.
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
public final class DdxChart extends BaseDdChart<SampleSet.Sample> {
    /**
     * Divisor in the DDX formula; setBars computes nothing while it is 0.
     */
    private double basePrice;
    /**
     * Keyed by PriceBands.count and looked up by Sample.weight, so a sample with no matching bar
     * is skipped.
     */
    private SparseArray<DdxValue> valuesById = new SparseArray<>();

    public DdxChart(Context context, ChartCallback callback) {
        super(context, callback, 0);
        basePrice = 0;
    }

    /**
     * The max label sits one digit height plus a margin below the top; the min label sits a margin
     * above the bottom.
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
        // super runs first so the session cache is current. Then true is returned only when the
        // base price changed and values were recomputed from the stored bars, whatever super
        // returned.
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
        // Samples from all non-empty sets are concatenated in order; their index later sets each
        // bar's x position.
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
        // The grid is drawn first so the bars paint over it.
        drawGridLines(canvas, tempPaint, width, height);
        drawBars(canvas, tempPaint, delta, unitHeight);
    }

    @Override
    public void onReset() {
        // The range starts at 0, so zero stays inside it. ddx values 2 and -1 with averages 0.5
        // give max 2 and min -1.
        min = 0;
        max = 0;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample sample = items.get(i);
            if (sample == null) {
                continue;
            }

            DdxValue value = valuesById.get(sample.weight);
            if (value == null) {
                continue;
            }

            max = NumberUtils.max(max, new double[]{value.ddx, value.average});
            min = NumberUtils.min(min, value.ddx, value.average);
        }
    }

    @Override
    public String formatValue(float y, int height) {
        // Maps y linearly from max at the top to min at the bottom. max 4, min -2, height 300 and
        // y 100 give 4 - 6*100/300 = 2.
        return TextFormatUtils.formatNumber(max - (max - min) * y / height, callback.getPrecise());
    }

    private void drawMarks(Canvas canvas, Paint tempPaint, int x) {
        SampleSet.Sample sample = getItemAt(items, x);
        // Both legend entries show "--" when no sample or value is found.
        DdxValue value = sample == null ? null : valuesById.get(sample.weight);
        drawTexts(canvas, tempPaint, new String[]{
                "DDX:" + (value == null ? "--" : TextFormatUtils.formatNumber(value.ddx, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_ddx_title, value == null ? "--" : TextFormatUtils.formatNumber(value.average, callback.getPrecise()))
        }, new int[]{style.getDd1Color(context), style.getDd2Color(context)});
    }

    @Override
    public void setBars(List<PriceBands> bars, int itemCount) {
        super.setBars(bars, itemCount);
        // The base price is checked before clearing, so while it is 0 the previous values remain.
        if (bars == null || basePrice == 0) {
            return;
        }
        valuesById.clear();
        ArrayList<Double> values = new ArrayList<>();
        for (PriceBands bandsX : bars) {
            MoneyFlowData flow = bandsX.middle;
            if (flow == null) {
                continue;
            }
            // Large-order net buying is scaled by 100 / basePrice. Buys of 500 and 300 and sells
            // of 200 and 100 at base 10 give 500*100/10 = 5000.
            double ddx = (flow.superLargeBuy + flow.largeBuy - flow.superLargeSell - flow.largeSell) * 100.0 / basePrice;
            values.add(ddx);
            // values grows with each bar in order, so each bar's second value comes from
            // IndicatorMath.sum over all DDX values so far. Bars without middle data add nothing.
            double average = IndicatorMath.sum(values, values.size());
            valuesById.put(bandsX.count, new DdxValue(ddx, average));
        }
        removeTail(30);
        // The range is recomputed so the next draw uses the new values.
        onReset();
    }

    private void drawBars(Canvas canvas, Paint tempPaint, float delta, double unitHeight) {
        PointF lastPoint = new PointF();
        // The zero line in pixels from the top. Because onReset starts min at 0, this is
        // max*unitHeight: max 5 and 20 px per unit put it at 100, and a ddx of 2 draws from 100 up
        // to 60.
        float base = (float) ((max - Math.max(min, 0)) * unitHeight);
        tempPaint.setStrokeWidth(3f);
        boolean clean = true;
        for (int i = 0; i < items.size(); i++) {
            SampleSet.Sample sample = items.get(i);
            if (sample == null) {
                continue;
            }
            DdxValue value = valuesById.get(sample.weight);
            if (value == null) {
                continue;
            }

            float length1 = (float) (value.ddx * unitHeight);
            float length2 = (float) (value.average * unitHeight);
            // x comes from the sample's list index, so skipped samples leave gaps in the bars.
            float x = getLeftPadding() + i * delta;
            tempPaint.setColor(ColorHelper.getColorByValue(context, value.ddx));
            canvas.drawLine(x, base, x, base - length1, tempPaint);
            // A zero-length bar is drawn as a 1px mark
            if (base - (base - length1) == 0) {
                tempPaint.setColor(ColorHelper.getFallColor(context));
                canvas.drawLine(x, base, x, base - length1 + 1, tempPaint);
            }
            // The first drawn sample only seeds lastPoint; each later one joins the previous drawn
            // point, bridging skipped samples.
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
        // The legend for the selected sample is drawn before the range labels.
        drawMarks(canvas, tempPaint, width);
        drawLabels(canvas, tempPaint, height);
    }

    @Override
    public int getItemCount() {
        // Fixed count returned regardless of the loaded data.
        return 105;
    }

    /**
     * DDX of one bar plus the series value accumulated up to it.
     */
    final class DdxValue {
        double ddx;
        double average;

        DdxValue(double ddx, double average) {
            this.ddx = ddx;
            this.average = average;
        }
    }
}
