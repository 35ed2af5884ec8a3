/*
 * Draws the deal-volume indicator as vertical bars colored by price direction. onLinesAppended
 * flattens the sample sets into VolumeItems, marks the first sample of each set and records the
 * largest volume. drawVolumeBars scales every bar against that maximum and picks the rise, fall or
 * equal color by comparing each price with the one before it. drawContent adds the volume and
 * amount titles for the selected item and the maximum volume label.
 */
package com.velrodor.sdk.marketui.indicator2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;

import java.util.List;

/**
 * 成交量
 *
 */
public class DealVolumeChart extends BaseDdChart<DealVolumeChart.VolumeItem> {

    /**
     * newGroup flags the first sample of its set, and prevPrice holds that set's ratio, which the
     * first sample's price is compared against. amount is shown as the deal amount in the titles.
     */
    final class VolumeItem {
        boolean newGroup;
        double price;

        long volume;
        double amount;
        double prevPrice;
    }

    /**
     * Largest sample volume from the last rebuild; it sets the full bar height, the top label and
     * the formatValue scale.
     */
    private long maxVolume;

    public DealVolumeChart(Context context, BaseChart.ChartCallback callback) {
        super(context, callback, 0);
    }

    @Override
    public void onLinesAppended(int pos, List<SampleSet> bars) {
        super.onLinesAppended(pos, bars);
        // A null list leaves the previous items and maxVolume in place.
        if (bars == null) {
            return;
        }
        maxVolume = 0;
        items.clear();
        for (SampleSet item : bars) {
            if (item.items == null) {
                continue;
            }
            // Only the first sample of each set gets newGroup, so the color comparison restarts
            // from that set's ratio at every set boundary.
            boolean newGroup = true;
            for (SampleSet.Sample sample : item.items) {
                items.add(createItem(sample, item.ratio, newGroup));
                maxVolume = Math.max(maxVolume, sample.volume);
                newGroup = false;
            }
        }
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int startIndex, int canvasHeight) {
        final float itemWidth = getItemWidth(startIndex);

        drawGridLines(canvas, paint, startIndex, canvasHeight);
        drawVolumeBars(canvas, paint, itemWidth, canvasHeight);
    }

    @Override
    public String formatValue(float y, int canvasHeight) {
        // Maps the top row to maxVolume and the bottom to 0: with maxVolume 10,000, height 200 and
        // y 50, the value is 10,000 * 0.75 = 7,500.
        return TextFormatUtils.formatUnitAmountTwoDecimals(maxVolume * (1 - y / canvasHeight));
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int startIndex, int canvasHeight) {
        drawMarks(canvas, paint, startIndex);
        drawRightIcon(canvas, paint);
    }

    @Override
    public int getItemCount() {
        return 101;
    }

    private void drawMarks(Canvas canvas, Paint paint, int index) {
        VolumeItem item = getItemAt(items, index);
        String[] marks = new String[]{
                context.getString(R.string.up_marketui_sdk_deal_vol_title, item == null ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(item.volume)),
                context.getString(R.string.up_marketui_sdk_deal_amount_title, item == null ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(item.amount))
        };
        drawTexts(canvas, paint, marks, null);
    }

    private void drawRightIcon(Canvas canvas, Paint paint) {
        String strValue = TextFormatUtils.formatUnitAmountTwoDecimals(maxVolume);

        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(style.getTrendBaseTextColor(context));
        paint.getTextBounds(strValue, 0, strValue.length(), ChartConstants.tempRect);

        int margin = ThemeResources.getTrendBaseTextMargin(context);
        canvas.drawText(strValue, getLeftPadding() + margin, margin + ChartConstants.tempRect.height(), paint);
    }

    /**
     * The price comes from the sample's open and the amount from its average, and prevPrice takes
     * the set's ratio passed in.
     */
    private VolumeItem createItem(SampleSet.Sample sample, double ratio, boolean newGroup) {
        VolumeItem item = new VolumeItem();
        item.newGroup = newGroup;
        item.price = sample.open;
        item.volume = sample.volume;
        item.amount = sample.average;
        item.prevPrice = ratio;

        return item;
    }

    private void drawVolumeBars(Canvas canvas, Paint paint, final float itemWidth, final int canvasHeight) {
        float offset = getLeftPadding();

        final int divider = 2;
        // Each item reserves four floats (one line segment) in all three arrays, but only the
        // array for its direction gets values, so the other slots stay at zero.
        float[] upPts = new float[items.size() * divider * 2];
        float[] downPts = new float[items.size() * divider * 2];
        float[] equalPts = new float[items.size() * divider * 2];
        paint.setStrokeWidth(2.0f);
        int index = 0;

        double prevPrice = 0;
        for (VolumeItem item : items) {
            // Within a set each price is compared with the previous item's price, while the first
            // item of a set is compared with the set's prevPrice instead.
            if (item.newGroup) {
                prevPrice = item.prevPrice;
            }
            int ret = NumberUtils.compare(item.price, prevPrice);
            prevPrice = item.price;

            // Bar height is the item's share of maxVolume: with height 200, volume 2,500 and
            // maxVolume 10,000, the bar is 50 px tall and runs from y 150 down to the bottom at
            // 200.
            final float y = canvasHeight * item.volume / (float) maxVolume;
            if (ret > 0) {
                upPts[index] = offset;
                upPts[index + 1] = canvasHeight - y;
                upPts[index + 2] = offset;
                upPts[index + 3] = canvasHeight;
            } else if (ret < 0) {
                downPts[index] = offset;
                downPts[index + 1] = canvasHeight - y;
                downPts[index + 2] = offset;
                downPts[index + 3] = canvasHeight;
            } else {
                equalPts[index] = offset;
                equalPts[index + 1] = canvasHeight - y;
                equalPts[index + 2] = offset;
                equalPts[index + 3] = canvasHeight;
            }
            index += divider * 2;
            offset += itemWidth;
        }
        paint.setColor(style.getRiseColor(context));
        canvas.drawLines(upPts, paint);
        paint.setColor(style.getFallColor(context));
        canvas.drawLines(downPts, paint);
        paint.setColor(style.getEqualColor(context));
        canvas.drawLines(equalPts, paint);
    }
}
