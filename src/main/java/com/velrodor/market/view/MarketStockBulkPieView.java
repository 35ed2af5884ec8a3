/*
 * Draws a two-slice pie from two values and prints each slice's percentage. setValues stores the
 * raw values and requests a redraw. onMeasure fixes a square arc area in the top-left of the
 * padded area. onDraw turns the values into a sweep angle, fills both slices from the 12 o'clock
 * position, and places the labels. The second value's slice is drawn clockwise in the fall colour,
 * and the first value's slice counter-clockwise in the rise colour. Each constructor chains to the
 * attrs constructor, which creates the paint; onFinishInflate replaces it with an equal one.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketDimens;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.util.ColorHelper;

public class MarketStockBulkPieView extends View {

    private Paint paint;

    private float firstValue;
    private float secondValue;
    private final RectF arcBounds = new RectF();
    private final PointF center = new PointF();
    /**
     * Half the side of the largest square that fits inside the padding; it is set in onMeasure and
     * used by onDraw for label positions.
     */
    private int radius;

    public MarketStockBulkPieView(Context context) {
        this(context, null);
    }

    public MarketStockBulkPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
        paint.setTextSize(getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_pie_text_size));
    }

    /**
     * Stores both values and invalidates. Only their ratio matters for drawing.
     */
    public void setValues(float firstValue, float secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = firstValue + secondValue;
        // With both values zero there is no ratio, so nothing is drawn at all.
        if (total == 0) {
            return;
        }
        // These locals shadow the fields and hold fractions of the total: firstValue is the first
        // share, and secondValue is its complement.
        float firstValue = this.firstValue / total;
        float secondValue = 1 - firstValue;
        float firstAngle = 360 * secondValue;
        paint.setColor(ColorHelper.getFallColor(getContext()));
        // Sweeping firstAngle clockwise from -90° (the top) covers the second value's share.
        canvas.drawArc(arcBounds, -90, firstAngle, true, paint);
        paint.setColor(ColorHelper.getRiseColor(getContext()));
        // A negative sweep of firstAngle - 360 runs counter-clockwise from the top and fills the
        // rest of the circle with the first value's share.
        canvas.drawArc(arcBounds, -90, firstAngle - 360, true, paint);
        float textCenterX;
        float textCenterY;
        // Both branches give the point half a radius from the centre along the bisector of the
        // clockwise slice, at angle firstAngle/2 - 90 in canvas degrees. For example, values 1 and
        // 3 give firstAngle 270, a bisector at 45° and a point in the lower right. The coordinates
        // are relative to the arc area's top-left corner.
        if (firstAngle != 0 && firstAngle != 360) {
            if (firstAngle < 180) {
                textCenterX = radius + (float) Math.cos(Math.PI * (90 - firstAngle / 2) / 180) * radius / 2;
                textCenterY = radius - (float) Math.sin(Math.PI * (90 - firstAngle / 2) / 180) * radius / 2;
            } else {
                textCenterX = radius + (float) Math.cos(Math.PI * (firstAngle / 2 - 90) / 180) * radius / 2;
                textCenterY = radius + (float) Math.sin(Math.PI * (firstAngle / 2 - 90) / 180) * radius / 2;
            }
        } else {
            // When one slice fills the whole circle, the only drawn label goes at the centre.
            textCenterX = textCenterY = radius;
        }
        paint.setColor(Color.WHITE);
        if (secondValue != 0) {
            String percentText = TextFormatUtils.formatPercent(secondValue);
            paint.getTextBounds(percentText, 0, percentText.length(), ChartConstants.tempRect);
            canvas.drawText(percentText,
                    getPaddingLeft() + textCenterX - ChartConstants.tempRect.width() / 2,
                    getPaddingTop() + textCenterY + ChartConstants.tempRect.height() / 2, paint);
        }
        if (firstValue != 0) {
            String percentText = TextFormatUtils.formatPercent(firstValue);
            paint.getTextBounds(percentText, 0, percentText.length(), ChartConstants.tempRect);
            // The first value's label is placed at the point mirrored through the centre, which
            // lies on the other slice's bisector.
            canvas.drawText(percentText,
                    getPaddingLeft() + 2 * radius - textCenterX - ChartConstants.tempRect.width() / 2,
                    getPaddingTop() + 2 * radius - textCenterY + ChartConstants.tempRect.height() / 2, paint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));

        paint.setTextSize(getResources().getDimensionPixelSize(MarketDimens.up_market_stock_bulk_pie_text_size));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division keeps the radius whole. The arc bounds form a square of side 2 ×
        // radius, starting at the left and top padding.
        radius = Math.min((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2, (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        arcBounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + 2 * radius, getPaddingTop() + 2 * radius);
        center.set(getPaddingLeft() + radius, getPaddingTop() + radius);
    }
}
