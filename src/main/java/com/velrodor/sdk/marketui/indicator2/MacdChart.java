/*
 * Computes MACD from sample open prices and draws it as signed histogram bars with DIF and DEA
 * lines. onLinesAppended walks every sample set and seeds both EMAs with the open of each set's
 * first sample. The DEA carries over from the previous sample, even across sets. Each sample
 * becomes a MacdPoint, and min and max cover MACD, DIF and DEA. drawBars turns the points into
 * sign-split bar arrays and two paths, and the paths break at each set's start. drawContent adds
 * the titled values and the max and min labels.
 */
package com.velrodor.sdk.marketui.indicator2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.List;

/**
 * MACD。
 */
public class MacdChart extends BaseDdChart<MacdChart.MacdPoint> {
    /**
     * Supplies the fast, slow and signal periods, which are used both for smoothing and in the
     * title text.
     */
    private final IndexSettings.MacdSettings macdSettings;
    private int macdColor;
    private int diffColor;
    private int deaColor;

    public MacdChart(Context context, BaseChart.ChartCallback callback, int tab) {
        super(context, callback, 0);
        macdColor = this.context.getResources().getColor(R.color.up_marketui_sdk_macd_color);
        diffColor = this.context.getResources().getColor(R.color.up_marketui_sdk_diff_color);
        deaColor = this.context.getResources().getColor(R.color.up_marketui_sdk_dea_color);
        macdSettings = IndexSettings.getMacdSettings(context, hasLeftIcon(), tab, getItemCount(), false);
    }

    @Override
    public int getItemCount() {
        return 102;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float itemWidth = getItemWidth(width);
        double unitScale = getUnitScale(height);
        drawGridLines(canvas, paint, width, height);
        drawBars(canvas, paint, itemWidth, unitScale);
    }

    private void drawMarks(Canvas canvas, Paint paint, int width) {
        // Shows the periods and the selected point's M, DIF and DEA to three decimals, or "--"
        // when no point is found.
        MacdPoint item = getItemAt(items, width);
        super.drawTexts(canvas, paint, new String[]{
                "MACD(" + macdSettings.fastPeriod + "," + macdSettings.slowPeriod + "," + macdSettings.signalPeriod + ")",
                "M:" + (item == null ? "--" : TextFormatUtils.formatNumber(item.macd, 3)),
                "DIF:" + (item == null ? "--" : TextFormatUtils.formatNumber(item.diff, 3)),
                "DEA:" + (item == null ? "--" : TextFormatUtils.formatNumber(item.dea, 3))
        }, new int[]{0, macdColor, diffColor, deaColor});
    }

