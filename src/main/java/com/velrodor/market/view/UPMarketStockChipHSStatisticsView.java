/*
 * Draws a horizontal pill-shaped bar split between two values: the first in the rise color on the
 * left, the second in the fall color on the right, or a single empty-colored pill when their sum
 * is not positive. setValues stores the pair and invalidates. onDraw clips to the padded area and
 * calls drawContent. drawContent recomputes size, radius and bounds from the current layout, then
 * the two bar methods paint over one another with the shared Path and Paint.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.market.MarketColorRes;

/**
 * 沪深通资金流图
 */
public class UPMarketStockChipHSStatisticsView extends View {

    /**
     * Applied in onDraw to turn on anti-aliasing and bitmap filtering for everything drawn on the
     * canvas, so the rounded ends come out smooth.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Shared by every fill; each drawing method sets its color just before it draws.
     */
    private Paint mainPaint;
    private Paint backgroundPaint;
    //默认宽度
    int viewWidth = 100;//px
    //默认高度
    int viewHeight = 10;//px
    // 小矩形边界区域
    private RectF bounds;
    // 小矩形圆角的半径
    int radius = viewHeight / 2;
    // 圆角高度
    int fullHeight = viewHeight;
    // 两个值两段的间隔
    int divideGap = 8;
    // 两段的数值
    double firstValue;
    double secondValue;
    // 两个小矩形绘制分隔点 的位置(x坐标)
    int valuePosition;
    /**
     * Reused for each shape and reset before every build, so earlier outlines are not painted
     * again.
     */
    private Path path;
    @ColorInt
    int emptyColor;// 空数据颜色
    @ColorInt
    int fallColor;//绿色
    @ColorInt
    int riseColor;//红色
    @ColorInt
    int cardBgColor;//背景

    /**
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public UPMarketStockChipHSStatisticsView(Context context) {
        this(context,null);
    }

    /**
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public UPMarketStockChipHSStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *        reference to a style resource that supplies default values for
     *        the view. Can be 0 to not look for defaults.
     */
    public UPMarketStockChipHSStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        radius = viewHeight / 2;
        fullHeight = viewHeight;
        divideGap = 8;

        // Platform fallback colors; initColors replaces all four with resource colors right after.
        emptyColor = Color.LTGRAY;
        riseColor = Color.RED;
        fallColor = Color.GREEN;
        cardBgColor = Color.WHITE;
        path = new Path();

