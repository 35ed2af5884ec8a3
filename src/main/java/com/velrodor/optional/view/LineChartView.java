/*
 * Draws a price chart of minute samples against the previous close: a dashed reference line at the
 * previous-close level, a line through each sample's open value, and a filled area under that
 * line. setData wraps the MarketData in PriceRange, which scans the samples for the highest and
 * lowest open, seeded with the previous close. onDraw clips to the padding and calls drawChart,
 * which first calls prepareData to fetch trade times and derive the horizontal spacing per minute.
 * With no samples, only a dashed line across the middle is drawn. The vertical scale is picked by
 * comparing max, min and previous close at the data's precision.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.util.ChartUtils;

public class LineChartView extends View {
    public final ThemeResources theme = new ThemeResources();
    protected short[][] values;
    private Context context;
    private Path path;
    private Paint linePaint;
    private Paint highlightPaint;
    /**
     * Horizontal pixels per trading minute; set by prepareData on each draw before any point is
     * placed.
     */
    private float pointSpacing;
    /**
     * End of a run of points that share lastPoint's y and are not yet drawn; (-1, -1) means no run
     * is pending.
     */
    private PointF pendingPoint;
    /**
     * Start point of the segment that has not been drawn yet.
     */
    private PointF lastPoint;
    private PriceRange data;

    public LineChartView(Context paramContext) {
        this(paramContext, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = this.measureWidth(widthMeasureSpec);
        int measuredHeight = this.measureHeight(heightMeasureSpec);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int widthMeasureSpec) {
        int measureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (measureSpecMode != MeasureSpec.EXACTLY) {
            // Without an exact size the view asks for 100 px of content plus horizontal padding;
            // AT_MOST caps that at the offered size, UNSPECIFIED takes it as is. Example: padding
            // 8 + 8 under AT_MOST 80 gives min(116, 80) = 80.
            int desiredSize = 100 + this.getPaddingLeft() + this.getPaddingRight();
            if (measureSpecMode == MeasureSpec.AT_MOST)
                measureSpecSize = Math.min(desiredSize, measureSpecSize);
            else
                measureSpecSize = desiredSize;
        }
        return measureSpecSize;
    }

    private int measureHeight(int heightMeasureSpec) {
        int measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (measureSpecMode != MeasureSpec.EXACTLY) {
            // Same rule as the width, with a 40 px content height.
            int desiredSize = 40 + this.getPaddingTop() + this.getPaddingBottom();
            if (measureSpecMode == MeasureSpec.AT_MOST)
                measureSpecSize = Math.min(desiredSize, measureSpecSize);
            else
                measureSpecSize = desiredSize;
        }
        return measureSpecSize;
    }

    private int getHeightWithoutPadding() {
        return getHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }

    private int getWidthWithoutPadding() {
        return getWidth() - this.getPaddingLeft() - this.getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Clipping and then translating lets drawChart work in content coordinates with (0, 0) at
        // the top-left inside the padding; restore undoes both.
        canvas.clipRect(this.getPaddingLeft(), this.getPaddingTop(), this.getWidth() - this.getPaddingRight(), this.getHeight()
                - this.getPaddingBottom());
        canvas.translate(this.getPaddingLeft(), this.getPaddingTop());
        this.drawChart(canvas);
        canvas.restore();
    }

    public void setData(MarketData data) {
        // A null argument is ignored, so the previous data stays and no redraw is requested.
        if (data != null) {
            this.data = new PriceRange(data);
            this.invalidate();
        }
    }

    public LineChartView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        context = paramContext;
        path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        linePaint = new Paint(1);
        linePaint.setColor(theme.getTrendBorderColor(context));
        linePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 4 px drawn, 4 px skipped.
        linePaint.setPathEffect(new DashPathEffect(new float[]{4.0f, 4.0f}, 0));
        linePaint.setStrokeWidth(2.0f);

        highlightPaint = new Paint(1);
        highlightPaint.setDither(true);
        highlightPaint.setStrokeWidth(2.0f);
    }

    private void drawChart(Canvas canvas) {
        // No samples: draw only the dashed line across the vertical middle and stop.
        if (data == null || this.data.isEmpty()) {
            path.reset();
            path.moveTo(0.0f, (float) (getHeightWithoutPadding() / 2));
            path.lineTo(getWidthWithoutPadding(), (float) (getHeightWithoutPadding() / 2));
            canvas.drawPath(path, linePaint);
            return;
        }

        // Must run before the sample loop, which reads pointSpacing.
        prepareData();

        float halfHeight = getHeightWithoutPadding() / 2;
        int lineWidth = 2;

        float scale;
        float lineY;
        PriceRange d = data;
        // Flat case: max, min and previous close are equal at the data's precision, so the
        // reference line sits in the middle and the height spans 20% of the previous close.
        // Example: height 200 and previous close 10 give scale 200 / 2 = 100 px per price unit.
        if (compareRounded(d.maxValue, d.minValue, d.source.precise) == 0
                && compareRounded(d.maxValue, d.source.preClosePrice, d.source.precise) == 0) {
            lineY = halfHeight;
            scale = (float) (getHeightWithoutPadding() / (0.2 * data.source.preClosePrice));
        } else if (compareRounded(data.maxValue, data.source.preClosePrice, data.source.precise) < 0) {
            lineY = 0 ;
            scale = (float) (getHeightWithoutPadding() / (0.1 * data.source.preClosePrice));
        } else if (compareRounded(data.minValue, data.source.preClosePrice, data.source.precise) > 0) {
            lineY = getHeightWithoutPadding();
            scale = (float) (getHeightWithoutPadding() / (0.1 * data.source.preClosePrice));
        } else {
            // General case: the max-to-min range fills the content height and the reference line
            // sits (max - previous close) * scale below the top. Example: height 200, max 11, min
            // 9, previous close 10 give scale 100 and lineY 100.
            scale = (float) (getHeightWithoutPadding() / (data.maxValue - data.minValue));
            lineY = (float) (data.maxValue - data.source.preClosePrice) * scale;
        }
        // Keeps the 2 px line inside the clip, e.g. lineY 0 becomes 1 and lineY 200 becomes 199.
        int px = clampCoordinate((int) lineY, lineWidth);

        this.path.reset();
        this.path.moveTo(0, px);
        // The end x works out to the content width, so the reference line spans the full chart.
        this.path.lineTo(-1 * px + getWidthWithoutPadding() + px, px);
        canvas.drawPath(this.path, this.linePaint);

        this.path.reset();
        this.highlightPaint.setColor(this.theme.getNowPriceLineColor(this.context));
        // One point per sample, placed pointSpacing apart starting at x = 0.
        int length = this.data.source.minuteData.items.length;
        float offsetX = 0.0F;

        for (int i = 0; i < length; i++) {
            SampleSet.Sample dotData = this.data.source.minuteData.items[i];
            offsetX = i * pointSpacing;
            float offsetY;
            // In the flat case every point sits in the middle; otherwise y is the distance of the
            // open below max, times scale. With the numbers above, an open of 10.5 lands at (11 -
            // 10.5) * 100 = 50.
            if (compareRounded(this.data.maxValue, this.data.minValue, this.data.source.precise) == 0) {
                if (compareRounded(this.data.maxValue, this.data.source.preClosePrice, this.data.source.precise) == 0) {
                    offsetY = halfHeight;
                } else {
                    offsetY = (float) (data.maxValue - dotData.open) * scale;
                }
            } else {
                offsetY = (float) (data.maxValue - dotData.open) * scale;
            }
            offsetY = clampCoordinate((int) offsetY, lineWidth);


            if (lastPoint != null) {
                this.lastPoint.y = clampCoordinate((int) lastPoint.y, lineWidth);
            }
            // The first sample starts the path and resets the run state.
            if (i == 0) {
                this.path.moveTo(offsetX, offsetY);
                this.pendingPoint = new PointF(-1.0F, -1.0F);
                this.lastPoint = new PointF(offsetX, offsetY);
            } else {
                this.path.lineTo(offsetX, offsetY);
                // Same y as the segment start: extend the pending flat run instead of drawing. On
                // the last sample the whole run is drawn as one line.
                if (offsetY == this.lastPoint.y) {
                    this.pendingPoint.set(offsetX, offsetY);
                    if (i == length - 1) {
                        canvas.drawLine(this.lastPoint.x, this.lastPoint.y, offsetX, offsetY, this.highlightPaint);
                    }
                } else if (this.pendingPoint.x == -1.0F) {
                    canvas.drawLine(lastPoint.x, lastPoint.y, offsetX, offsetY, highlightPaint);
                    lastPoint.set(offsetX, offsetY);
                } else {
                    canvas.drawLine(lastPoint.x, lastPoint.y, pendingPoint.x, pendingPoint.y, highlightPaint);
                    canvas.drawLine(pendingPoint.x, pendingPoint.y, offsetX, offsetY, highlightPaint);
                    lastPoint.set(offsetX, offsetY);
                    pendingPoint.set(-1.0f, -1.0f);
                }
            }
        }

        // Closing the path down to the bottom edge and back to x = 0 turns the sample line into an
        // area, which is filled with the shader start color.
        path.lineTo(offsetX, getHeightWithoutPadding());
        path.lineTo(0, getHeightWithoutPadding());
        path.close();
        highlightPaint.setColor(theme.getNowPriceShaderStartColor(context));
        canvas.drawPath(path, highlightPaint);
    }

    private void prepareData() {
        // Trade sessions for this market; totalMinutes counts their minutes, and the content width
        // is spread over them. Example: width 240 over 240 minutes gives 1 px per minute.
        this.values = MarketApi.getTradeTimes(this.context, this.data.source.marketId, this.data.source.symbol2, this.data.source.weekCount);
        int totalMinutes = ChartUtils.totalMinutes(this.values, true);
        this.pointSpacing = (float) getWidthWithoutPadding() / totalMinutes;
    }

    /**
     * 调整坐标，防止线条因为超出边界被切割。
     *
     * @param coordinate 最初坐标
     * @param lineWidth  线宽
     * @return 调整后的坐标
     */
    private int clampCoordinate(int coordinate, int lineWidth) {
        // Half the line width. A coordinate at or beyond either edge moves inward by it, e.g. with
        // height 200, -5 becomes 1 and 200 becomes 199. Only the height is checked, so this fits y
        // values.
        int x = lineWidth / 2;
        if (coordinate <= 0) {
            coordinate = x;
        } else if (coordinate >= getHeightWithoutPadding()) {
            coordinate = getHeightWithoutPadding() - x;
        }
        return coordinate;
    }

    /**
     * 比较两个值，是否相等。
     * 放大到精度相同值再比较。
     *
     * @param oldValue  第一个值
     * @param newValue  第二个值
     * @param precision 精度
     * @return 取值范围为-1、0、1，0代表两个值相等，-1表示oldValue小于newValue，1表示oldValue大于newValue。
     */
    private int compareRounded(double oldValue, double newValue, int precision) {
        // Values are scaled by 10^precision and truncated toward zero, not rounded. Example:
        // precision 2 turns 10.129 and 10.121 both into 1012, so they compare equal.
        double factor = (long) Math.pow(10.0D, precision);
        long l1 = (long) (oldValue * factor);
        long l2 = (long) (newValue * factor);
        return (l1 == l2 ? 0 : (l1 > l2 ? 1 : -1));
    }

    /**
     * Pairs the MarketData with the range of its sample open values.
     */
    private static final class PriceRange {
        public MarketData source;
        double maxValue;
        double minValue;

        PriceRange(MarketData source) {
            this.source = source;
            if (!this.isEmpty()) {
                // Seeding with the previous close keeps that price inside the range. Empty data
                // leaves max and min at 0.
                this.maxValue = this.minValue = source.preClosePrice;
                SampleSet.Sample[] sampleList = source.minuteData.items;
                for (SampleSet.Sample dotData : sampleList) {
                    maxValue = Math.max(maxValue, dotData.open);
                    minValue = Math.min(minValue, dotData.open);
                }
            }

        }

        private boolean isEmpty() {
            // True if any link in the chain is null or there are no samples.
            return this.source == null || this.source.minuteData == null || this.source.minuteData.items == null || this.source.minuteData.items.length == 0;
        }
    }
}