    private void drawLabels(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int offset = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), getLeftPadding() + offset, ChartConstants.tempRect.height() + offset, paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), getLeftPadding() + offset, height - offset, paint);
    }

    private void drawBars(Canvas canvas, Paint paint, float itemWidth, double ud) {
        // The zero level's y position. For example, max 2, min -1 and ud 100 give 200. When min is
        // positive, the bars start from min's level at (max - min) * ud.
        float zero = (float) ((max - Math.max(min, 0.0)) * ud);
        float lastOffset = getLeftPadding();
        Path difPath = new Path();
        Path deaPath = new Path();
        // Each point uses four floats (x0, y0, x1, y1) at the same index. It writes them into
        // exactly one of the two arrays, depending on its sign.
        float[] m1Lines = new float[items.size() * 4];
        float[] m2Lines = new float[items.size() * 4];
        int count = 0;
        for (MacdPoint item : items) {
            float m = (float) (item.macd * ud);
            float dif = (float) (item.diff * ud);
            float dea = (float) (item.dea * ud);
            // MACD above zero goes to the rise-coloured array, and zero or below goes to the
            // fall-coloured one.
            if (NumberUtils.compare(item.macd, 0.0) > 0) {
                m1Lines[count] = lastOffset;
                m1Lines[count + 1] = zero;
                m1Lines[count + 2] = lastOffset;
                m1Lines[count + 3] = zero - m;
            } else {
                m2Lines[count] = lastOffset;
                m2Lines[count + 1] = zero;
                m2Lines[count + 2] = lastOffset;
                m2Lines[count + 3] = zero - m;
            }
            count += 4;

            // A point that starts a set moves the pen instead of drawing, so DIF and DEA do not
            // connect across sets.
            if (!item.start) {
                difPath.lineTo(lastOffset, zero - dif);
                deaPath.lineTo(lastOffset, zero - dea);
            } else {
                difPath.moveTo(lastOffset, zero - dif);
                deaPath.moveTo(lastOffset, zero - dea);
            }
            lastOffset += itemWidth;
        }
        paint.setStrokeWidth(2f);
        paint.setColor(style.getRiseColor(context));
        canvas.drawLines(m1Lines, paint);
        paint.setColor(style.getFallColor(context));
        canvas.drawLines(m2Lines, paint);

        paint.setStrokeWidth(3f);
        // The paths need STROKE to draw as lines, and the paint is set back to FILL afterward.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(diffColor);
        canvas.drawPath(difPath, paint);
        paint.setColor(deaColor);
        canvas.drawPath(deaPath, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawMarks(canvas, paint, width);
        drawLabels(canvas, paint, height);
    }

    @Override
    public String formatValue(float value, int height) {
        double range = max - min;
        return TextFormatUtils.formatNumber(max - value * range / height, callback.getPrecise());
    }

    @Override
    public void onLinesAppended(int pos, List<SampleSet> list) {
        super.onLinesAppended(pos, list);
        // A null list leaves the previous items and range unchanged.
        if (list == null) return;
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        items.clear();
        // The EMAs are reset at each set's first sample. prevDea starts at 0.0 only once, so the
        // DEA continues across sets.
        double ema12 = 0.0;
        double ema26 = 0.0;
        double prevDea = 0.0;
        for (SampleSet item : list) {
            if (item.items == null) continue;
            boolean start = true;
            for (SampleSet.Sample sample : item.items) {
                if (start) {
                    // Seeding both EMAs with the same open makes DIF 0 on each set's first sample.
                    ema12 = ema26 = sample.open;
                } else {
                    ema12 = IndicatorMath.exponentialSmooth(sample.open, macdSettings.fastPeriod, ema12);
                    ema26 = IndicatorMath.exponentialSmooth(sample.open, macdSettings.slowPeriod, ema26);
                }
                double dif = ema12 - ema26;
                double dea = IndicatorMath.exponentialSmooth(dif, macdSettings.signalPeriod, prevDea);
                // For example, DIF 0.3 and DEA 0.2 give a MACD of (0.3 - 0.2) * 2 = 0.2.
                double macd = (dif - dea) * 2;
                items.add(new MacdPoint(start, macd, dif, dea));
                prevDea = dea;
                // The range spans all three series, so every bar and line point fits within it.
                max = NumberUtils.maxOf(max, macd, dif, prevDea);
                min = NumberUtils.minOf(min, macd, dif, prevDea);
                start = false;
            }
        }
        // With no samples the range is zero. When everything is zero it widens to plus or minus
        // 0.00005, so max - min is not zero.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            min = 0.0f;
            max = 0.0f;
        } else if (NumberUtils.isAllZero(max) && NumberUtils.isAllZero(min)) {
            max = 0.5e-4;
            min = -0.5e-4;
        }
    }

    /**
     * One sample's MACD, DIF and DEA. The start flag marks the first sample of its set.
     */
    final class MacdPoint {
        boolean start;
        double macd;
        double diff;
        double dea;

        MacdPoint(boolean start, double macd, double diff, double dea) {
            this.start = start;
            this.macd = macd;
            this.diff = diff;
            this.dea = dea;
        }
    }
}
