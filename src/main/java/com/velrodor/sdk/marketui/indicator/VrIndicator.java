/*
 * Computes the VR volume ratio and its moving average from each bar's volume and close-to-close
 * direction, then draws both as lines with a title and max/min scale labels. onMarkersUpdated
 * classifies volumes into rising, falling and unchanged lists, sums them over longPeriod, and
 * averages the ratio over shortPeriod. It then calls onReset, which sets the shared max and min
 * fields from the visible points, and those bounds drive the curves, the scale text and
 * formatValue.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * VR指标
 */
public class VrIndicator extends BaseLineIndicator<VrIndicator.VrPoint> {
    /**
     * Source of shortPeriod, used for the average, and longPeriod, used for the volume sums.
     */
    private final IndexSettings.DmaSettings params;

    public VrIndicator(Context context, BaseChart.ChartCallback callback, int style) {
        super(context, callback, 0);
        params = IndexSettings.getDmaSettings(context, hasLeftIcon(), style, getItemCount(), true);
    }

    @Override
    public String formatValue(float value, int height) {
        // Maps a vertical pixel offset to a VR value: 0 gives max and height gives min, linearly
        // in between.
        return TextFormatUtils.formatNumber(max - ((max - min) * value) / height, callback.getPrecise());
    }

    @Override
    public void onMarkersUpdated(int markersCount, List<Statistics> statistics) {
        super.onMarkersUpdated(markersCount, statistics);
        if (statistics == null) {
            return;
        }

        items.clear();

        // Parallel lists with one entry per bar; each bar's volume goes into exactly one of the
        // three, and the other two get 0.
        List<Double> upList = new ArrayList<>();
        List<Double> downList = new ArrayList<>();
        List<Double> equalList = new ArrayList<>();
        List<Double> vrList = new ArrayList<>();

        double prePrice = 0.0;
        for (int i = 0; i < statistics.size(); i++) {
            Statistics s = statistics.get(i);
            // Comparing the first bar with its own close always counts its volume as unchanged.
            if (i == 0) {
                prePrice = s.closePrice;
            }
            if (NumberUtils.isEqual(s.closePrice, prePrice)) {
                upList.add(0.0);
                downList.add(0.0);
                equalList.add((double) s.volumeTotal);
            } else if (s.closePrice > prePrice) {
                upList.add((double) s.volumeTotal);
                downList.add(0.0);
                equalList.add(0.0);
            } else {
                upList.add(0.0);
                downList.add((double) s.volumeTotal);
                equalList.add(0.0);
            }

            // Volume sums over the last longPeriod bars for each direction.
            double su = IndicatorMath.sum(upList, params.longPeriod);
            double sd = IndicatorMath.sum(downList, params.longPeriod);
            double se = IndicatorMath.sum(equalList, params.longPeriod);
            double vr;
            // A zero denominator means the window has no falling and no unchanged volume; the
            // previous VR is then reused, or 100 on the first bar.
            if (sd * 2 + se == 0) {
                if (i == 0) {
                    vr = 100;
                } else {
                    vr = vrList.get(i - 1);
                }
            } else {
                // Rising volume counts double against falling volume, with unchanged volume added
                // to both sides; su 300, sd 100 and se 50 give (600 + 50) * 100 / (200 + 50) =
                // 260.
                vr = (su * 2 + se) * 100 / (sd * 2 + se);
            }
            vrList.add(vr);

            double maVr = IndicatorMath.average(vrList, params.shortPeriod);
            // count equals i + 1, the number of bars so far, and the title uses it to hide MAVR
            // until shortPeriod bars exist.
            items.add(new VrPoint(vrList.size(), vr, maVr));
            prePrice = s.closePrice;
        }
        onReset();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        drawTitle(canvas, paint, width);
        drawScale(canvas, paint, height);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        drawCurves(canvas, paint, getItemWidth(width), getUnitScale(height));
    }

    @Override
    public void onReset() {
        if (items.isEmpty()) {
            return;
        }

        // Sentinel start values so that the first visible point sets both bounds.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            VrPoint p = items.get(i);
            max = NumberUtils.max(max, p.vr, p.maVr);
            min = NumberUtils.min(min, p.vr, p.maVr);
        }
    }

    private void drawTitle(Canvas canvas, Paint paint, int width) {
        VrPoint p = getItemAt(items, width);

        super.drawTexts(canvas, paint,
                new String[] {
                        "VR(" + params.shortPeriod + "," + params.longPeriod + ")",
                        "VR:" + (p == null ? "--" : TextFormatUtils.formatNumber(p.vr, callback.getPrecise())),
                        "MAVR:" + ((p == null || p.count < params.shortPeriod) ? "--" : TextFormatUtils.formatNumber(p.maVr, callback.getPrecise()))},
                new int[] {
                        0,
                        style.getMa1Color(context),
                        style.getMa2Color(context)});
    }

    private void drawCurves(Canvas canvas, Paint paint, float unitWidth, double unitScale) {
        PointF pointF1 = new PointF();
        PointF pointF2 = new PointF();
        // The first point is centered in its slot after the getWidth2() gap.
        float x = (unitWidth + getWidth2()) / 2;
        paint.setStrokeWidth(3);

        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            VrPoint p = items.get(i);
            // max maps to y = 0 and lower values move down by unitScale pixels per unit.
            float y1 = (float) ((max - p.vr) * unitScale);
            float y2 = (float) ((max - p.maVr) * unitScale);
            if (i > startIndex) {
                paint.setColor(style.getMa1Color(context));
                canvas.drawLine(pointF1.x, pointF1.y, x, y1, paint);

                // Tests the absolute index i, not the position in the window, so the MAVR line
                // starts at index shortPeriod in the full series.
                if (i >= params.shortPeriod) {
                    paint.setColor(style.getMa2Color(context));
                    canvas.drawLine(pointF2.x, pointF2.y, x, y2, paint);
                }
            }
            // Both previous points are updated on every pass so that the next segments start at
            // this bar.
            pointF1.set(x, y1);
            pointF2.set(x, y2);
            x += unitWidth;
        }
    }

    private void drawScale(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds("0", 0, 1, ChartConstants.tempRect);

        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(TextFormatUtils.formatNumber(max, callback.getPrecise()), margin, ChartConstants.tempRect.height() + margin, paint);
        canvas.drawText(TextFormatUtils.formatNumber(min, callback.getPrecise()), margin, height - margin, paint);
    }

    @Override
    public int getItemCount() {
        // Passed to getDmaSettings in the constructor.
        return 109;
    }

    /**
     * VR and its average for one bar, together with the number of bars up to and including it.
     */
    final class VrPoint {
        int count;

        double vr;

        double maVr;

        VrPoint(int count, double vr, double maVr) {
            this.count = count;
            this.vr = vr;
            this.maVr = maVr;
        }
    }
}
