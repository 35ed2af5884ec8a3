/*
 * Computes a DDZ value per bar from average order sizes in two sections of each band, plus two
 * auxiliary series, and draws those as two lines with the area between them shaded. setBars builds
 * the entries and then calls onReset, which sets the visible min and max that formatValue, the
 * labels and drawBars use to place values. Unlike the DDX and DDY indicators, nothing here depends
 * on the share count.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.PriceBands;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;

import java.util.List;

/**
 * DDZ 指标
 */
public final class DdzIndicator extends BaseLineIndicator<DdzIndicator.Entry> {

    public DdzIndicator(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
    }

    /**
     * Bands missing the middle or the lower section are skipped; a null list returns before items
     * is cleared.
     */
    @Override
    public void setBars(List<PriceBands> bands, int dataCount) {
        super.setBars(bands, dataCount);
        if (bands == null) {
            return;
        }
        items.clear();
        for (PriceBands b : bands) {
            if (b.middle == null || b.lower == null) {
                continue;
            }
            double value = 0;
            double middleTotal = b.middle.superBuy + b.middle.bigBuy + b.middle.midBuy + b.middle.smallBuy;
            // middleTotal sums the middle section's buy fields and middleVol its sell fields;
            // ddzTotal and ddzVol do the same for the lower section.
            double middleVol = b.middle.superSell + b.middle.bigSell + b.middle.midSell + b.middle.smallSell;

            double ddzTotal = b.lower.superBuy + b.lower.bigBuy + b.lower.midBuy + b.lower.smallBuy;
            double ddzVol = b.lower.superSell + b.lower.bigSell + b.lower.midSell + b.lower.smallSell;
            double ddzAll = ddzTotal + ddzVol;

            // 平均每单量
            double avgVol = ddzAll != 0 ? (middleTotal + middleVol) / ddzAll : 0;
            // Super and big buys over the lower buy total, left undivided when that total is 0;
            // avgSell below follows the same rule with the sell fields.
            double avgBuy = b.middle.superBuy + b.middle.bigBuy;
            avgBuy = ddzTotal == 0 ? avgBuy : avgBuy / ddzTotal;

            double avgSell = b.middle.superSell + b.middle.bigSell;
            avgSell = ddzVol == 0 ? avgSell : avgSell / ddzVol;

            // Middle buys 400, 200, 100, 100 and sells 150, 150, 100, 100, with a lower buy total
            // of 20 and sell total of 30, give avgVol 1300 / 50 = 26, avgBuy 600 / 20 = 30,
            // avgSell 300 / 30 = 10, value 20 / 26 ≈ 0.77 and rate 30 - 10 + 26 = 46. A zero
            // avgVol leaves value at 0.
            if (avgVol != 0) {
                value = (avgBuy - avgSell) / avgVol;
            }
            double rate = avgBuy - avgSell + avgVol;

            // rate is stored as the Entry's diff.
            items.add(new Entry(value, rate, avgVol));
        }
        removeTail(5);
        onReset();
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int startIndex, int scale) {
        drawBars(canvas, paint, getItemWidth(startIndex), getUnitScale(scale));
    }

    @Override
    public void onReset() {
        if (items.isEmpty()) {
            return;
        }
        // The bounds start at the most negative and the largest double, so the range comes only
        // from the visible diff and avgVol values; zero is not forced in, and value plays no part.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            Entry e = items.get(i);
            if (e != null) {
                max = NumberUtils.max(max, new double[]{e.diff, e.avgVol});
                min = NumberUtils.min(min, e.diff, e.avgVol);
            }
        }
        // If no visible entry was non-null the bounds are still at their start values, and both
        // are reset to 0.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            min = max = 0;
        }
    }

    @Override
    public String formatValue(float y, int height) {
        // Linear map from max at the top to min at the bottom, formatted with formatUnitAmount
        // like the axis labels.
        return TextFormatUtils.formatUnitAmount(max - (max - min) * y / height, callback.getPrecise(), true);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int startIndex, int endIndex) {
        drawLegend(canvas, paint, startIndex);
        drawLabels(canvas, paint, endIndex);
    }

    @Override
    public int getItemCount() {
        return 107;
    }

    /**
     * Three rows: the DDZ value, then diff and avgVol through string resources; colors Dd2 and Dd3
     * match the diff and avgVol lines in drawBars.
     */
    private void drawLegend(Canvas canvas, Paint paint, int index) {
        final Entry e = getItemAt(items, index);
        final String[] texts = {
                "DDZ:" + ((e == null) ? "--" : TextFormatUtils.formatNumber(e.value, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_ddz_main_diff, ((e == null) ? "--" : TextFormatUtils.formatUnitAmount(e.diff, callback.getPrecise(), true))),
                context.getString(R.string.up_marketui_sdk_ddz_avg_vol, ((e == null) ? "--" : TextFormatUtils.formatUnitAmount(e.avgVol, callback.getPrecise(), true)))
        };
        int[] colors = {
                style.getDd1Color(context),
                style.getDd2Color(context),
                style.getDd3Color(context)
        };
        super.drawTexts(canvas, paint, texts, colors);
    }

    private void drawLabels(Canvas canvas, Paint paint, int endY) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatUnitAmount(max, callback.getPrecise(), true), margin, margin + ChartConstants.tempRect.height(), paint);
        canvas.drawText(TextFormatUtils.formatUnitAmount(min, callback.getPrecise(), true), margin, endY - margin, paint);
    }

    /**
     * Draws a shaded band between the diff and avgVol lines for each pair of neighbouring visible
     * entries. Here startX is already the item's center.
     */
    private void drawBars(Canvas canvas, Paint paint, float itemWidth, double unitScale) {
        final Path path = new Path();
        final PointF point = new PointF();
        final PointF point10 = new PointF();
        float halfWidth = (itemWidth + getWidth2()) / 2;
        paint.setStrokeWidth(2);
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            Entry e = items.get(i);
            if (e == null) {
                continue;
            }
            float startX = getLeftPadding() + (i - startIndex) * itemWidth + halfWidth;
            // y is measured down from max: max 50, diff 46 and unitScale 10 give 40 px.
            float height = (float) ((max - e.diff) * unitScale);
            float height10 = (float) ((max - e.avgVol) * unitScale);
            // The quadrilateral joins the previous and current diff points to the current and
            // previous avgVol points, with its left edge one pixel left of the previous points;
            // the fill takes the fall color when value is positive and the rise color otherwise.
            if (i > startIndex) {
                path.reset();
                path.moveTo(point.x - 1, point.y);
                path.lineTo(startX, height);
                path.lineTo(startX, height10);
                path.lineTo(point10.x - 1, point10.y);
                path.close();

                paint.setColor(e.value > 0 ? style.getFallColor(context) : style.getRiseColor(context));
                canvas.drawPath(path, paint);

                // Both lines are drawn after the fill, so they stay on top of it.
                paint.setColor(style.getDd2Color(context));
                canvas.drawLine(point.x, point.y, startX, height, paint);

                paint.setColor(style.getDd3Color(context));
                canvas.drawLine(point10.x, point10.y, startX, height10, paint);
            }

            point.set(startX, height);
            point10.set(startX, height10);
        }
    }

    /**
     * diff holds avgBuy - avgSell + avgVol for the bar.
     */
    final class Entry {
        double value;
        double diff;
        double avgVol;

        Entry(double value, double diff, double avgVol) {
            this.value = value;
            this.diff = diff;
            this.avgVol = avgVol;
        }
    }
}