        // Must run in the constructor because it also creates both paints, which the drawing
        // methods use without null checks.
        initColors(context);
    }

    private void initColors(Context context){
        emptyColor = ContextCompat.getColor(context, MarketColorRes.up_common_hs_statistics_empty_color);
        cardBgColor = ContextCompat.getColor(context, MarketColorRes.up_common_card_bg_color);
        riseColor = ContextCompat.getColor(context, MarketColorRes.up_common_rise_color);
        ContextCompat.getColor(context, MarketColorRes.up_common_equal_color);
        fallColor = ContextCompat.getColor(context, MarketColorRes.up_common_fall_color);
        mainPaint = new Paint();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(cardBgColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // The clip sits between save and restore, so it applies only to this view's content and
        // leaves the padding untouched.
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawContent(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // An exact size from the parent is used unchanged.
        if (specMode == MeasureSpec.EXACTLY) { // 明确指定了
            return specSize;
        }

        // 期望的值
        float expect = getPaddingLeft() + 100 + getPaddingRight();
        // With AT_MOST the default 100 px content width plus padding is capped by the parent's
        // limit; with UNSPECIFIED it is used as is. Example: padding 4 + 4 under AT_MOST 80 gives
        // min(108, 80) = 80.
        if (specMode == MeasureSpec.AT_MOST) {// 一般指定为wrapcontent
            return (int) Math.min(expect, specSize);
        } else {
            return (int) expect;
        }
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) { // 明确指定了
            return specSize;
        }
        // 期望的值

        float expect = getPaddingTop() + 10 + getPaddingBottom();
        // Same rule as the width with a 10 px content height; padding 2 + 2 with no limit yields
        // 14.
        if (specMode == MeasureSpec.AT_MOST) {// 一般为wrapcontent
            return (int) Math.min(expect, specSize);
        } else {
            return (int) expect;
        }
    }

    /**
     * Only stores the pair and requests a redraw; nothing is computed until drawContent runs.
     */
    public void setValues(double firstValue, double secondValue){
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        invalidate();
    }

    private int getWidthWithoutPadding() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getHeightWithoutPadding() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }


    /**
     * 绘制
     */
    private void drawContent(Canvas canvas) {
        // Size, radius and bounds are derived from the current layout on every draw, so the field
        // defaults last only until the first frame.
        viewHeight = getHeightWithoutPadding();
        viewWidth = getWidthWithoutPadding();


        radius = viewHeight / 2;
        fullHeight = viewHeight;
        //边界
        bounds = new RectF(0, 0, viewWidth, viewHeight);
        // A zero or negative total, including both values zero, falls to the empty-color pill.
        float sum = (float) (firstValue + secondValue);
        if (sum <= 0) {
            // 数据都为空，绘制全部空数据颜色
            drawRoundRect(canvas, emptyColor);
            return;
        }
        // 实际绘制宽度(减去分隔的区域)
        int width = viewWidth - getDivideCount() * divideGap;
        // 获取小矩形两端圆角要占用的直径
        int radiusDouble = getDivideCount() + 1;
        // Reserves one full height, the diameter of an end cap, per segment; what remains is
        // shared in proportion to the values. At 100x10 with values 30 and 70: getDivideCount is
        // 1, width = 100 - 8 = 92, circleWidth = 2 * 10 = 20, ratio = (92 - 20) / 100 = 0.72,
        // valuePosition = (int)(30 * 0.72) + 10 = 31. The second bar then starts at floor(5 + 31)
        // = 36.
        int circleWidth = radiusDouble * fullHeight;
        double ratio = (width - (circleWidth)) / sum;
        valuePosition = (int) (firstValue * ratio) + fullHeight;
        // When drawn, the first bar covers the whole pill and the second bar is painted over its
        // right part, leaving only the left part in the rise color. The returned flag tells
        // drawSecondBar whether it must fill the whole pill instead.
        boolean isDrawn = drawFirstBar(canvas);
        drawSecondBar(canvas, !isDrawn);
    }

    /**
     * Skips a non-positive second value. When independent, this value is the only bar and fills
     * the whole pill. Otherwise it starts at radius + valuePosition, rounded down, and runs to the
     * right edge.
     */
    private void drawSecondBar(Canvas canvas, boolean independent) {
        if (secondValue <= 0) {
            return;
        }
        if (independent) {
            drawRoundRect(canvas, fallColor);
        }else {
            if (getDivideCount() != 0) {
                getDivideCount();
            }
            float position = (firstValue == 0) ? 0 : valuePosition;// 绘制起点坐标
            position = (float) Math.floor(radius + position);
            drawArcBar(canvas, position, fallColor);
        }
    }

    /**
     * Fills from x = position to the right edge with a flat left side and a rounded right end.
     * After translating, the top edge runs to the start of the end cap. arcTo then sweeps 180
     * degrees clockwise from the top of the end oval to its bottom. Filling the path closes it
     * back to the origin.
     */
    private void drawArcBar(Canvas canvas, float position, @ColorInt int color) {
        // 画布平移到绘制起点
        canvas.save();
        canvas.translate(position, 0);

        mainPaint.setColor(color);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(viewWidth - position - radius, 0);
        RectF rectF = new RectF(viewWidth - position - radius * 2, 0, viewWidth - position, viewHeight);
        path.arcTo(rectF, 270, 180);
        path.lineTo(0, viewHeight);
        canvas.drawPath(path, mainPaint);
        canvas.restore();
    }

    /**
     * Draws the full pill in the rise color only for a positive first value, and reports whether
     * it did.
     */
    private boolean drawFirstBar(Canvas canvas) {
        if (firstValue <= 0) {
            return false;
        }else {
            drawRoundRect(canvas, riseColor);
            return true;
        }
    }

    /**
     * 绘制圆角矩形
     */
    private void drawRoundRect(Canvas canvas, @ColorInt int color) {
        mainPaint.setColor(color);
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, mainPaint);
    }

    /**
     * 获取两个值之间的分隔的数量
     */
    private int getDivideCount() {
        // Counts the non-zero values and subtracts one without going below zero, so the result is
        // 1 only when both are non-zero; negative values count as non-zero.
        int count = (firstValue != 0) ? 1 : 0;
        count +=  (secondValue != 0) ? 1 : 0;
        return (count != 0) ? count - 1 : count;
    }
}
